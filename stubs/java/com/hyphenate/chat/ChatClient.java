/* Stand-in for the Hyphenate helpdesk SDK's ChatClient (the SDK is not served by any registry). */
package com.hyphenate.chat;

import android.content.Context;
import android.text.TextUtils;

import com.hyphenate.helpdesk.callback.Callback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Entry point of the helpdesk side and the login of the whole chat. The chat service is not
 * reachable here, so login opens an in-memory session: it succeeds for a non-empty user name and
 * password and fails through onError otherwise. Callbacks run on the main thread.
 */
public class ChatClient {

    /** Connection state changes; called on the main thread. */
    public interface ConnectionListener {
        void onConnected();

        void onDisconnected(int errorCode);
    }

    /** Init options: app key, tenant id, Xiaomi push config. */
    public static class Options {
        private String appkey;
        private String tenantId;
        private String mipushAppId;
        private String mipushAppKey;

        public Options setAppkey(String appkey) {
            this.appkey = appkey;
            return this;
        }

        public String getAppkey() {
            return appkey;
        }

        public Options setTenantId(String tenantId) {
            this.tenantId = tenantId;
            return this;
        }

        public String getTenantId() {
            return tenantId;
        }

        public Options setMipushConfig(String appId, String appKey) {
            this.mipushAppId = appId;
            this.mipushAppKey = appKey;
            return this;
        }

        public String getMipushAppId() {
            return mipushAppId;
        }

        public String getMipushAppKey() {
            return mipushAppKey;
        }
    }

    private static final ChatClient INSTANCE = new ChatClient();

    private final ChatManager chatManager = new ChatManager();
    private final List<ConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private Options options;

    private ChatClient() {
    }

    public static ChatClient getInstance() {
        return INSTANCE;
    }

    /** True when the options carry an app key; the client is then ready for login. */
    public boolean init(Context context, Options options) {
        if (context == null || options == null || TextUtils.isEmpty(options.getAppkey())) {
            return false;
        }
        this.options = options;
        ChatSession.get().init(context, options.getAppkey());
        return true;
    }

    public Options getOptions() {
        return options;
    }

    public ChatManager chatManager() {
        return chatManager;
    }

    public boolean isLoggedInBefore() {
        return ChatSession.get().currentUser() != null;
    }

    /** The logged-in user name, or null. */
    public String currentUserName() {
        return ChatSession.get().currentUser();
    }

    public void addConnectionListener(ConnectionListener listener) {
        if (listener != null && !connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    public void removeConnectionListener(ConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    public void login(final String userName, String password, final Callback callback) {
        final ChatSession session = ChatSession.get();
        int code = 0;
        String error = null;
        if (!session.isInited()) {
            code = ChatSession.ERROR_GENERAL;
            error = "ChatClient is not initialized";
        } else if (TextUtils.isEmpty(userName)) {
            code = ChatSession.ERROR_INVALID_USER_NAME;
            error = "User name is empty";
        } else if (TextUtils.isEmpty(password)) {
            code = ChatSession.ERROR_INVALID_PASSWORD;
            error = "Password is empty";
        } else if (session.currentUser() != null && !session.currentUser().equals(userName)) {
            code = ChatSession.ERROR_USER_ALREADY_LOGIN;
            error = "Another user is already logged in";
        }
        if (error != null) {
            final int errorCode = code;
            final String message = error;
            session.runOnMain(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onError(errorCode, message);
                    }
                }
            });
            return;
        }
        session.login(userName);
        session.runOnMain(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess();
                }
                for (ConnectionListener listener : connectionListeners) {
                    listener.onConnected();
                }
            }
        });
        // messages sent to this user meanwhile arrive after the login has been reported
        EMClient.getInstance().chatManager().deliverQueued();
    }

    /** Ends the session; the user's conversations stay in memory for a later login. */
    public void logout(boolean unbindToken, final Callback callback) {
        ChatSession.get().logout();
        chatManager.unbindChat();
        ChatSession.get().runOnMain(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }
}
