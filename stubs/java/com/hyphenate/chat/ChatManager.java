/* Stand-in for the Hyphenate helpdesk SDK's ChatManager (the SDK is not served by any registry). */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Customer-service conversations of the logged-in user, kept in memory. No service desk is
 * reachable: sent messages are stored and reported as sent.
 */
public class ChatManager {

    /** Called on the main thread. */
    public interface MessageListener {
        void onMessage(List<Message> messages);

        void onCmdMessage(List<Message> messages);

        void onMessageStatusUpdate();

        void onMessageSent();
    }

    private final List<MessageListener> listeners = new CopyOnWriteArrayList<>();
    private String boundChat;

    ChatManager() {
    }

    /** Marks toChatUsername as the conversation on screen; its messages count as read. */
    public void bindChat(String toChatUsername) {
        boundChat = toChatUsername;
        Conversation conversation = getConversation(toChatUsername);
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
        }
    }

    public void unbindChat() {
        boundChat = null;
    }

    public void addMessageListener(MessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(MessageListener listener) {
        listeners.remove(listener);
    }

    /** The conversation with the service account toChatUsername, created on first use; null when logged out. */
    public Conversation getConversation(String toChatUsername) {
        Map<String, Conversation> store = ChatSession.get().kefuConversations();
        if (store == null || toChatUsername == null) {
            return null;
        }
        synchronized (ChatSession.get()) {
            Conversation conversation = store.get(toChatUsername);
            if (conversation == null) {
                conversation = new Conversation(toChatUsername);
                store.put(toChatUsername, conversation);
            }
            return conversation;
        }
    }

    public List<Conversation> getConversationList() {
        Map<String, Conversation> store = ChatSession.get().kefuConversations();
        if (store == null) {
            return new ArrayList<>();
        }
        synchronized (ChatSession.get()) {
            return new ArrayList<>(store.values());
        }
    }

    /** Stores a message without sending it (e.g. a welcome message); listeners get onMessage. */
    public void saveMessage(Message message) {
        Conversation conversation = getConversation(message.conversationId());
        if (conversation == null) {
            return;
        }
        if (message.direct() == Message.Direct.RECEIVE && message.conversationId().equals(boundChat)) {
            message.setUnread(false);
        }
        conversation.insert(message);
        final List<Message> list = Collections.singletonList(message);
        ChatSession.get().runOnMain(new Runnable() {
            @Override
            public void run() {
                for (MessageListener listener : listeners) {
                    listener.onMessage(list);
                }
            }
        });
    }

    /** Stores the message and reports the result to its status callback and the listeners. */
    public void sendMessage(final Message message) {
        final String user = ChatSession.get().currentUser();
        message.setDirection(Message.Direct.SEND);
        if (user == null) {
            message.setStatus(Message.Status.FAIL);
        } else {
            message.setFrom(user);
            message.setStatus(Message.Status.INPROGRESS);
            Conversation conversation = getConversation(message.conversationId());
            if (conversation != null) {
                conversation.insert(message);
            }
            message.setStatus(Message.Status.SUCCESS);
        }
        ChatSession.get().runOnMain(new Runnable() {
            @Override
            public void run() {
                boolean ok = user != null;
                message.dispatchSendResult(ok, ok ? 0 : ChatSession.ERROR_USER_NOT_LOGIN, ok ? null : "User is not logged in");
                for (MessageListener listener : listeners) {
                    if (ok) {
                        listener.onMessageSent();
                    } else {
                        listener.onMessageStatusUpdate();
                    }
                }
            }
        });
    }
}
