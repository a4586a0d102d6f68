/* Stand-in for the MagicWindow SDK's MWConfiguration (the SDK is not served by any registry). */
package cn.magicwindow;

import android.content.Context;

/** Settings given to {@link MagicWindowSDK#initSDK}. */
public class MWConfiguration {

    private final Context context;
    private boolean logEnable;

    public MWConfiguration(Context context) {
        this.context = context;
    }

    public MWConfiguration setLogEnable(boolean logEnable) {
        this.logEnable = logEnable;
        return this;
    }
}
