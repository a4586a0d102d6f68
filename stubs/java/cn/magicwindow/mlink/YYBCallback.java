/* Stand-in for the MagicWindow SDK's YYBCallback (the SDK is not served by any registry). */
package cn.magicwindow.mlink;

import android.content.Context;

/** Outcome of the check for a link passed on by the YYB app store. */
public interface YYBCallback {

    void onFailed(Context context);

    void onSuccess();
}
