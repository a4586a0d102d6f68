/* Stand-in for the Hyphenate IM SDK's EMChatManager (the SDK is not served by any registry). */
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Conversations and messages of the logged-in user, kept in memory. Sending stores the message,
 * queues a copy for the receiver of a one-to-one message (delivered at the receiver's login) and
 * reports success on the main thread to the message's status callback and to the listeners
 * (onMessageChanged with the new status).
 */
public class EMChatManager {

    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    EMChatManager() {
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /** Conversations are kept in memory, so there is nothing to load. */
    public void loadAllConversations() {
    }

    /** A snapshot of the logged-in user's conversations by id; empty when nobody is logged in. */
    public Map<String, EMConversation> getAllConversations() {
        Map<String, EMConversation> result = new Hashtable<>();
        Map<String, EMConversation> store = ChatSession.get().imConversations();
        if (store != null) {
            synchronized (ChatSession.get()) {
                result.putAll(store);
            }
        }
        return result;
    }

    /** The existing conversation with this id, or null. */
    public EMConversation getConversation(String id) {
        Map<String, EMConversation> store = ChatSession.get().imConversations();
        if (store == null || id == null) {
            return null;
        }
        synchronized (ChatSession.get()) {
            return store.get(id);
        }
    }

    /** The conversation with this id, created with the given type when asked and missing. */
    public EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        Map<String, EMConversation> store = ChatSession.get().imConversations();
        if (store == null || id == null) {
            return null;
        }
        EMConversation conversation;
        synchronized (ChatSession.get()) {
            conversation = store.get(id);
            if (conversation == null && createIfNotExists) {
                conversation = new EMConversation(id, type == null ? EMConversation.EMConversationType.Chat : type);
                store.put(id, conversation);
            }
        }
        if (conversation != null && conversation.isGroup()) {
            EMClient.getInstance().groupManager().remember(id, null);
        }
        return conversation;
    }

    /** Removes the conversation (and with it its messages); false when there was none. */
    public boolean deleteConversation(String id, boolean deleteMessages) {
        Map<String, EMConversation> store = ChatSession.get().imConversations();
        if (store == null || id == null) {
            return false;
        }
        EMConversation removed;
        synchronized (ChatSession.get()) {
            removed = store.remove(id);
        }
        if (removed != null && deleteMessages) {
            removed.clearAllMessages();
        }
        return removed != null;
    }

    public void markAllConversationsAsRead() {
        for (EMConversation conversation : getAllConversations().values()) {
            conversation.markAllMessagesAsRead();
        }
    }

    public int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation conversation : getAllConversations().values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    /** Marks a received message as read and acked. */
    public void ackMessageRead(String to, String messageId) throws HyphenateException {
        if (ChatSession.get().currentUser() == null) {
            throw new HyphenateException(ChatSession.ERROR_USER_NOT_LOGIN, "User is not logged in");
        }
        EMConversation conversation = getConversation(to);
        EMMessage message = conversation == null ? null : conversation.getMessage(messageId);
        if (message != null) {
            message.setAcked(true);
            message.setUnread(false);
        }
    }

    /** The message with this id in any conversation, or null. */
    public EMMessage getMessage(String messageId) {
        for (EMConversation conversation : getAllConversations().values()) {
            EMMessage message = conversation.getMessage(messageId);
            if (message != null) {
                return message;
            }
        }
        return null;
    }

    /**
     * Messages are kept in memory as the very objects the app holds, so a changed message is
     * already stored; true when it is in a conversation.
     */
    public boolean updateMessage(EMMessage message) {
        return message != null && getMessage(message.getMsgId()) != null;
    }

    /** Stores a message (sent or received) without sending it. */
    public void saveMessage(EMMessage message) {
        store(message);
    }

    /**
     * Stores the message with its ext attributes in its conversation (created if needed). Fails
     * through the status callback when nobody is logged in.
     */
    public void sendMessage(final EMMessage message) {
        final String user = ChatSession.get().currentUser();
        message.setDirection(Message.Direct.SEND);
        if (user == null) {
            message.setStatus(Message.Status.FAIL);
            ChatSession.get().runOnMain(new Runnable() {
                @Override
                public void run() {
                    message.dispatchSendResult(false, ChatSession.ERROR_USER_NOT_LOGIN, "User is not logged in");
                    notifyChanged(message);
                }
            });
            return;
        }
        message.setFrom(user);
        message.setUnread(false);
        message.setStatus(Message.Status.INPROGRESS);
        store(message);
        message.setStatus(Message.Status.SUCCESS);
        if (message.getChatType() == Message.ChatType.Chat && message.getTo() != null) {
            ChatSession.get().post(message.getTo(), message.receivedCopy());
        }
        ChatSession.get().runOnMain(new Runnable() {
            @Override
            public void run() {
                message.dispatchSendResult(true, 0, null);
                notifyChanged(message);
            }
        });
    }

    /**
     * Delivers the messages queued for the logged-in user: stored in their conversations, then
     * passed to the listeners' onMessageReceived on the main thread. Called at login.
     */
    void deliverQueued() {
        final List<EMMessage> messages = ChatSession.get().takeInbox();
        if (messages.isEmpty()) {
            return;
        }
        for (EMMessage message : messages) {
            store(message);
        }
        ChatSession.get().runOnMain(new Runnable() {
            @Override
            public void run() {
                for (EMMessageListener listener : listeners) {
                    listener.onMessageReceived(messages);
                }
            }
        });
    }

    private void notifyChanged(EMMessage message) {
        for (EMMessageListener listener : listeners) {
            listener.onMessageChanged(message, message.status());
        }
    }

    private void store(EMMessage message) {
        String id = message.conversationId();
        EMConversation conversation = getConversation(id, EMConversation.typeOf(message.getChatType()), true);
        if (conversation == null) {
            return;
        }
        conversation.insert(message);
        if (conversation.isGroup()) {
            EMClient.getInstance().groupManager().remember(id, message.getFrom());
        }
    }
}
