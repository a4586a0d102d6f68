/*
 * Holds one int error code that is set after construction. It reads 0 until setErrorCode is
 * called.
 */
package com.welnozo.android.eventbus;

/**
 * @description 环信连接断开通知，带断开错误码
 */
public class EMDisconnectedEvent {
    private int errorCode;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
