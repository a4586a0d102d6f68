/*
 * Bundles a handler, a result code and a result of type R as a Runnable. run passes the code and
 * the result to onResult, and does nothing when the handler is null.
 */
package com.welnozo.android.function.external.push.huawei.common;

import com.welnozo.android.function.external.push.huawei.common.handler.ICallbackResult;

/**
 * 处理回调的Runnable，包含返回码的回调及返回结果的回调
 *
 */
public class CallbackResultRunnable<R> implements Runnable {

    public CallbackResultRunnable(ICallbackResult<R> h, int rtnCode, R res) {
        this.handlerInner = h;
        this.rtnCodeInner = rtnCode;
        this.resultInner = res;
    }

    private ICallbackResult<R> handlerInner;
    private int rtnCodeInner;
    private R resultInner;

    @Override
    public void run() {
        if (null != this.handlerInner) {
            this.handlerInner.onResult(this.rtnCodeInner, this.resultInner);
        }
    }
}
