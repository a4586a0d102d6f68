/* Stand-in for the MagicWindow SDK's MLinkAPIFactory (the SDK is not served by any registry). */
package cn.magicwindow;

import android.content.Context;

public class MLinkAPIFactory {

    /** All APIs share one route table, so routes registered through one are seen by all. */
    public static MLink createAPI(Context context) {
        return new MLink(context);
    }
}
