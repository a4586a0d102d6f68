/*
 * Has no state or behavior; receivers match it only by type.
 */
package com.welnozo.android.eventbus;

public class OrderEvaluateEvent {
    //评价后通知
}
