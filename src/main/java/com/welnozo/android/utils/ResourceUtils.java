package com.welnozo.android.utils;

import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;

import com.welnozo.android.App;

/**
 * Reads strings and colours from the application's resources, for code without a Context.
 */
public class ResourceUtils {

    public static String getString(@StringRes int resId) {
        return App.getInstance().getString(resId);
    }

    public static int getColor(@ColorRes int resId) {
        return ContextCompat.getColor(App.getInstance(), resId);
    }
}
