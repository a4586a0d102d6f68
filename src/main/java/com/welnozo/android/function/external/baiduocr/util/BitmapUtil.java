package com.welnozo.android.function.external.baiduocr.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Bitmap helpers for the ID-card scanner.
 */
public final class BitmapUtil {

    private BitmapUtil() {
    }

    /**
     * Decodes encoded image bytes (JPEG/PNG...) with the given sample size (1 = full size,
     * 4 = a quarter of each side).
     *
     * @return the bitmap, or null when the bytes are empty or not an image
     */
    public static Bitmap decodeByteToBitmap(byte[] data, int inSampleSize) {
        if (data == null || data.length == 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = Math.max(1, inSampleSize);
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }
}
