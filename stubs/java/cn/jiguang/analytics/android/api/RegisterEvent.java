/* Stand-in for the JAnalytics SDK's RegisterEvent (the SDK is not served by any registry). */
package cn.jiguang.analytics.android.api;

/** A registration: its method and whether it succeeded. */
public class RegisterEvent extends Event {

    private final String registerMethod;
    private final boolean registerSuccess;

    public RegisterEvent(String registerMethod, boolean registerSuccess) {
        this.registerMethod = registerMethod;
        this.registerSuccess = registerSuccess;
    }

    public String getRegisterMethod() {
        return registerMethod;
    }

    public boolean isRegisterSuccess() {
        return registerSuccess;
    }
}
