/* Part of the stand-in for the Hyphenate chat SDKs (not served by any registry): shared conversation store. */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * In-memory message list of one conversation, in time order.
 */
abstract class BaseConversation<M extends Message> {

    private final String conversationId;
    private final List<M> messages = new ArrayList<>();

    BaseConversation(String conversationId) {
        this.conversationId = conversationId;
    }

    public String conversationId() {
        return conversationId;
    }

    /** A copy of the messages, oldest first. */
    public synchronized List<M> getAllMessages() {
        return new ArrayList<>(messages);
    }

    public synchronized int getAllMsgCount() {
        return messages.size();
    }

    public synchronized M getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized M getMessage(String messageId) {
        for (M message : messages) {
            if (message.getMsgId().equals(messageId)) {
                return message;
            }
        }
        return null;
    }

    public synchronized int getUnreadMsgCount() {
        int count = 0;
        for (M message : messages) {
            if (message.isUnread()) {
                count++;
            }
        }
        return count;
    }

    public synchronized void markAllMessagesAsRead() {
        for (M message : messages) {
            message.setUnread(false);
        }
    }

    public synchronized void markMessageAsRead(String messageId) {
        M message = getMessage(messageId);
        if (message != null) {
            message.setUnread(false);
        }
    }

    public synchronized void removeMessage(String messageId) {
        Iterator<M> it = messages.iterator();
        while (it.hasNext()) {
            if (it.next().getMsgId().equals(messageId)) {
                it.remove();
            }
        }
    }

    public synchronized void clearAllMessages() {
        messages.clear();
    }

    /** Adds the message, replacing one with the same id, keeping time order. */
    synchronized void insert(M message) {
        removeMessage(message.getMsgId());
        int index = messages.size();
        while (index > 0 && messages.get(index - 1).getMsgTime() > message.getMsgTime()) {
            index--;
        }
        messages.add(index, message);
    }
}
