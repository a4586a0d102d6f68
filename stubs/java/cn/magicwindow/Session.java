/* Stand-in for the MagicWindow SDK's Session (the SDK is not served by any registry).
 * No usage sessions are reported: there is no MagicWindow service here. */
package cn.magicwindow;

import android.content.Context;

public class Session {

    public static void setAutoSession(Context context) {
    }
}
