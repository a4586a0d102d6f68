package com.welnozo.android.function.business.common.city;

import com.github.promeg.pinyinhelper.Pinyin;

/**
 * Pinyin helpers for the city list.
 */
public class PingYinUtil {

    /**
     * The index letter of a city: the upper-cased first letter of its pinyin ("c" or "CHANGSHA"
     * give "C"); a Chinese first character is converted to pinyin first ("长沙" gives "C"). Null,
     * empty or any other first character gives "#".
     */
    public static String getAlpha(String str) {
        if (str == null || str.trim().length() == 0) {
            return "#";
        }
        char c = str.trim().charAt(0);
        if (Pinyin.isChinese(c)) {
            String pinyin = Pinyin.toPinyin(c);
            if (pinyin == null || pinyin.length() == 0) {
                return "#";
            }
            c = pinyin.charAt(0);
        }
        c = Character.toUpperCase(c);
        if (c >= 'A' && c <= 'Z') {
            return String.valueOf(c);
        }
        return "#";
    }
}
