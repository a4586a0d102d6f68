/* Stand-in for TinyPinyin's com.github.promeg.pinyinhelper.PinyinMapDict (TinyPinyin is not served by
 * any registry): a PinyinDict backed by the map subclasses return from mapping(). */
package com.github.promeg.pinyinhelper;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public abstract class PinyinMapDict implements PinyinDict {

    /** word -> one reading per character. */
    public abstract Map<String, String[]> mapping();

    @Override
    public Set<String> words() {
        Map<String, String[]> map = mapping();
        return map == null ? Collections.<String>emptySet() : map.keySet();
    }

    @Override
    public String[] toPinyin(String word) {
        Map<String, String[]> map = mapping();
        return map == null ? null : map.get(word);
    }
}
