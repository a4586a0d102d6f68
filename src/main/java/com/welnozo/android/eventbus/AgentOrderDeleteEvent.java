package com.welnozo.android.eventbus;

/**
 * @description 领客订单删除通知（订单列表删除一条订单后发出，用于刷新订单数）
 */
public class AgentOrderDeleteEvent {
}
