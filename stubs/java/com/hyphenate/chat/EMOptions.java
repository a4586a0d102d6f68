/* Stand-in for the Hyphenate IM SDK's EMOptions (the SDK is not served by any registry). */
package com.hyphenate.chat;

/**
 * Options for EMClient/EaseUI init.
 */
public class EMOptions {

    private boolean acceptInvitationAlways = true;
    private boolean autoLogin = true;
    private String appKey;

    public boolean getAcceptInvitationAlways() {
        return acceptInvitationAlways;
    }

    public void setAcceptInvitationAlways(boolean acceptInvitationAlways) {
        this.acceptInvitationAlways = acceptInvitationAlways;
    }

    public boolean getAutoLogin() {
        return autoLogin;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }
}
