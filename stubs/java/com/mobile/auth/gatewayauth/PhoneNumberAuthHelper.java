/* Stand-in for the Aliyun number-auth SDK's PhoneNumberAuthHelper (the SDK is not served by any
 * registry). Number auth is a sign-in service: here every token request fails, reported to the
 * listener on the main thread as {"code":"600011","msg":...}
 * (NumberAuthResultCode.CODE_GET_TOKEN_FAILED). */
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneNumberAuthHelper {

    private final TokenResultListener listener;

    private PhoneNumberAuthHelper(TokenResultListener listener) {
        this.listener = listener;
    }

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        return new PhoneNumberAuthHelper(listener);
    }

    /** Always fails. */
    public void getLoginToken(Context context, int timeout) {
        if (listener == null) {
            return;
        }
        final JSONObject json = new JSONObject();
        try {
            json.put("code", a_2.CODE_GET_TOKEN_FAILED);
            json.put("msg", "number auth is not available");
        } catch (JSONException e) {
            // put only fails on non-finite numbers
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onTokenFailed(json.toString());
            }
        });
    }
}
