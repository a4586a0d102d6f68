package com.welnozo.android.function.external.push.huawei.common.handler;

/**
 * Callback that carries a return code and a result.
 *
 * @param <R> type of the result
 */
public interface ICallbackResult<R> {

    /**
     * @param rtnCode 0 on success, one of HMSAgent.AgentResultCode otherwise
     * @param result  the result, null when rtnCode is not 0
     */
    void onResult(int rtnCode, R result);
}
