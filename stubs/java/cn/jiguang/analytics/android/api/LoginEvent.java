/* Stand-in for the JAnalytics SDK's LoginEvent (the SDK is not served by any registry). */
package cn.jiguang.analytics.android.api;

/** A sign-in: its method and whether it succeeded. */
public class LoginEvent extends Event {

    private final String loginMethod;
    private final boolean loginSuccess;

    public LoginEvent(String loginMethod, boolean loginSuccess) {
        this.loginMethod = loginMethod;
        this.loginSuccess = loginSuccess;
    }

    public String getLoginMethod() {
        return loginMethod;
    }

    public boolean isLoginSuccess() {
        return loginSuccess;
    }
}
