package com.welnozo.android.utils;

import com.welnozo.android.App;

/**
 * dp to pixel conversion with the application's display metrics.
 */
public class DensityUtils {

    /** Rounds to the nearest pixel; negative values stay negative (e.g. -14dp for overlaps). */
    public static int dp2px(float dp) {
        float density = App.getInstance().getResources().getDisplayMetrics().density;
        return (int) (dp * density + (dp >= 0 ? 0.5f : -0.5f));
    }
}
