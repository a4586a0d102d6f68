package com.welnozo.android.function.external.push.huawei.push.handler;

import com.welnozo.android.function.external.push.huawei.common.handler.ICallbackCode;

/**
 * Callback for HMSAgent.Push.getToken. The code only tells whether the request was accepted;
 * a token itself arrives later through the push receiver (HMSPushReceiver.onToken).
 */
public interface GetTokenHandler extends ICallbackCode {
}
