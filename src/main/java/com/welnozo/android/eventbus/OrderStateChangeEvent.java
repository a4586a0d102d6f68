/*
 * A class with no members, so its meaning comes only from its type.
 */
package com.welnozo.android.eventbus;

public class OrderStateChangeEvent {
    //领客订单状态变化通知
}
