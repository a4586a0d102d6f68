package com.welnozo.android.eventbus;

/**
 * @description 频道订单已读通知
 */
public class OrderChannelReadEvent {
}
