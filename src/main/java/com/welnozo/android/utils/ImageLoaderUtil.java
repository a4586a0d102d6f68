/*
 * Builds one universal-image-loader configuration from the application context and installs it on
 * the shared ImageLoader singleton, so every later image request uses these cache, thread and
 * queue settings.
 */
package com.welnozo.android.utils;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

/**
 * Configures universal-image-loader once for the application. Display options are set per call
 * (App.defaultOptions is the common set).
 */
public class ImageLoaderUtil {

    /**
     * Disk cache limit in bytes: 50 × 1024 × 1024 = 52,428,800.
     */
    private static final int DISK_CACHE_SIZE = 50 * 1024 * 1024;

    public static void init(Context context) {
        // Repeated calls return here, so the first configuration stays in force.
        if (ImageLoader.getInstance().isInited()) {
            return;
        }
        // The application context is used so the loader keeps no reference to an activity; LIFO
        // makes the most recently requested images load first.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context.getApplicationContext())
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .diskCacheSize(DISK_CACHE_SIZE)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();
        ImageLoader.getInstance().init(config);
    }
}
