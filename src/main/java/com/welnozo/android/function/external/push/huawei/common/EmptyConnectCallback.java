/*
 * Implements the connect callback by logging only. onConnect writes the stored prefix joined to
 * the code, so "connect: " with 0 logs "connect: 0".
 */
package com.welnozo.android.function.external.push.huawei.common;

import com.huawei.hms.api.HuaweiApiClient;

public class EmptyConnectCallback implements IClientConnectCallback{

    private String msgPre;
    /**
     * 构造函数，传入log信息前缀
     *
     * @param msgPre
     */
    public EmptyConnectCallback(String msgPre){
        this.msgPre = msgPre;
    }

    @Override
    public void onConnect(int rst, HuaweiApiClient client) {
        HMSAgentLog.d(this.msgPre + rst);
    }
}
