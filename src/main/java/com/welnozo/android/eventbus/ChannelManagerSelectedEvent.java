/*
 * Wraps one ChannelManager given at construction. getManager returns that same reference, null
 * included, and no setter can replace it.
 */
package com.welnozo.android.eventbus;

import com.welnozo.android.request.bean.ChannelManager;

/**
 * @description 预审选中渠道经理通知
 */
public class ChannelManagerSelectedEvent {
    private ChannelManager manager;

    public ChannelManagerSelectedEvent(ChannelManager manager) {
        this.manager = manager;
    }

    public ChannelManager getManager() {
        return manager;
    }
}
