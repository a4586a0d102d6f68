/* Stand-in for the Weibo SDK's SsoHandler (the SDK is not served by any registry).
 * There is no Weibo app and no Weibo sign-in service here: authorize always reports a failure to
 * the listener, on the main thread. */
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;

public class SsoHandler {

    /** Error code of the failure reported by authorize. */
    public static final String ERROR_WEIBO_NOT_AVAILABLE = "-1";

    private final Activity activity;

    public SsoHandler(Activity activity) {
        this.activity = activity;
    }

    public void authorize(final WbAuthListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onFailure(new WbConnectErrorMessage(ERROR_WEIBO_NOT_AVAILABLE, "微博授权不可用"));
            }
        });
    }

    /** No Weibo screen is ever started, so there is no result to read. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
