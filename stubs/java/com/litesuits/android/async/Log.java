/* Stand-in for LiteSuits' com.litesuits.android.async.Log (the LiteSuits android-common library is
 * not served by any registry): android.util.Log with an object (its class name) or a string as tag. */
package com.litesuits.android.async;

public final class Log {

    private Log() {
    }

    private static String tag(Object o) {
        if (o == null) {
            return "null";
        }
        if (o instanceof String) {
            return (String) o;
        }
        String name = o.getClass().getSimpleName();
        return name.isEmpty() ? o.getClass().getName() : name;
    }

    public static int d(Object tag, String msg) {
        return android.util.Log.d(tag(tag), String.valueOf(msg));
    }

    public static int e(Object tag, String msg) {
        return android.util.Log.e(tag(tag), String.valueOf(msg));
    }
}
