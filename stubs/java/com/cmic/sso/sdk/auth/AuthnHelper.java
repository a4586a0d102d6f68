/* Stand-in for the China Mobile sign-in SDK's AuthnHelper (the SDK is not served by any
 * registry). It only keeps the timeout; no token is ever requested from it here. */
package com.cmic.sso.sdk.auth;

import android.content.Context;

public class AuthnHelper {

    private static AuthnHelper instance;
    private long overTime;

    private AuthnHelper() {
    }

    public static synchronized AuthnHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AuthnHelper();
        }
        return instance;
    }

    /** Timeout of a request in ms. */
    public void setOverTime(long overTime) {
        this.overTime = overTime;
    }
}
