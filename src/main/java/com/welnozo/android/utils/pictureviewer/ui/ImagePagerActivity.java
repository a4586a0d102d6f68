/*
 * Shows a list of image paths or URLs as swipeable full-screen pages, with an optional "n/total"
 * label near the bottom. startActivity copies the static values of the last built PictureConfig:
 * three go into static fields of ImageDetailFragment and ImageUtil, and the rest travel as Intent
 * extras. onCreate reads those extras, builds the layout in code and selects the start page. The
 * page-change listener and onSaveInstanceState keep the label and the restored position in step
 * with the pager.
 */
package com.welnozo.android.utils.pictureviewer.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.welnozo.android.utils.SystemUtility;
import com.welnozo.android.utils.pictureviewer.util.ImageUtil;
import com.welnozo.android.utils.pictureviewer.util.PictureConfig;
import com.welnozo.android.utils.pictureviewer.widget.HackyViewPager;

import java.util.ArrayList;

/**
 * Full-screen picture viewer: swipes through the configured images on a black background, with
 * an optional "n/total" indicator. Its layout is built in code.
 */
public class ImagePagerActivity extends FragmentActivity {

    public static final String EXTRA_IMAGE_URLS = "image_urls";
    public static final String EXTRA_IMAGE_INDEX = "image_index";
    public static final String EXTRA_SHOW_NUMBER = "show_number";
    private static final String STATE_POSITION = "STATE_POSITION";

    private HackyViewPager mPager;
    private TextView mIndicator;
    private ArrayList<String> mUrls;

    /** Opens the viewer with the images and start index of the config. */
    public static void startActivity(Context context, PictureConfig config) {
        // These statics are set before the Intent is built because only the list, the index and
        // the indicator flag travel as extras.
        ImageDetailFragment.mImageLoading = PictureConfig.resId;
        ImageDetailFragment.mNeedDownload = PictureConfig.needDownload;
        ImageUtil.path = PictureConfig.path;
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putStringArrayListExtra(EXTRA_IMAGE_URLS, PictureConfig.list);
        intent.putExtra(EXTRA_IMAGE_INDEX, PictureConfig.position);
        intent.putExtra(EXTRA_SHOW_NUMBER, PictureConfig.isShowNumber);
        // Starting an activity from a context that is not an Activity, such as an application
        // context, needs a new task.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUrls = getIntent().getStringArrayListExtra(EXTRA_IMAGE_URLS);
        // A missing list becomes empty, so the size checks below still work.
        if (mUrls == null) {
            mUrls = new ArrayList<>();
        }
        int position = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
        if (savedInstanceState != null) {
            // After recreation the saved page takes priority over the index from the Intent.
            position = savedInstanceState.getInt(STATE_POSITION, position);
        }
        boolean showNumber = getIntent().getBooleanExtra(EXTRA_SHOW_NUMBER, true);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        mPager = new HackyViewPager(this);
        // The adapter's fragments are attached to the pager by its view id, so the pager needs
        // one.
        mPager.setId(View.generateViewId());
        root.addView(mPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mIndicator = new TextView(this);
        mIndicator.setTextColor(Color.WHITE);
        mIndicator.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = SystemUtility.dip2px(this, 24);
        root.addView(mIndicator, lp);
        // The label is hidden when it is turned off or when there are no images.
        mIndicator.setVisibility(showNumber && !mUrls.isEmpty() ? View.VISIBLE : View.GONE);
        setContentView(root);

        mPager.setAdapter(new PagerAdapter(getSupportFragmentManager(), mUrls));
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
        // An out-of-range index falls back to the first page. With 5 images, 7 or -1 becomes 0.
        if (position < 0 || position >= mUrls.size()) {
            position = 0;
        }
        mPager.setCurrentItem(position);
        // The label is set here directly because no page-selected event comes for the start page
        // when it is page 0.
        updateIndicator(position);
    }

    /**
     * Positions are 0-based and the label is 1-based: position 2 of 5 images shows "3/5".
     */
    private void updateIndicator(int position) {
        mIndicator.setText((position + 1) + "/" + mUrls.size());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // This is read back in onCreate under STATE_POSITION.
        outState.putInt(STATE_POSITION, mPager.getCurrentItem());
        super.onSaveInstanceState(outState);
    }

    /**
     * Makes one page fragment per entry of the list, created when the pager needs it. The state
     * adapter can destroy pages that are off screen and keep only their saved state.
     */
    private static class PagerAdapter extends FragmentStatePagerAdapter {
        private final ArrayList<String> urls;

        PagerAdapter(FragmentManager fm, ArrayList<String> urls) {
            super(fm);
            this.urls = urls;
        }

        @Override
        public Fragment getItem(int position) {
            return ImageDetailFragment.newInstance(urls.get(position));
        }

        @Override
        public int getCount() {
            return urls.size();
        }
    }
}
