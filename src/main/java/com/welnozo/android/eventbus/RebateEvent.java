/*
 * An empty type that holds no data; its class identifies it.
 */
package com.welnozo.android.eventbus;

public class RebateEvent {
    //留存返佣通知
}
