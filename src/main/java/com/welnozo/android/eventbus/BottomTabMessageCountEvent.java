package com.welnozo.android.eventbus;

/**
 * 刷新底部消息数事件
 */

public class BottomTabMessageCountEvent {
}
