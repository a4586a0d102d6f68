/*
 * Checks whether permission constants are granted, and builds or starts the intent for an app's
 * system settings page. The varargs check delegates to the single-permission check, which treats
 * every permission as granted below API 23, where runtime permissions do not exist.
 */
package com.welnozo.android.utils.permission;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;

/**
 * Description :  - 是否允许权限
 */
public class PermissionHelper{

    /**
     * 使用{@link PermissionEnum}检查是否完成权限.
     *
     * @param permission 权限
     * @return {@code true}: 完成<br>{@code false}: 没有<br>
     */
    public boolean isGranted(Context context, final PermissionEnum permission) {
        // 在android 6.0之前会一直返回true
        return Build.VERSION.SDK_INT < 23
                || ContextCompat.checkSelfPermission(
                context.getApplicationContext(), permission.toString()) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns false at the first missing permission; an empty argument list returns true.
     */
    public boolean isGranted(Context context, final PermissionEnum... permissions) {
        for (final PermissionEnum permission : permissions) {
            if (!isGranted(context,permission)) {
                return false;
            }
        }
        return true;
    }

    /** 打开应用详情设置页 {@link Settings#ACTION_APPLICATION_DETAILS_SETTINGS}. */

    public static Intent openApplicationSettings(final String packageName) {
        final Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI picks which app's details page the settings screen opens, and the
        // overload below starts it with the caller's context.
        intent.setData(Uri.parse("package:" + packageName));
        return intent;
    }

    public static void openApplicationSettings(Context context,final String packageName) {
        final Intent intent = openApplicationSettings(packageName);
        context.startActivity(intent);
    }
}
