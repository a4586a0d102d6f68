package com.welnozo.android.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * JPEG compression of picked photos before upload. Output files go to the app cache directory.
 */
public class PicUtils {

    /** Longest side of the decoded bitmap; larger photos are sampled down first. */
    private static final int MAX_SIDE = 1920;

    /**
     * Compresses to at most maxSizeKb kilobytes (lowering the quality step by step down to 10).
     * When the image cannot be decoded or written, the original file is returned.
     */
    public static File compressImage(int maxSizeKb, String path) {
        File src = new File(path);
        Bitmap bitmap = decode(path);
        if (bitmap == null) {
            return src;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > maxSizeKb * 1024 && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        bitmap.recycle();
        File dest = write(out.toByteArray());
        return dest == null ? src : dest;
    }

    /** Compresses once at the given JPEG quality (0-100); null when it fails. */
    public static File compressImage(String path, int quality) {
        Bitmap bitmap = decode(path);
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        bitmap.recycle();
        return write(out.toByteArray());
    }

    private static Bitmap decode(String path) {
        if (path == null || !new File(path).exists()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    private static File write(byte[] data) {
        File dest = new File(SystemUtility.getAppCachePath(), "compress_" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream fos = new FileOutputStream(dest);
            try {
                fos.write(data);
            } finally {
                fos.close();
            }
            return dest;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
