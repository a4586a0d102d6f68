package com.welnozo.android.utils;

/**
 * Tagged logging through ZPLog, so it follows ZPLog's level switch.
 */
public class LogUtils {

    public static void logDeBug(String tag, String msg) {
        ZPLog.getInstance().debug(tag, msg);
    }

    public static void logError(String tag, String msg) {
        ZPLog.getInstance().error(tag, msg);
    }
}
