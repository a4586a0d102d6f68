package com.welnozo.android.function.external.push.huawei.push.handler;

import com.welnozo.android.function.external.push.huawei.common.handler.ICallbackCode;

/**
 * Callback for HMSAgent.Push.deleteToken.
 */
public interface DeleteTokenHandler extends ICallbackCode {
}
