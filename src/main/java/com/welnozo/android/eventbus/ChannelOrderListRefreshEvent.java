package com.welnozo.android.eventbus;

/**
 * @description 刷新频道订单列表
 */
public class ChannelOrderListRefreshEvent {
}
