/* Stand-in for uCrop's com.yalantis.ucrop.util.ScreenUtils (this uCrop build is not served by any
 * registry): screen unit helpers. */
package com.yalantis.ucrop.util;

import android.content.Context;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    /** dp to px, rounded. */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
