package com.welnozo.android.eventbus;

/**
 * @description 绑定手机号、微信号后通知事件
 */
public class BindEvent {
}
