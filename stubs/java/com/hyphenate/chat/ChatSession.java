/*
 * Part of the stand-in for the Hyphenate IM and helpdesk SDKs (not served by any registry): the
 * in-memory session and store that ChatClient and EMClient share. There is no chat server: login
 * opens a local session, sent messages are kept per user in memory, and a one-to-one message is
 * queued for its receiver, who gets it at the next login (as offline messages arrive).
 */
package com.hyphenate.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hyphenate.util.PathUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ChatSession {

    static final int ERROR_GENERAL = 1;
    static final int ERROR_ATTRIBUTE = 2;
    static final int ERROR_INVALID_USER_NAME = 101;
    static final int ERROR_INVALID_PASSWORD = 102;
    static final int ERROR_USER_ALREADY_LOGIN = 200;
    static final int ERROR_USER_NOT_LOGIN = 201;
    static final int ERROR_GROUP_INVALID_ID = 600;

    private static final ChatSession INSTANCE = new ChatSession();

    private Context appContext;
    private String appKey;
    private String currentUser;
    private String pushToken;
    private Handler mainHandler;

    /** user -> conversation id -> conversation, kept across logouts for the process lifetime. */
    private final Map<String, Map<String, EMConversation>> imStore = new HashMap<>();
    private final Map<String, Map<String, Conversation>> kefuStore = new HashMap<>();
    private final Map<String, Map<String, EMGroup>> groupStore = new HashMap<>();
    /** user -> one-to-one messages sent to that user and not yet delivered (the chat server's queue). */
    private final Map<String, List<EMMessage>> inbox = new HashMap<>();

    private ChatSession() {
    }

    static ChatSession get() {
        return INSTANCE;
    }

    synchronized void init(Context context, String appKey) {
        this.appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (appKey != null) {
            this.appKey = appKey;
        }
        PathUtil.getInstance().init(context);
    }

    synchronized boolean isInited() {
        return appContext != null;
    }

    synchronized Context context() {
        return appContext;
    }

    synchronized String appKey() {
        return appKey;
    }

    synchronized String currentUser() {
        return currentUser;
    }

    synchronized void login(String user) {
        currentUser = user;
    }

    synchronized void logout() {
        currentUser = null;
        pushToken = null;
    }

    synchronized void setPushToken(String token) {
        pushToken = token;
    }

    synchronized String pushToken() {
        return pushToken;
    }

    /** IM conversations of the logged-in user, or null when nobody is logged in. */
    synchronized Map<String, EMConversation> imConversations() {
        return userMap(imStore);
    }

    synchronized Map<String, Conversation> kefuConversations() {
        return userMap(kefuStore);
    }

    synchronized Map<String, EMGroup> groups() {
        return userMap(groupStore);
    }

    private <V> Map<String, V> userMap(Map<String, Map<String, V>> store) {
        if (currentUser == null) {
            return null;
        }
        Map<String, V> map = store.get(currentUser);
        if (map == null) {
            map = new LinkedHashMap<>();
            store.put(currentUser, map);
        }
        return map;
    }

    /** Queues a message for its receiver, who gets it at the next login. */
    synchronized void post(String user, EMMessage message) {
        List<EMMessage> list = inbox.get(user);
        if (list == null) {
            list = new ArrayList<>();
            inbox.put(user, list);
        }
        list.add(message);
    }

    /** Takes the messages queued for the logged-in user. */
    synchronized List<EMMessage> takeInbox() {
        List<EMMessage> list = currentUser == null ? null : inbox.remove(currentUser);
        return list == null ? new ArrayList<EMMessage>() : list;
    }

    /** Callbacks go to the main thread, after the calling method has returned. */
    void runOnMain(Runnable task) {
        Handler handler;
        synchronized (this) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
            handler = mainHandler;
        }
        handler.post(task);
    }
}
