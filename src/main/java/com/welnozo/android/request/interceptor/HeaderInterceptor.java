/*
 * Copies each outgoing OkHttp request and adds fixed client headers before passing the rebuilt
 * request down the chain: an authorization value, the literal platform "android", the distribution
 * channel, device brand plus model, OS version and app version.
 */
package com.welnozo.android.request.interceptor;

import com.welnozo.android.function.addition.AppProperty;
import com.welnozo.android.net.ParamsUtil;
import com.welnozo.android.utils.AppChannelUtil;
import com.welnozo.android.utils.SystemUtility;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * Describe: 添加头部信息的拦截器
 */

public class HeaderInterceptor implements Interceptor{

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();

        // addHeader appends rather than replaces, so a header of the same name already on the
        // original request would be sent twice.
        Request request = original.newBuilder()
                .addHeader("authorized", ParamsUtil.getAuthorized())
                .addHeader("device", "android")
                .addHeader("channel", AppChannelUtil.getChannelValue())
                .addHeader("terminalType", SystemUtility.getDeviceBrand()+" "+SystemUtility.getModel())
                .addHeader("osType", SystemUtility.getSystemVersion())
                .addHeader("version", String.valueOf(AppProperty.getVersion()))
                .build();

        return chain.proceed(request);
    }
}
