package com.welnozo.android.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.welnozo.android.App;

import java.io.File;

/**
 * Content Uri for a local file, to hand files to the camera, the installer or an editor. From
 * Android 7 it goes through the app's FileProvider, whose authority is
 * "&lt;package&gt;.fileprovider" (declared in the manifest); before that a file:// Uri.
 */
public class FileProviderUtils {

    public static String getAuthority(Context context) {
        return context.getPackageName() + ".fileprovider";
    }

    public static Uri getUriFromFile(File file) {
        Context context = App.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, getAuthority(context), file);
        }
        return Uri.fromFile(file);
    }
}
