/*
 * Receives callbacks from the HMS push service and passes each device token it is given to the
 * chat client through sendHMSPushTokenToServer, so that client can register the token with its
 * server. Both onToken overloads log the token under the "PushLog" tag and then register it. The
 * other overrides only defer to the superclass.
 */
package com.welnozo.android.receiver;

import android.content.Context;
import android.os.Bundle;

import com.huawei.hms.support.api.push.PushReceiver;
import com.hyphenate.chat.EMClient;
import com.welnozo.android.utils.ZPLog;

public class HMSPushReceiver extends PushReceiver {

    @Override
    public void onToken(Context context, String token, Bundle bundle) {
        // The superclass runs first, so its own token handling is done before the token is logged
        // and forwarded.
        super.onToken(context, token, bundle);
        ZPLog.getInstance().debug("PushLog", "HMS onToken(bundle) -> " + token);

        EMClient.getInstance().sendHMSPushTokenToServer("YOUR_HMS_APP_ID", token);
    }

    @Override
    public void onEvent(Context context, Event event, Bundle bundle) {
        super.onEvent(context, event, bundle);
    }

    @Override
    public boolean onPushMsg(Context context, byte[] bytes, Bundle bundle) {
        return super.onPushMsg(context, bytes, bundle);
    }

    @Override
    public void onPushMsg(Context context, byte[] bytes, String token) {
        super.onPushMsg(context, bytes, token);
    }

    @Override
    public void onPushState(Context context, boolean pushState) {
        super.onPushState(context, pushState);
    }

    /**
     * This single-argument token callback does the same as the Bundle overload, so the token is
     * registered whichever of the two is called.
     */
    @Override
    public void onToken(Context context, String token) {
        super.onToken(context, token);
        ZPLog.getInstance().debug("PushLog", "HMS onToken() -> " + token);

        EMClient.getInstance().sendHMSPushTokenToServer("YOUR_HMS_APP_ID", token);
    }
}
