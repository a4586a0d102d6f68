package com.welnozo.android.eventbus;

/**
 * @description 环信登录成功通知
 */
public class EMConnectedEvent {
}
