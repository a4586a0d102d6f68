/* Stand-in for the Huawei HMS push SDK's HuaweiPushApi (the SDK is not served by any registry): a
 * plain stand-in of the phone's push service. It gives the app one token, delivered as the service
 * delivers it: a REGISTRATION broadcast to the app, which its PushReceiver declared in the manifest
 * receives (onToken). deleteToken forgets the token; the next getToken hands out a new one. */
package com.huawei.hms.support.api.push;

import android.content.Context;
import android.content.Intent;

import com.huawei.hms.api.HuaweiApiClient;

import java.util.UUID;

public class HuaweiPushApi {

    private String token;

    /** Asks for the token; false (and no token) when the client is not connected. */
    public synchronized boolean getToken(HuaweiApiClient client) {
        if (client == null || !client.isConnected()) {
            return false;
        }
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
        }
        Context context = client.getContext();
        context.sendBroadcast(new Intent(PushReceiver.ACTION_REGISTRATION)
                .setPackage(context.getPackageName())
                .putExtra(PushReceiver.EXTRA_TOKEN, token));
        return true;
    }

    /** Forgets the token; false when the client is not connected or the token is not the one given. */
    public synchronized boolean deleteToken(HuaweiApiClient client, String token) {
        if (client == null || !client.isConnected() || token == null || !token.equals(this.token)) {
            return false;
        }
        this.token = null;
        return true;
    }
}
