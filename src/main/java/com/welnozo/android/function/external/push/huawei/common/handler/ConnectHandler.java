package com.welnozo.android.function.external.push.huawei.common.handler;

/**
 * Callback for HMSAgent.connect.
 */
public interface ConnectHandler {

    /**
     * @param rst 0 when connected, one of HMSAgent.AgentResultCode otherwise
     */
    void onConnect(int rst);
}
