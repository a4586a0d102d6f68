/* Stand-in for the base class of the Aliyun number-auth SDK's carrier adapters (the SDK is not
 * served by any registry). The app's com.mobile.auth.gatewayauth.a.a (China Mobile) and
 * .ctcc.a (China Telecom) extend it; their own methods are native, bound to a library that is
 * not here. Number auth is a sign-in service: in this stand-in every request fails, reported to
 * the token listener g_3 as {"code":"600011",...} (NumberAuthResultCode.CODE_GET_TOKEN_FAILED). */
package com.mobile.auth.gatewayauth;

import android.content.Context;

import com.mobile.auth.gatewayauth.model.UStruct;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

public abstract class a_2 {

    /** Code of a failed token request. */
    public static final String CODE_GET_TOKEN_FAILED = "600011";

    /** Carrier code, e.g. "cm_zyhl". */
    protected String a_4;
    /** Carrier name, e.g. "CMCC". */
    protected String b_3;
    protected Context c_3;
    /** Masked number or token of the current request. */
    protected String d_3;
    protected String f;
    protected TokenResultListener g_3;
    protected PreLoginResultListener h_2;
    /** App id and app key given at creation. */
    protected String i_2;
    protected String j_2;
    /** Timeout in ms. */
    protected int k;
    protected UStruct l = new UStruct();
    protected String m;
    protected int n_2;
    protected HashMap<String, String> o = new HashMap<>();

    protected a_2() {
    }

    /** Sets up the adapter once the fields are set. */
    public abstract void a();

    public abstract void a(Context context, String str);

    public abstract void a(String str);

    /** Fetches the masked number ahead of sign-in. */
    public abstract void a(String str, int timeout, PreLoginResultListener listener);

    public abstract void b(String str);

    /** Reports a result: code, message and detail, to the token listener as a failure. */
    protected void a(String code, String msg, String detail) {
        if (g_3 == null) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
            json.put("msg", msg);
            json.put("detail", detail);
            json.put("vendor", b_3);
        } catch (JSONException e) {
            // put only fails on non-finite numbers
        }
        g_3.onTokenFailed(json.toString());
    }

    /** Requests the sign-in token: always fails in the stand-in. */
    public void a(boolean z, String str, String str2) {
        a(CODE_GET_TOKEN_FAILED, "number auth is not available", str);
    }

    /** Ends the auth page; the stand-in shows none. */
    public void b() {
    }

    /** Fails the current request with the given message. */
    protected void d(String msg) {
        a(CODE_GET_TOKEN_FAILED, msg, null);
    }

    /** Forgets the current request. */
    protected void f() {
        d_3 = null;
    }
}
