package com.welnozo.android.utils;

import android.text.TextUtils;
import android.util.Patterns;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Text helpers: null-safe strings, number formats for amounts and rates, and masks for personal
 * numbers.
 */
public class StringUtil {

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    /** Longest text cutString leaves whole. */
    private static final int CUT_LENGTH = 10;

    public static String getUnNullString(String s) {
        return s == null ? "" : s;
    }

    /** defaultStr when s is null. */
    public static String getUnNullString(String s, String defaultStr) {
        return s == null ? defaultStr : s;
    }

    /** Text of any value; null gives "". */
    public static String getUnNullString(Object o) {
        return o == null ? "" : o.toString();
    }

    public static boolean isEmptyOrNull(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isEmail(String s) {
        return s != null && EMAIL.matcher(s.trim()).matches();
    }

    public static boolean isUrl(String s) {
        return s != null && Patterns.WEB_URL.matcher(s).matches();
    }

    /** Texts longer than 10 characters are cut to 10 and end with "…". */
    public static String cutString(String s) {
        if (s == null || s.length() <= CUT_LENGTH) {
            return getUnNullString(s);
        }
        return s.substring(0, CUT_LENGTH) + "…";
    }

    /** Thousands separators, up to 2 decimals without trailing zeros: 12345.5 gives "12,345.5". */
    public static String formatMoney(double value) {
        return format("#,##0.##", value);
    }

    /** Up to 2 decimals without separators, for edit fields: 50.0 gives "50". */
    public static String formatMoneyNoSeparator(double value) {
        return format("0.##", value);
    }

    /** Up to 3 decimals without trailing zeros: 0.3500 gives "0.35". */
    public static String formatLeave3(double value) {
        return format("0.###", value);
    }

    /** A percentage or rate value with up to 2 decimals: 98.50 gives "98.5". */
    public static String formatPercent(double value) {
        return format("0.##", value);
    }

    /** The String variants parse the text first; text that is not a number is returned as is. */
    public static String formatMoney(String value) {
        return formatText("#,##0.##", value);
    }

    public static String formatMoneyNoSeparator(String value) {
        return formatText("0.##", value);
    }

    public static String formatLeave3(String value) {
        return formatText("0.###", value);
    }

    public static String formatPercent(String value) {
        return formatText("0.##", value);
    }

    private static String formatText(String pattern, String value) {
        if (TextUtils.isEmpty(value)) {
            return getUnNullString(value);
        }
        try {
            return format(pattern, Double.parseDouble(value.trim()));
        } catch (NumberFormatException e) {
            return value;
        }
    }

    private static String format(String pattern, double value) {
        DecimalFormat df = new DecimalFormat(pattern, new java.text.DecimalFormatSymbols(Locale.US));
        df.setRoundingMode(java.math.RoundingMode.HALF_UP);
        return df.format(new BigDecimal(Double.toString(value)));
    }

    /**
     * Inserts thousands separators into the integer part of a number text and keeps the decimals
     * as written: "1234567.80" gives "1,234,567.80". Text that is not a number is returned as is.
     */
    public static String addComma(String number) {
        if (TextUtils.isEmpty(number)) {
            return getUnNullString(number);
        }
        String s = number.trim();
        if (!s.matches("^-?\\d+(\\.\\d*)?$")) {
            return number;
        }
        String sign = s.startsWith("-") ? "-" : "";
        if (!sign.isEmpty()) {
            s = s.substring(1);
        }
        int dot = s.indexOf('.');
        String intPart = dot >= 0 ? s.substring(0, dot) : s;
        String decimals = dot >= 0 ? s.substring(dot) : "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < intPart.length(); i++) {
            if (i > 0 && (intPart.length() - i) % 3 == 0) {
                sb.append(',');
            }
            sb.append(intPart.charAt(i));
        }
        return sign + sb + decimals;
    }

    /** A number with thousands separators and 2 decimals: 1234567.8 gives "1,234,567.80". */
    public static String DecimalToCommaString(double value) {
        return format("#,##0.00", value);
    }

    public static String DecimalToCommaString(String value) {
        try {
            return DecimalToCommaString(Double.parseDouble(value));
        } catch (Exception e) {
            return getUnNullString(value);
        }
    }

    /** Seconds as "mm:ss", or "HH:mm:ss" from one hour on; negative counts as 0. */
    public static String secToTime(long seconds) {
        long s = Math.max(0, seconds);
        long hours = s / 3600;
        long minutes = (s % 3600) / 60;
        long secs = s % 60;
        if (hours > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minutes, secs);
    }

    /**
     * Keeps keep characters at each end and stars the middle: ("13812345678", 4) gives
     * "1381***5678", ("张三丰", 1) gives "张*丰". A text of 2*keep characters or fewer keeps only
     * its first keep characters: ("张三", 1) gives "张*".
     */
    public static String maskString(String s, int keep) {
        if (TextUtils.isEmpty(s) || keep < 0) {
            return getUnNullString(s);
        }
        int len = s.length();
        if (len <= keep) {
            return s;
        }
        if (len <= keep * 2) {
            return s.substring(0, keep) + stars(len - keep);
        }
        return s.substring(0, keep) + stars(len - keep * 2) + s.substring(len - keep);
    }

    /** Keeps the first and last character of an ID number: "110101199001011234" gives "1****************4". */
    public static String maskIdCardNo(String idCardNo) {
        return maskString(idCardNo, 1);
    }

    /** Keeps the first 3 and last 4 digits: "13812345678" gives "138****5678"; shorter numbers stay whole. */
    public static String maskMobile(String mobile) {
        if (TextUtils.isEmpty(mobile) || mobile.length() < 8) {
            return getUnNullString(mobile);
        }
        int len = mobile.length();
        return mobile.substring(0, 3) + stars(len - 7) + mobile.substring(len - 4);
    }

    private static String stars(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append('*');
        }
        return sb.toString();
    }
}
