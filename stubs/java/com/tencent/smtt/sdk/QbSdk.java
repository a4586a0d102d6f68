/* Stand-in for the Tencent TBS (X5) SDK's QbSdk (the SDK is not served by any registry).
 * There is no X5 core and no QQ Browser here: init reports that the system WebView is used
 * (onViewInitFinished(false)), and the file reader opens nothing. */
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class QbSdk {

    /** Returned by openFileReader: no reader could open the file. */
    public static final int FILE_READER_NOT_OPENED = -1;

    private static final Map<String, Object> settings = new HashMap<>();
    private static boolean downloadWithoutWifi;

    public interface PreInitCallback {
        void onCoreInitFinished();

        /** @param isX5 true when the X5 core was loaded, false when the system WebView is used */
        void onViewInitFinished(boolean isX5);
    }

    public static void initTbsSettings(Map<String, Object> map) {
        if (map != null) {
            settings.putAll(map);
        }
    }

    public static void setDownloadWithoutWifi(boolean allow) {
        downloadWithoutWifi = allow;
    }

    /** Calls back on the main thread, after this call returns. */
    public static void initX5Environment(Context context, final PreInitCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCoreInitFinished();
                callback.onViewInitFinished(false);
            }
        });
    }

    /**
     * No file reader is available: returns {@link #FILE_READER_NOT_OPENED} and reports
     * "fileReaderNotOpened" to the callback on the main thread.
     */
    public static int openFileReader(Context context, String filePath, HashMap<String, String> params,
                                     final ValueCallback<String> callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onReceiveValue("fileReaderNotOpened");
                }
            });
        }
        return FILE_READER_NOT_OPENED;
    }
}
