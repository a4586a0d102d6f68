/*
 * Reads values from the application's manifest meta-data bundle through PackageManager. get does
 * the lookup and turns a failed package lookup into null, and each typed getter calls get and
 * casts the result.
 */
package com.welnozo.android.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

public class AppMetaDataUtils {

    /**
     * Looks up the app's own package with the GET_META_DATA flag, which is what makes metaData
     * filled; NameNotFoundException is left to the caller.
     */
    public static Bundle getMeta(@NonNull Context context) throws PackageManager.NameNotFoundException {
        String packageName = context.getPackageName();
        ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
        return info.metaData;
    }

    /**
     * Returns null for a null context or empty key without touching PackageManager, and also when
     * the package lookup fails, after printing the stack trace.
     */
    public static Object get(@NonNull Context context, @NonNull String key) {
        if (context == null || TextUtils.isEmpty(key)) {
            return null;
        }
        try {
            Bundle appMetaData = getMeta(context);
            return appMetaData.get(key);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getString(@NonNull Context context, @NonNull String key) {
        Object value = get(context, key);
        // Each typed getter casts directly, so a value stored under a different type throws
        // ClassCastException; for example, a numeric value such as 360 is stored as an Integer, so
        // getString fails on it while get with String.valueOf does not.
        return value != null ? (String) value : null;
    }

    public static Integer getInt(@NonNull Context context, @NonNull String key) {
        Object value = get(context, key);
        return value != null ? (Integer) value : null;
    }

    public static Long getLong(@NonNull Context context, @NonNull String key) {
        Object value = get(context, key);
        return value != null ? (Long) value : null;
    }

    public static Double getDouble(@NonNull Context context, @NonNull String key) {
        Object value = get(context, key);
        return value != null ? (Double) value : null;
    }

    public static Float getFloat(@NonNull Context context, @NonNull String key) {
        Object value = get(context, key);
        return value != null ? (Float) value : null;
    }
}
