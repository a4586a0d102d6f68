/* Stand-in for the Tencent QQ SDK's Tencent (the SDK is not served by any registry).
 * QQ is not installed here and there is no QQ sign-in service: login and the activity result
 * always report an error to the listener (on the main thread); a session exists only when the app
 * sets a token itself. */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

public class Tencent {

    /** Error code reported when QQ sign-in is not available. */
    public static final int ERROR_QQ_NOT_AVAILABLE = -1;

    private final QQToken token;

    private Tencent(String appId) {
        token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /** There is no QQ app here. */
    public boolean isQQInstalled(Context context) {
        return false;
    }

    public boolean isSessionValid() {
        return token.isSessionValid();
    }

    /** True when the session has a valid token and an openid. */
    public boolean isReady() {
        return token.isSessionValid() && token.getOpenId() != null;
    }

    /** Always fails: reports an error to the listener. Returns the error code. */
    public int login(Activity activity, String scope, IUiListener listener) {
        reportNotAvailable(listener);
        return ERROR_QQ_NOT_AVAILABLE;
    }

    public void logout(Context context) {
        token.setAccessToken(null, "0");
        token.setOpenId(null);
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public String getOpenId() {
        return token.getOpenId();
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public QQToken getQQToken() {
        return token;
    }

    /** No QQ screen ever returns a result here: reports an error to the listener. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        reportNotAvailable(listener);
        return true;
    }

    static void reportNotAvailable(final IUiListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new UiError(ERROR_QQ_NOT_AVAILABLE, "QQ登录不可用", "QQ is not installed"));
            }
        });
    }
}
