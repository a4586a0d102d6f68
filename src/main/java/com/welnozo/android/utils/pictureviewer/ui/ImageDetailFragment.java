/*
 * Shows one picture, with its view built in code: a FrameLayout holding a full-size FIT_CENTER
 * image and a centred spinner that starts hidden. newInstance stores the address in the arguments.
 * onActivityCreated reads it back, attaches the tap and long-press handlers and starts Universal
 * Image Loader, whose listener shows and hides the spinner. The two static fields are shared by
 * every page and are read in onActivityCreated, so set them before pages reach that step.
 */
package com.welnozo.android.utils.pictureviewer.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.welnozo.android.utils.ImageDownloadUtil;

/**
 * One page of the picture viewer: the image fitted to the screen, a progress spinner while it
 * loads, a tap closes the viewer (unless turned off), and a long press saves the image when
 * downloads are allowed.
 */
public class ImageDetailFragment extends Fragment {

    /**
     * Bundle key for the address; the arguments outlive re-creation of the fragment, unlike an
     * instance field.
     */
    private static final String ARG_URL = "url";

    /** Placeholder drawable (0 for none); set from PictureConfig.resId. */
    public static int mImageLoading;
    /** Whether a long press saves the image; set from PictureConfig.needDownload. */
    public static boolean mNeedDownload;

    /**
     * A plain field that is not saved in the arguments, so a re-created fragment returns to the
     * default of true.
     */
    private boolean mExitOnPhotoTap = true;
    private ImageView mImageView;
    private ProgressBar mProgressBar;

    /** url is a web address or a local file path. */
    public static ImageDetailFragment newInstance(String url) {
        ImageDetailFragment fragment = new ImageDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    public void setExitOnPhotoTap(boolean exitOnPhotoTap) {
        mExitOnPhotoTap = exitOnPhotoTap;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        mImageView = new ImageView(inflater.getContext());
        mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(mImageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mProgressBar = new ProgressBar(inflater.getContext());
        mProgressBar.setVisibility(View.GONE);
        root.addView(mProgressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity is null once the fragment is detached, so a late tap does nothing.
                if (mExitOnPhotoTap && getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        // Read once per page: changing mNeedDownload later affects only pages set up afterwards.
        if (mNeedDownload) {
            mImageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (getActivity() != null) {
                        ImageDownloadUtil.instance().save(getActivity(), mImageView, true, null);
                    }
                    // Returning true consumes the long press, so it does not also fire the tap
                    // that closes the viewer.
                    return true;
                }
            });
        }
        String url = getArguments() == null ? null : getArguments().getString(ARG_URL);
        if (url != null && url.startsWith("/")) {
            url = "file://" + url;
        }
        // RGB_565 uses two bytes per pixel instead of four, which halves the memory a large photo
        // needs; EXIF parameters keep rotated camera photos upright.
        DisplayImageOptions.Builder options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565);
        // 0 means no placeholder, so the loading, empty and failure images are left unset.
        if (mImageLoading != 0) {
            options.showImageOnLoading(mImageLoading).showImageForEmptyUri(mImageLoading).showImageOnFail(mImageLoading);
        }
        // Every end state (failed, complete or cancelled) hides the spinner that onLoadingStarted
        // showed.
        ImageLoader.getInstance().displayImage(url, mImageView, options.build(), new SimpleImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                mProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                mProgressBar.setVisibility(View.GONE);
            }
        });
    }
}
