/* Stand-in for the Huawei HMS push SDK's HuaweiPush (the SDK is not served by any registry): the
 * entry to the push API of a connected HuaweiApiClient. */
package com.huawei.hms.support.api.push;

public final class HuaweiPush {

    public static final HuaweiPushApi HuaweiPushApi = new HuaweiPushApi();

    private HuaweiPush() {
    }
}
