/*
 * Holds the Huawei and Xiaomi push app credentials as constants, plus the log tag PushHelper uses
 * for push messages.
 */
package com.welnozo.android.function.external.push;

public class PushConfig {
    //HMS
    public static final String HUAWEI_APP_ID = "YOUR_HUAWEI_APP_ID";
    //MI
    public static final String XIAOMI_APP_ID = "YOUR_XIAOMI_APP_ID";
    public static final String XIAOMI_APP_KEY = "YOUR_XIAOMI_APP_KEY";
    public static final String TAG = "PushLog";

}
