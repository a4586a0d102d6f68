/* Stand-in for the Hyphenate IM SDK's EMClient (the SDK is not served by any registry). */
package com.hyphenate.chat;

import android.content.Context;

/**
 * Entry point of the IM side. It shares the session opened by ChatClient.login: there is no chat
 * server, conversations live in memory per user.
 */
public class EMClient {

    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private EMOptions options;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, EMOptions options) {
        this.options = options;
        ChatSession.get().init(context, options == null ? null : options.getAppKey());
    }

    public EMOptions getOptions() {
        return options;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    /** The logged-in user name, or null. */
    public String getCurrentUser() {
        return ChatSession.get().currentUser();
    }

    public boolean isLoggedInBefore() {
        return ChatSession.get().currentUser() != null;
    }

    /** Keeps the HMS push token for the session; there is no push server to register it with. */
    public void sendHMSPushTokenToServer(String appId, String token) {
        ChatSession.get().setPushToken(token);
    }

    /** The HMS push token registered for the session, or null (what a push server would push to). */
    public String getHMSPushToken() {
        return ChatSession.get().pushToken();
    }
}
