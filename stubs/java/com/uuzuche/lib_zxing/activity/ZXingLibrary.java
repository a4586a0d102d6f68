/* Stand-in for lib_zxing's ZXingLibrary (com.uuzuche:lib_zxing is not served by any registry). */
package com.uuzuche.lib_zxing.activity;

import android.content.Context;
import android.util.DisplayMetrics;

public class ZXingLibrary {

    private static DisplayMetrics displayMetrics;

    /** Stores the display metrics of the context, used to size the scanner. */
    public static void initDisplayOpinion(Context context) {
        if (context == null) {
            return;
        }
        displayMetrics = context.getResources().getDisplayMetrics();
    }

    /** The stored display metrics, or null before initDisplayOpinion. */
    public static DisplayMetrics getDisplayMetrics() {
        return displayMetrics;
    }
}
