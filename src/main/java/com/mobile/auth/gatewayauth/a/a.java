/*
 * Builds an instance on the a_2 base around AuthnHelper. The private constructor stores the
 * context, result listener, two strings and a timeout in inherited fields, sets the helper's
 * timeout, assigns two fixed labels and then calls the native a(). The rest of the behaviour is
 * native and comes from the library loaded in the static block. The static access$ helpers read or
 * set inherited fields on a given instance, or forward to its d(String).
 */
package com.mobile.auth.gatewayauth.a;

import android.content.Context;

import com.cmic.sso.sdk.AuthThemeConfig;
import com.cmic.sso.sdk.activity.LoginAuthActivity;
import com.cmic.sso.sdk.auth.AuthnHelper;
import com.cmic.sso.sdk.auth.TokenListener;
import com.mobile.auth.gatewayauth.PreLoginResultListener;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.a_2;
import com.mobile.auth.gatewayauth.model.UStruct;

public class a extends a_2 {
    private static a t;
    private TokenListener r;
    private String u;
    private String v;
    private LoginAuthActivity w;
    private AuthnHelper s;

    static {
        // The library must load before any native method here is called; if it is absent,
        // initializing the class fails with UnsatisfiedLinkError.
        System.loadLibrary("alicomphonenumberauthsdk-log-release_alijtca_plus");
        t = null;
    }

    static TokenResultListener access$10200(a auth) {
        return auth.g_3;
    }

    /**
     * Setter helpers like this one store the value and return it unchanged, so they can be used
     * inside an expression.
     */
    static String access$10400(a auth, String value) {
        auth.d_3 = value;
        return value;
    }

    static TokenResultListener access$10500(a auth) {
        return auth.g_3;
    }

    static void access$10700(a auth, String s) {
        auth.d(s);
    }

    static UStruct access$10900(a auth) {
        return auth.l;
    }

    static String access$11300(a auth, String value) {
        auth.v = value;
        return value;
    }

    static UStruct access$11400(a auth) {
        return auth.l;
    }

    static UStruct access$11500(a auth) {
        return auth.l;
    }

    static UStruct access$11700(a auth) {
        return auth.l;
    }

    static UStruct access$11900(a auth) {
        return auth.l;
    }

    static String access$12100(a auth) {
        return auth.d_3;
    }

    static String access$12200(a auth) {
        return auth.a_4;
    }

    static Context access$12400(a auth) {
        return auth.c_3;
    }

    static int access$12600(a auth) {
        return auth.n_2;
    }

    static PreLoginResultListener access$12700(a auth) {
        return auth.h_2;
    }

    static String access$13000(a auth) {
        return auth.d_3;
    }

    static String access$13200(a auth) {
        return auth.d_3;
    }

    static String access$13400(a auth) {
        return auth.a_4;
    }

    static Context access$13500(a auth) {
        return auth.c_3;
    }

    static TokenResultListener access$13600(a auth) {
        return auth.g_3;
    }

    static TokenResultListener access$13700(a auth) {
        return auth.g_3;
    }

    static String access$13800(a auth) {
        return auth.a_4;
    }

    static TokenResultListener access$13900(a auth) {
        return auth.g_3;
    }

    /**
     * The constructor is private, so instances are created only from within this class, for
     * example by the native static factory with the same parameters.
     */
    private a(Context context, TokenResultListener tokenResultListener, String str, String str2, int i) {
        this.c_3 = context;
        this.g_3 = tokenResultListener;
        this.i_2 = str;
        this.j_2 = str2;
        // The helper is fetched with the application context, so it does not keep a reference to
        // an Activity passed in as context; a null context throws NullPointerException here.
        s = AuthnHelper.getInstance(this.c_3.getApplicationContext());
        // The same timeout value is applied to the helper and also kept in k.
        s.setOverTime(i);
        this.k = i;
        a_4 = "cm_zyhl";
        b_3 = "CMCC";
        // Runs last, so the native a() sees every field assigned above.
        a();
    }

    public static native a a(Context context, TokenResultListener tokenResultListener, String str, String str2, int i);

    @Override
    public native void a();

    @Override
    public native void a(Context context, String str);

    public native void a(AuthThemeConfig authThemeConfig);

    public native void a(LoginAuthActivity loginAuthActivity);

    @Override
    public native void a(String str);

    @Override
    public native void a(String str, int i, PreLoginResultListener preLoginResultListener);

    @Override
    protected native void a(String str, String str2, String str3);

    @Override
    public native void a(boolean z, String str, String str2);

    @Override
    public native void b();

    @Override
    public native void b(String str);
}
