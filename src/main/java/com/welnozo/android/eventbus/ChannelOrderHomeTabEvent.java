/*
 * Carries one int position that is set only by the constructor and read back through getPosition.
 */
package com.welnozo.android.eventbus;

/**
 * @description 频道订单主页Tab切换通知
 */
public class ChannelOrderHomeTabEvent {
    private int position;

    public ChannelOrderHomeTabEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
