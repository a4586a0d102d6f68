/* Stand-in for the MagicWindow SDK's MLinkCallback (the SDK is not served by any registry). */
package cn.magicwindow.mlink;

import android.content.Context;
import android.net.Uri;

import java.util.Map;

/** Called when a link is routed to the key it was registered for. */
public interface MLinkCallback {

    void execute(Map<String, String> paramsMap, Uri uri, Context context);
}
