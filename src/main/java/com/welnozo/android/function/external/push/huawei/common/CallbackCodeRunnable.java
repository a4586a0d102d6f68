/*
 * Bundles a result code with its handler as a Runnable, so the onResult call can be handed to
 * anything that runs Runnables. When the handler is null, run does nothing.
 */
package com.welnozo.android.function.external.push.huawei.common;

import com.welnozo.android.function.external.push.huawei.common.handler.ICallbackCode;

/**
 * 处理回调的Runnable，包含返回码的回调
 */
public class CallbackCodeRunnable implements Runnable {

    public CallbackCodeRunnable(ICallbackCode h, int rtnCode) {
        this.handlerInner = h;
        this.rtnCodeInner = rtnCode;
    }

    private ICallbackCode handlerInner;
    private int rtnCodeInner;

    @Override
    public void run() {
        if (null != this.handlerInner) {
            this.handlerInner.onResult(this.rtnCodeInner);
        }
    }
}
