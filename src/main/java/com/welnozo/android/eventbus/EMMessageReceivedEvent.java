/*
 * Holds a list of chat messages by reference: the setter stores the given list, and the getter
 * returns it, which is null until set.
 */
package com.welnozo.android.eventbus;

import com.hyphenate.chat.EMMessage;

import java.util.List;

/**
 * @description 新消息通知事件
 */
public class EMMessageReceivedEvent {
    private List<EMMessage> mMessageList;

    public List<EMMessage> getMessageList() {
        return mMessageList;
    }

    public void setMessageList(List<EMMessage> messageList) {
        mMessageList = messageList;
    }
}
