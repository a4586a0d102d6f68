/*
 * Builds a second instance type on the a_2 base that holds a PreCodeListener and a g object, but
 * its constructor creates no helper. The constructor stores the context, result listener, two
 * strings and a timeout in inherited fields, assigns two fixed labels and calls the native a().
 * Its remaining behaviour is native, including the protected boolean h(). The many static access$
 * helpers let callers read and replace inherited fields (strings, a HashMap, a UStruct, the
 * context, listeners) on a given instance. They also forward calls to its f(), d(String) and
 * three-string a(...).
 */
package com.mobile.auth.gatewayauth.ctcc;

import android.content.Context;

import cn.com.chinatelecom.gateway.lib.PreCodeListener;
import cn.com.chinatelecom.gateway.lib.g;

import com.mobile.auth.gatewayauth.PreLoginResultListener;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.a_2;
import com.mobile.auth.gatewayauth.model.UStruct;

import java.util.HashMap;

public class a extends a_2 {
    private static a s;
    private PreCodeListener r;
    private g t;

    static {
        // Loaded in the static block so the native methods can resolve before any instance exists;
        // a missing library makes class initialization fail with UnsatisfiedLinkError.
        System.loadLibrary("alicomphonenumberauthsdk-log-release_alijtca_plus");
        s = null;
    }

    static String access$10200(a auth) {
        return auth.f;
    }

    /**
     * Several getters return the field o, and each hands back the map object itself, so entries
     * changed through the returned map are seen by the instance.
     */
    static HashMap access$10400(a auth) {
        return auth.o;
    }

    static HashMap access$10500(a auth) {
        return auth.o;
    }

    static Context access$10700(a auth) {
        return auth.c_3;
    }

    static HashMap access$10900(a auth) {
        return auth.o;
    }

    static Context access$11300(a auth) {
        return auth.c_3;
    }

    static HashMap access$11400(a auth) {
        return auth.o;
    }

    static Context access$11500(a auth) {
        return auth.c_3;
    }

    static HashMap access$11700(a auth) {
        return auth.o;
    }

    static String access$11900(a auth) {
        return auth.a_4;
    }

    static PreLoginResultListener access$12100(a auth) {
        return auth.h_2;
    }

    /**
     * Unlike the getters, this helper runs the inherited f() for its side effects and returns
     * nothing.
     */
    static void access$12200(a auth) {
        auth.f();
    }

    static String access$12400(a auth) {
        return auth.d_3;
    }

    static UStruct access$12600(a auth) {
        return auth.l;
    }

    static UStruct access$12700(a auth) {
        return auth.l;
    }

    static UStruct access$13000(a auth) {
        return auth.l;
    }

    static UStruct access$13200(a auth) {
        return auth.l;
    }

    static UStruct access$13400(a auth) {
        return auth.l;
    }

    static String access$13500(a auth) {
        return auth.d_3;
    }

    static String access$13600(a auth) {
        return auth.a_4;
    }

    static Context access$13700(a auth) {
        return auth.c_3;
    }

    static String access$13800(a auth) {
        return auth.d_3;
    }

    static String access$13900(a auth) {
        return auth.m;
    }

    static String access$14100(a auth) {
        return auth.a_4;
    }

    static Context access$14200(a auth) {
        return auth.c_3;
    }

    static TokenResultListener access$14400(a auth) {
        return auth.g_3;
    }

    static String access$14600(a auth, String value) {
        auth.d_3 = value;
        return value;
    }

    /**
     * This replaces the whole map reference rather than editing entries, so a caller still holding
     * the map from an earlier getter keeps the old contents.
     */
    static HashMap access$14700(a auth, HashMap value) {
        auth.o = value;
        return value;
    }

    /**
     * Passes its three strings, in the same order, to the inherited protected a(String, String,
     * String) on the given instance. Several helpers below do exactly the same forwarding.
     */
    static void access$14900(a auth, String s, String s1, String s2) {
        auth.a(s, s1, s2);
    }

    static int access$15100(a auth) {
        return auth.n_2;
    }

    static HashMap access$15200(a auth, HashMap value) {
        auth.o = value;
        return value;
    }

    static void access$15300(a auth, String s) {
        auth.d(s);
    }

    static void access$15400(a auth, String s, String s1, String s2) {
        auth.a(s, s1, s2);
    }

    static String access$15500(a auth) {
        return auth.d_3;
    }

    static String access$15600(a auth, String value) {
        auth.f = value;
        return value;
    }

    static void access$15800(a auth, String s, String s1, String s2) {
        auth.a(s, s1, s2);
    }

    static UStruct access$15900(a auth) {
        return auth.l;
    }

    /**
     * Has the same effect as the other d_3 setter: it stores the value into d_3 and returns it.
     */
    static String access$16000(a auth, String value) {
        auth.d_3 = value;
        return value;
    }

    static void access$16100(a auth, String s, String s1, String s2) {
        auth.a(s, s1, s2);
    }

    static UStruct access$16200(a auth) {
        return auth.l;
    }

    static void access$16400(a auth, String s) {
        auth.d(s);
    }

    static void access$16600(a auth, String s, String s1, String s2) {
        auth.a(s, s1, s2);
    }

    static UStruct access$16800(a auth) {
        return auth.l;
    }

    static void access$16900(a auth, String s, String s1, String s2) {
        auth.a(s, s1, s2);
    }

    static UStruct access$17000(a auth) {
        return auth.l;
    }

    static void access$17100(a auth, String s, String s1, String s2) {
        auth.a(s, s1, s2);
    }

    static UStruct access$17200(a auth) {
        return auth.l;
    }

    static String access$17300(a auth) {
        return auth.d_3;
    }

    static String access$17400(a auth) {
        return auth.a_4;
    }

    static Context access$17500(a auth) {
        return auth.c_3;
    }

    static String access$17700(a auth) {
        return auth.d_3;
    }

    static String access$17900(a auth) {
        return auth.m;
    }

    static String access$18000(a auth) {
        return auth.a_4;
    }

    static Context access$18100(a auth) {
        return auth.c_3;
    }

    static String access$18300(a auth) {
        return auth.f;
    }

    static UStruct access$18400(a auth) {
        return auth.l;
    }

    static UStruct access$18500(a auth) {
        return auth.l;
    }

    static UStruct access$18600(a auth) {
        return auth.l;
    }

    static UStruct access$18900(a auth) {
        return auth.l;
    }

    static UStruct access$19100(a auth) {
        return auth.l;
    }

    static String access$19300(a auth) {
        return auth.d_3;
    }

    static String access$19400(a auth) {
        return auth.a_4;
    }

    static Context access$19500(a auth) {
        return auth.c_3;
    }

    static int access$19700(a auth) {
        return auth.n_2;
    }

    static HashMap access$19900(a auth) {
        return auth.o;
    }

    /**
     * Unlike the AuthnHelper-backed class, no helper object is created here, and the timeout is
     * only stored in k, not applied anywhere in this constructor.
     */
    private a(Context context, TokenResultListener tokenResultListener, String str, String str2, int i) {
        this.c_3 = context;
        this.g_3 = tokenResultListener;
        this.i_2 = str;
        this.j_2 = str2;
        this.k = i;
        a_4 = "ct_sjl";
        b_3 = "CTCC";
        // Called after every field is set, so the native a() starts from the stored values.
        a();
    }

    public static native a a(Context context, TokenResultListener tokenResultListener, String str, String str2, int i);

    @Override
    public native void a();

    @Override
    public native void a(Context context, String str);

    @Override
    public native void a(String str);

    @Override
    public native void a(String str, int i, PreLoginResultListener preLoginResultListener);

    @Override
    public native void b(String str);

    protected native boolean h();
}
