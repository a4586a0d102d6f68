/* Stand-in for TinyPinyin's com.github.promeg.pinyinhelper.PinyinDict (TinyPinyin is not served by any
 * registry): a user dictionary of words with fixed readings, used before the per-character readings. */
package com.github.promeg.pinyinhelper;

import java.util.Set;

public interface PinyinDict {

    /** The words this dictionary knows. */
    Set<String> words();

    /** One reading per character of word, or null if the word is unknown. */
    String[] toPinyin(String word);
}
