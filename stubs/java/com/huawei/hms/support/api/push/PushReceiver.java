/* Stand-in for the Huawei HMS push SDK's PushReceiver (the SDK is not served by any registry).
 * There is no HMS push service here: no token, message, event or state is ever delivered, so the
 * callbacks below are only called by subclasses through super. */
package com.huawei.hms.support.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/** Receives HMS push broadcasts; subclasses override the callbacks they need. */
public class PushReceiver extends BroadcastReceiver {

    /** Kind of event given to onEvent. */
    public enum Event {
        NOTIFICATION_OPENED,
        NOTIFICATION_CLICK_BTN
    }

    /** No HMS push broadcast exists here, so nothing is dispatched. */
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onToken(Context context, String token, Bundle extras) {
    }

    public void onToken(Context context, String token) {
    }

    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        return false;
    }

    public void onPushMsg(Context context, byte[] msg, String token) {
    }

    public void onEvent(Context context, Event event, Bundle extras) {
    }

    public void onPushState(Context context, boolean pushState) {
    }
}
