/* Stand-in for the Xiaomi push SDK's MiPushClient (not served by any registry): there is no Xiaomi
 * push service on this host, so registering hands out no registration id. */
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {

    public static void registerPush(Context context, String appId, String appKey) {
    }

    public static void unregisterPush(Context context) {
    }
}
