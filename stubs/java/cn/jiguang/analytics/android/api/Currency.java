/* Stand-in for the JAnalytics SDK's Currency (the SDK is not served by any registry). */
package cn.jiguang.analytics.android.api;

/** Currency of a {@link PurchaseEvent}. */
public enum Currency {
    CNY,
    USD
}
