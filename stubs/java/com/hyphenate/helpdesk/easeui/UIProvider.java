/* Stand-in for the Hyphenate helpdesk UI's UIProvider (the SDK is not served by any registry). */
package com.hyphenate.helpdesk.easeui;

import android.content.Context;

/**
 * Helpdesk UI settings: the application context and the current user's avatar shown on the
 * user's own messages.
 */
public class UIProvider {

    private static final UIProvider INSTANCE = new UIProvider();
    private static String userAvatar;

    private Context appContext;

    private UIProvider() {
    }

    public static UIProvider getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Context getContext() {
        return appContext;
    }

    /** Avatar URL of the logged-in user; null or empty for none. */
    public static void setUserAvatar(String avatarUrl) {
        userAvatar = avatarUrl;
    }

    public static String getUserAvatar() {
        return userAvatar;
    }
}
