package com.welnozo.android.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Saves an image into the phone's gallery: a rendered view (posters, QR codes) or a network
 * image. Callbacks arrive on the UI thread.
 */
public class ImageDownloadUtil {

    public interface Callback {
        void onSuccess();

        void onFailure(String msg);
    }

    private static final String MSG_SUCCESS = "已保存到相册";
    private static final String MSG_FAILURE = "保存失败";

    private static ImageDownloadUtil sInstance;

    public static synchronized ImageDownloadUtil instance() {
        if (sInstance == null) {
            sInstance = new ImageDownloadUtil();
        }
        return sInstance;
    }

    private ImageDownloadUtil() {
    }

    /** Saves the view as drawn now, with a result toast. */
    public void save(Activity activity, View view, Callback callback) {
        save(activity, view, true, callback);
    }

    /**
     * Saves the view as drawn now (it must be laid out). showToast decides whether the result is
     * also shown as a toast.
     */
    public void save(Activity activity, View view, boolean showToast, Callback callback) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            finish(activity, false, showToast, callback);
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        finish(activity, insert(activity, bitmap), showToast, callback);
    }

    /** Loads the image at url (through the image loader's caches) and saves it, with a toast. */
    public void save(final Activity activity, String url, final Callback callback) {
        ImageLoader.getInstance().loadImage(url, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                finish(activity, loadedImage != null && insert(activity, loadedImage), true, callback);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                finish(activity, false, true, callback);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                finish(activity, false, true, callback);
            }
        });
    }

    private static boolean insert(Activity activity, Bitmap bitmap) {
        try {
            String title = "IMG_" + System.currentTimeMillis();
            return MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, title, title) != null;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private static void finish(Activity activity, final boolean ok, final boolean showToast, final Callback callback) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (showToast) {
                    ToastUtil.toast(ok ? MSG_SUCCESS : MSG_FAILURE);
                }
                if (callback == null) {
                    return;
                }
                if (ok) {
                    callback.onSuccess();
                } else {
                    callback.onFailure(MSG_FAILURE);
                }
            }
        });
    }
}
