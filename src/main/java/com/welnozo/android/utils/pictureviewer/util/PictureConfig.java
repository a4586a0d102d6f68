package com.welnozo.android.utils.pictureviewer.util;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Settings of the picture viewer. Building a config publishes its values in the static fields,
 * which the viewer screens read; the last built config wins.
 */
public class PictureConfig {

    /** Image URLs or local paths. */
    public static ArrayList<String> list = new ArrayList<>();
    /** Index of the first image shown. */
    public static int position;
    /** Placeholder drawable while loading or on failure; 0 for none. */
    public static int resId;
    /** Whether a long press offers saving the image. */
    public static boolean needDownload;
    /** Whether the "n/total" indicator is shown. */
    public static boolean isShowNumber = true;
    /** Folder for saved pictures. */
    public static String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            .getAbsolutePath() + File.separator;

    public PictureConfig(Builder builder) {
        list = builder.list;
        position = builder.position;
        resId = builder.resId;
        needDownload = builder.needDownload;
        isShowNumber = builder.isShowNumber;
        if (builder.path != null) {
            path = builder.path;
        }
    }

    public static class Builder {
        private ArrayList<String> list = new ArrayList<>();
        private int position;
        private int resId;
        private boolean needDownload = true;
        private boolean isShowNumber = true;
        private String path;

        public Builder setListData(List<String> list) {
            this.list = list == null ? new ArrayList<String>() : new ArrayList<>(list);
            return this;
        }

        public Builder setPosition(int position) {
            this.position = position;
            return this;
        }

        public Builder setPlacrHolder(int resId) {
            this.resId = resId;
            return this;
        }

        public Builder needDownload(boolean needDownload) {
            this.needDownload = needDownload;
            return this;
        }

        public Builder setIsShowNumber(boolean isShowNumber) {
            this.isShowNumber = isShowNumber;
            return this;
        }

        public Builder setDownloadPath(String path) {
            this.path = path;
            return this;
        }

        public PictureConfig build() {
            return new PictureConfig(this);
        }
    }
}
