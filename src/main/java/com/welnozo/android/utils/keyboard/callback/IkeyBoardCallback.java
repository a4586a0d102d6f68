/*
 * Callback pair for reporting the soft keyboard becoming shown or hidden.
 */
package com.welnozo.android.utils.keyboard.callback;

/**
 *
 *         描述：键盘状态监听
 */
public interface IkeyBoardCallback {
    void onKeyBoardShow();
    void onKeyBoardHidden();
}
