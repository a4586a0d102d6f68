package com.welnozo.android.eventbus;

/**
 * @description 登陆成功通知
 */
public class LoginSuccessEvent {
}
