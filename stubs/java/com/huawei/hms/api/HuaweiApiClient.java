/* Stand-in for the Huawei HMS SDK's HuaweiApiClient (the SDK is not served by any registry): a
 * plain stand-in of the phone's HMS services. Connecting always succeeds (the services are there);
 * the push API (HuaweiPush) then works through the connected client. */
package com.huawei.hms.api;

import android.app.Activity;
import android.content.Context;

/** Connection to the HMS services of the device. */
public class HuaweiApiClient {

    private final Context context;
    private boolean connected;

    private HuaweiApiClient(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Connects for the given screen. */
    public void connect(Activity activity) {
        connected = true;
    }

    public boolean isConnected() {
        return connected;
    }

    /** The application the client was built for. */
    public Context getContext() {
        return context;
    }

    public static class Builder {

        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public HuaweiApiClient build() {
            return new HuaweiApiClient(context);
        }
    }
}
