package com.welnozo.android.utils;

import java.math.BigDecimal;

public class NumberUtils {

    /**
     * Rounds half up to the given number of decimals and shows exactly that many, e.g.
     * dm(12.345, 2) gives "12.35" and dm(3, 2) gives "3.00".
     */
    public static String dm(double value, int scale) {
        return new BigDecimal(Double.toString(value)).setScale(scale, java.math.RoundingMode.HALF_UP).toPlainString();
    }
}
