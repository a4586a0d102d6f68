/*
 * Converts Chinese text to pinyin through the Pinyin library and takes a single leading letter
 * from it for index grouping. supportChinaCity registers fixed readings for several city names.
 */
package com.welnozo.android.function.business.common.pinyinsort;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.pinyinhelper.PinyinMapDict;
import com.welnozo.android.utils.PatternUtil;

import java.util.HashMap;
import java.util.Map;

public class PinyinUtils {

    public static void supportChinaCity() {
        // Pinyin.init replaces the library's global configuration, so this should run before any
        // conversion that needs these readings. For example, "长沙市" then converts to CHANGSHASHI.
        Pinyin.init(Pinyin.newConfig().with(new PinyinMapDict() {
            @Override
            public Map<String, String[]> mapping() {
                HashMap<String, String[]> map = new HashMap<String, String[]>();
                map.put("长安市", new String[] {"CHANG", "AN", "SHI"});
                map.put("长治市", new String[] {"CHANG", "ZHI", "SHI"});
                map.put("长春市", new String[] {"CHANG", "CHUN", "SHI"});
                map.put("长沙市", new String[] {"CHANG", "SHA", "SHI"});
                map.put("厦门市", new String[] {"XIA", "MEN", "SHI"});
                map.put("重庆市", new String[] {"CHONG", "QING", "SHI"});
                return map;
            }
        }));
    }

    public static String toPinyin(@NonNull String source) {
        // The separator is empty, so syllables are joined with nothing between them. A null or
        // empty source gives an empty result.
        return Pinyin.toPinyin(TextUtils.isEmpty(source) ? "" : source, "");
    }

    /**
     * 根据string对象获取首字母
     * @param source
     * @return
     */
    public static String getFirstPinyin(@NonNull String source) {
        String pinyin = Pinyin.toPinyin(TextUtils.isEmpty(source) ? "" : source, "");
        // Empty output is returned as is, because substring(0, 1) would throw on it.
        if (!TextUtils.isEmpty(pinyin)) {
            pinyin = pinyin.substring(0, 1);
        }
        return pinyin;
    }

    /**
     * 过滤特殊字符
     * @param source
     * @return
     */
    public static String getFirstFilterByCharacter(@NonNull String source) {
        String defaultValue = "#";
        if (source == null) {
            return defaultValue;
        }
        if (source.trim().length() == 0) {
            return defaultValue;
        }
        String pinyin = Pinyin.toPinyin(source, "");

        if (!TextUtils.isEmpty(pinyin)) {
            pinyin = pinyin.substring(0, 1);
        }
        // Only a first character that PatternUtil's pattern accepts is returned, upper-cased.
        // Anything else falls back to "#", as null and blank input do.
        if (PatternUtil.getCharacterPattern().matcher(pinyin).matches()) {
            return pinyin.toUpperCase();
        } else {
            return defaultValue;
        }
    }
}
