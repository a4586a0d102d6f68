/*
 * Provides a lazily created single instance and can format the device model, OS release and SDK
 * level into one line of text.
 */
package com.welnozo.android.function.addition;

import android.os.Build;

public class FeedbackManager {

    public final static String EASE_MOB = "环信";
    private static FeedbackManager sInstance;

    public static FeedbackManager instance() {
        if (sInstance == null) {
            synchronized (FeedbackManager.class) {
                if (sInstance == null) {
                    sInstance = new FeedbackManager();
                }
            }
        }
        return sInstance;
    }

    private FeedbackManager() {
    }

    public void feedback(final String vendor, final String feature) {
    }

    /**
     * Gives text like "设备型号 : <model>,  系统版本号 : <release>,  SDK版本号 : <level>", with a comma and
     * two spaces between parts and none at the end.
     */
    private String getOperatingSystemInfo() {
        // Get the system
        StringBuffer os = new StringBuffer();

        os.append("设备型号 : ").append(Build.MODEL).append(",  ");
        os.append("系统版本号 : ").append(Build.VERSION.RELEASE).append(",  ");
        os.append("SDK版本号 : ").append(Build.VERSION.SDK_INT);

        return os.toString();
    }

}
