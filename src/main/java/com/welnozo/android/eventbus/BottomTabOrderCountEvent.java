/*
 * Immutable event with a single count. The count is fixed by the constructor and read back through
 * getCount.
 */
package com.welnozo.android.eventbus;

/**
 * @description 刷新底部订单Tab未读数事件
 */
public class BottomTabOrderCountEvent {
    private int count;

    public BottomTabOrderCountEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
