/*
 * Wraps the JAnalytics SDK. Each static method builds one SDK event object from its arguments,
 * attaches a map of extra string key-value pairs, and passes the event with the given Context to
 * JAnalyticsInterface.onEvent. The methods keep no state of their own, need no call order and
 * return nothing, so any outcome stays inside the SDK.
 */
package com.welnozo.android.function.external.janalytics;

import android.content.Context;

import cn.jiguang.analytics.android.api.BrowseEvent;
import cn.jiguang.analytics.android.api.CalculateEvent;
import cn.jiguang.analytics.android.api.CountEvent;
import cn.jiguang.analytics.android.api.Currency;
import cn.jiguang.analytics.android.api.Event;
import cn.jiguang.analytics.android.api.JAnalyticsInterface;
import cn.jiguang.analytics.android.api.LoginEvent;
import cn.jiguang.analytics.android.api.PurchaseEvent;
import cn.jiguang.analytics.android.api.RegisterEvent;

import java.util.Map;

public class JAnalyticsUtils {
    /**
     * 统计登录事件
     */
    public static void onLoginEvent(Context context, String loginType, boolean loginSuccess, Map<String, String> extraMap) {
        Event event = new LoginEvent(loginType, loginSuccess);
        // The extras are attached only when the map is non-null and has entries. A null or empty
        // map sends an event with just the login type and the success flag; onRegisterEvent
        // follows the same rule.
        if (extraMap != null && !extraMap.isEmpty()) {
            event.addExtMap(extraMap);
        }
        JAnalyticsInterface.onEvent(context, event);
    }

    /**
     * 统计注册事件
     */
    public static void onRegisterEvent(Context context, String registerType, boolean registerSuccess, Map<String, String> extraMap) {
        Event event = new RegisterEvent(registerType, registerSuccess);
        if (extraMap != null && !extraMap.isEmpty()) {
            event.addExtMap(extraMap);
        }
        JAnalyticsInterface.onEvent(context, event);
    }

    /**
     * 统计购买事件
     */
    public static void onPurchaseEvent(Context context, String goodsId, String goodsName, double price, boolean purchaseStatus,
                                       Currency currencyName, String goodsType, int count, Map<String, String> extraMap) {
        // One PurchaseEvent is built by chained setters. Here addExtMap receives extraMap as
        // given, with no null or empty check.
        JAnalyticsInterface.onEvent(context, new PurchaseEvent()
                .setPurchaseGoodsid(goodsId)
                .setPurchaseGoodsname(goodsName)
                .setPurchasePrice(price)
                .setPurchaseSuccess(purchaseStatus)
                .setPurchaseCurrency(currencyName)
                .setPurchaseGoodstype(goodsType)
                .setPurchaseGoodsCount(count)
                .addExtMap(extraMap)
        );
    }

    /**
     * 统计浏览事件
     */
    public static void onBrowseEvent(Context context, String browseId, String browseName, String browseType, float browseDuration, Map<String, String> extraMap) {
        JAnalyticsInterface.onEvent(context, new BrowseEvent()
                .setBrowseId(browseId)
                .setBrowseName(browseName)
                .setBrowseType(browseType)
                .setBrowseDuration(browseDuration)
                .addExtMap(extraMap)
        );
    }

    /**
     * 统计交易数据分析
     */
    public static void onCalculateEvent(Context context, String calculateName, double calculateValue, Map<String, String> extraMap) {
        // calculateName becomes the event id and calculateValue its number. For example,
        // ("amount", 500.0) reports id "amount" with value 500.0.
        JAnalyticsInterface.onEvent(context, new CalculateEvent().setEventId(calculateName).setEventValue(calculateValue).addExtMap(extraMap));
    }

    /**
     * 统计行为数据分析
     */
    public static void onCountEvent(Context context, String eventId, Map<String, String> extraMap) {
        // A count event carries only the id and the extras. Ids from JAnalyticsConstant.Count fit
        // here.
        JAnalyticsInterface.onEvent(context, new CountEvent().setEventId(eventId).addExtMap(extraMap));
    }
}
