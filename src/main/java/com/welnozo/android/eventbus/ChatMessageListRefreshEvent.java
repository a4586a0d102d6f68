package com.welnozo.android.eventbus;

/**
 * @description 刷新私信列表
 */
public class ChatMessageListRefreshEvent {
}
