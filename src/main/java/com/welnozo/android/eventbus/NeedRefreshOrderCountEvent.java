/*
 * An empty class whose type alone tells receivers what happened.
 */
package com.welnozo.android.eventbus;

public class NeedRefreshOrderCountEvent {
    //刷新订单数量通知
}
