package com.welnozo.android.function.external.push.xiaomi;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import com.welnozo.android.function.external.push.PushConfig;
import com.welnozo.android.utils.ZPLog;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;

/**
 * Thin wrapper around the Xiaomi push SDK (MiPushClient): registration with the app's
 * id and key, and unregistration.
 */
public final class XiaomiPushHelper {

    private static boolean initialized;

    private XiaomiPushHelper() {
    }

    /**
     * True when push is not registered yet in this process and this is the app's main process
     * (the SDK must be registered once, from the main process only).
     */
    public static boolean shouldInit(Context context) {
        if (initialized || context == null) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        String mainProcessName = context.getApplicationInfo().processName;
        int myPid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Registers with Xiaomi push; the registration id comes back through the SDK's receiver.
     */
    public static void init(Context context) {
        MiPushClient.registerPush(context.getApplicationContext(),
                PushConfig.XIAOMI_APP_ID, PushConfig.XIAOMI_APP_KEY);
        initialized = true;
        ZPLog.getInstance().debug(PushConfig.TAG, "Xiaomi push registered");
    }

    /**
     * Stops Xiaomi push for this device.
     */
    public static void unRegister(Context context) {
        MiPushClient.unregisterPush(context.getApplicationContext());
        initialized = false;
        ZPLog.getInstance().debug(PushConfig.TAG, "Xiaomi push unregistered");
    }
}
