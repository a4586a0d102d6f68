package com.welnozo.android.eventbus;

/**
 * 订单数目
 */

public class OrderSummaryCountEvent {
    //同意拒绝后通知
}
