/* Stand-in for the MagicWindow SDK's mLink API, as returned by MLinkAPIFactory.createAPI (the SDK
 * is not served by any registry).
 *
 * There is no MagicWindow service here, so nothing is routed unless the app hands over a link
 * itself with router(context, uri). Such a link is matched by its last path segment: when it
 * equals a key given to register(key, callback), that callback runs; otherwise the callback given
 * to registerDefault runs, if any. The callback gets the link's query parameters as paramsMap,
 * e.g. scheme://host/ZPAgentKey?type=singleChat runs the "ZPAgentKey" callback with
 * {type=singleChat}. Callbacks run on the calling thread, before router returns. */
package cn.magicwindow;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import cn.magicwindow.mlink.MLinkCallback;
import cn.magicwindow.mlink.YYBCallback;

import java.util.HashMap;
import java.util.Map;

public class MLink {

    private static final Map<String, MLinkCallback> ROUTES = new HashMap<>();
    private static MLinkCallback defaultRoute;

    private final Context context;

    MLink(Context context) {
        this.context = context;
    }

    public void register(String key, MLinkCallback callback) {
        synchronized (ROUTES) {
            ROUTES.put(key, callback);
        }
    }

    public void registerDefault(MLinkCallback callback) {
        synchronized (ROUTES) {
            defaultRoute = callback;
        }
    }

    /** Routes the link as described in the file header; a null link routes nothing. */
    public void router(Context context, Uri uri) {
        if (uri == null) {
            return;
        }
        MLinkCallback callback;
        synchronized (ROUTES) {
            String key = uri.getLastPathSegment();
            callback = key != null ? ROUTES.get(key) : null;
            if (callback == null) {
                callback = defaultRoute;
            }
        }
        if (callback == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                params.put(name, uri.getQueryParameter(name));
            }
        }
        callback.execute(params, uri, context);
    }

    /** Deferred links come from the MagicWindow service, absent here: routes nothing. */
    public void deferredRouter() {
    }

    /**
     * No app store passes links on here: reports onFailed on the main thread, after this call
     * returns.
     */
    public void checkYYB(final YYBCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailed(context);
            }
        });
    }
}
