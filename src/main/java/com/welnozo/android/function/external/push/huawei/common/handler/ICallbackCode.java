package com.welnozo.android.function.external.push.huawei.common.handler;

/**
 * Callback that only carries a return code.
 */
public interface ICallbackCode {

    /**
     * @param rtnCode 0 on success, one of HMSAgent.AgentResultCode otherwise
     */
    void onResult(int rtnCode);
}
