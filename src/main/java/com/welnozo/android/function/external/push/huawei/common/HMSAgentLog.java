package com.welnozo.android.function.external.push.huawei.common;

import com.welnozo.android.function.external.push.PushConfig;
import com.welnozo.android.utils.ZPLog;

/**
 * Log helper of the HMS agent; writes through ZPLog under the shared push tag.
 */
public final class HMSAgentLog {

    private HMSAgentLog() {
    }

    public static void d(String msg) {
        ZPLog.getInstance().debug(PushConfig.TAG, "HMSAgent: " + msg);
    }

    public static void e(String msg) {
        ZPLog.getInstance().error(PushConfig.TAG, "HMSAgent: " + msg);
    }
}
