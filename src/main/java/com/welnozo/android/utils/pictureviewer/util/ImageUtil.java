package com.welnozo.android.utils.pictureviewer.util;

import android.content.Context;
import android.net.Uri;

import com.welnozo.android.utils.FileUtils;

/**
 * Image file helpers of the picture viewer.
 */
public class ImageUtil {

    /** Folder for pictures saved from the viewer; set from PictureConfig.path when a viewer opens. */
    public static String path = PictureConfig.path;

    /** A local file path for a picked image Uri (see FileUtils.getPath). */
    public static String getImageAbsolutePath(Context context, Uri imageUri) {
        return FileUtils.getPath(context, imageUri);
    }
}
