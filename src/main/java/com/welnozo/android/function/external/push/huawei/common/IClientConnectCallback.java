package com.welnozo.android.function.external.push.huawei.common;

import com.huawei.hms.api.HuaweiApiClient;

/**
 * Callback for the end of a connection attempt to the HMS client.
 */
public interface IClientConnectCallback {

    /**
     * @param rst    result code (0 on success, one of HMSAgent.AgentResultCode otherwise)
     * @param client the connected client, or null when the connection failed
     */
    void onConnect(int rst, HuaweiApiClient client);
}
