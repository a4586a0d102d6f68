/*
 * Sends four kinds of usage reports through the app's API client. Each public method builds its
 * request body: adverts through advertParams, shares and plays through RequestParameter. It then
 * passes the resulting Observable to send, which composes it with App's applySchedulers
 * transformer and subscribes. The int overloads widen the id to long and delegate, so both forms
 * send the same report. Only a failure leaves a trace, as a log line.
 */
package com.welnozo.android.utils;

import com.alibaba.fastjson.JSONObject;
import com.welnozo.android.App;
import com.welnozo.android.net.ParamsUtil;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseResutInfo;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

/**
 * Reports advert opens/closes, product shares and media plays to the server. Fire and forget:
 * results and errors are ignored.
 */
public class SystemStatisticsUtil {

    public static void statisticsOpenAvd(int advertId) {
        // The widening cast keeps every int id unchanged, so this report matches the long
        // overload.
        statisticsOpenAvd((long) advertId);
    }

    public static void statisticsOpenAvd(long advertId) {
        send(App.getInstance().getKuaiGeApi().statisticsOpenAvd(advertParams(advertId)));
    }

    public static void statisticsCloseAvd(int advertId) {
        statisticsCloseAvd((long) advertId);
    }

    public static void statisticsCloseAvd(long advertId) {
        send(App.getInstance().getKuaiGeApi().statisticsCloseAvd(advertParams(advertId)));
    }

    public static void statisticsShareProduct(long productId) {
        send(App.getInstance().getKuaiGeApi().productShareSuccess(RequestParameter.productShareSuccess(productId)));
    }

    public static void statisticsPlayMedia(long mediaId) {
        send(App.getInstance().getKuaiGeApi().playProductNewMedia(RequestParameter.playProductNewMedia(mediaId)));
    }

    /**
     * Starts from the map ParamsUtil.getCommonParams4 returns, adds advertId and converts the
     * result into the JSON body that both advert calls take.
     */
    private static JSONObject advertParams(long advertId) {
        Map<String, Object> params = ParamsUtil.getCommonParams4();
        params.put("advertId", advertId);
        return RequestParameter.paramsToJsonObject(params);
    }

    /**
     * No reference to the subscription is kept, so a report cannot be cancelled once sent.
     */
    private static void send(Observable<BaseResutInfo> call) {
        call.compose(App.getInstance().<BaseResutInfo>applySchedulers())
                .subscribe(new Subscriber<BaseResutInfo>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the exception's text is logged; nothing is retried or shown to the
                        // user.
                        ZPLog.getInstance().error("SystemStatisticsUtil", String.valueOf(e));
                    }

                    @Override
                    public void onNext(BaseResutInfo baseResutInfo) {
                    }
                });
    }
}
