package com.welnozo.android.request.retrofit;

import android.text.TextUtils;

import com.squareup.okhttp.OkHttpClient;
import com.welnozo.android.request.RequestUrl;
import com.welnozo.android.request.interceptor.HeaderInterceptor;
import com.welnozo.android.utils.SPUtil;

import java.util.concurrent.TimeUnit;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;

/**
 * Builds the app's RetrofitRequest service. init() applies the server environment chosen in the
 * app (AppUtil.setEnvironment) to RequestUrl.BASE_URL; createService() builds the service on the
 * current BASE_URL, so call init() first.
 */
public class RetrofitInit {

    /** Environment code of an address typed by the user (AppUtil.setEnvironment). */
    public static final int ENVIRONMENT_CUSTOM = 1000;

    /** Default read back when no environment has been stored. */
    private static final int NO_ENVIRONMENT = -1;

    private static final int TIMEOUT_SECONDS = 30;

    /**
     * Reads the environment stored by AppUtil.setEnvironment (RequestUrl.KEY_ENVIRONMENT, and the
     * address it resolved to under RequestUrl.KEY_ENVIRONMENT_STR) and points BASE_URL at that
     * address. With no stored environment, or no stored address, BASE_URL is left as it is.
     */
    public static void init() {
        Object environment = SPUtil.get(RequestUrl.KEY_ENVIRONMENT, NO_ENVIRONMENT);
        if (!(environment instanceof Integer) || (Integer) environment == NO_ENVIRONMENT) {
            return;
        }
        // AppUtil stores the address for every environment: the typed one for
        // ENVIRONMENT_CUSTOM, the address of the chosen server for the others.
        Object address = SPUtil.get(RequestUrl.KEY_ENVIRONMENT_STR, "");
        String url = address == null ? "" : address.toString().trim();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The request paths are relative and join the base with a single "/".
        if (!url.endsWith("/")) {
            url = url + "/";
        }
        RequestUrl.BASE_URL = url;
    }

    /**
     * A new service on the current RequestUrl.BASE_URL, sending the app headers with every call.
     */
    public static RetrofitRequest createService() {
        OkHttpClient okHttpClient = new OkHttpClient();
        okHttpClient.setConnectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        okHttpClient.setReadTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        okHttpClient.setWriteTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        okHttpClient.interceptors().add(new HeaderInterceptor());

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(RequestUrl.BASE_URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit.create(RetrofitRequest.class);
    }
}
