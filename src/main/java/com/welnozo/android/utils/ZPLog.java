/*
 * Singleton, created on first request, that forwards messages to android.util.Log at debug, info
 * or error priority, using either the fixed tag "ZPLog" or a tag from the caller. Each method
 * writes only when its priority constant is at least the current level.
 */
package com.welnozo.android.utils;

import android.util.Log;

/**
 * Log 日志管理类
 */
public class ZPLog {

    private static ZPLog sZPLog;

    private static final String TAG = "ZPLog";


    private final int DEBUG = 2;
    private final int INFO = 1;
    private final int ERROR = 2;
    private final int NOTHING = 3;

    /**
     * With level at 3 and the priority constants at 1 or 2, a check such as 2 >= 3 fails, so no
     * method writes anything while level keeps this value.
     */
    private int level = NOTHING;

    private ZPLog() {
    }


    public static ZPLog getInstance() {

        if (sZPLog == null) {
            synchronized (ZPLog.class) {
                if (sZPLog == null) {
                    sZPLog = new ZPLog();
                }
            }
        }


        return sZPLog;
    }

    public void debug(String msg) {
        if (DEBUG >= level) {
            Log.d(TAG, msg);
        }
    }

    public void info(String msg) {
        if (INFO >= level) {
            Log.i(TAG, msg);
        }
    }

    public void error(String msg) {
        if (ERROR >= level) {
            Log.e(TAG, msg);
        }
    }

    public void debug(String tag, String msg) {
        if (DEBUG >= level) {
            Log.d(tag, msg);
        }
    }

    public void info(String tag, String msg) {
        if (INFO >= level) {
            Log.i(tag, msg);
        }
    }

    public void error(String tag, String msg) {
        if (ERROR >= level) {
            Log.e(tag, msg);
        }
    }
}
