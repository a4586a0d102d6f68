/* Stand-in for the Weibo SDK's WbSdk (the SDK is not served by any registry).
 * It only keeps the AuthInfo; there is no Weibo app or service here. */
package com.sina.weibo.sdk;

import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;

public class WbSdk {

    private static AuthInfo authInfo;

    public static void install(Context context, AuthInfo info) {
        authInfo = info;
    }
}
