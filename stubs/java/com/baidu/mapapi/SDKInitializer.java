/* Stand-in for the Baidu map SDK's SDKInitializer (the SDK is not served by any registry).
 * It only records the context and the coordinate type; no map engine is loaded. */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static Context context;
    private static CoordType coordType = CoordType.BD09LL;

    public static void initialize(Context appContext) {
        context = appContext;
    }

    public static void setCoordType(CoordType type) {
        coordType = type;
    }
}
