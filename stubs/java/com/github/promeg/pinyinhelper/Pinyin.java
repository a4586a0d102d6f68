/* Stand-in for TinyPinyin's com.github.promeg.pinyinhelper.Pinyin (TinyPinyin is not served by any
 * registry): Chinese characters to upper-case pinyin without tones (ü written as V). The readings come
 * from pinyin4j (com.belerweb:pinyin4j); for characters with several readings the first one is used,
 * unless a word of a dictionary given through init(Config) matches at that place (longest word
 * first). Other characters are kept as they are. */
package com.github.promeg.pinyinhelper;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Pinyin {

    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    private static volatile List<PinyinDict> dicts = Collections.emptyList();

    private Pinyin() {
    }

    /** Dictionaries to use from now on (replacing earlier ones); null clears them. */
    public static void init(Config config) {
        dicts = config == null ? Collections.<PinyinDict>emptyList()
                : Collections.unmodifiableList(new ArrayList<>(config.dicts));
    }

    public static Config newConfig() {
        return new Config();
    }

    /** Whether c is a Chinese character that has a reading. */
    public static boolean isChinese(char c) {
        return c >= '\u3007' && reading(c) != null;
    }

    /** The reading of c in upper case, or c itself as a string if it is not Chinese. */
    public static String toPinyin(char c) {
        String r = reading(c);
        return r != null ? r : String.valueOf(c);
    }

    /** Every character of str converted as by toPinyin(char), dictionary words first, joined with separator. */
    public static String toPinyin(String str, String separator) {
        if (str == null || str.length() == 0) {
            return str;
        }
        List<PinyinDict> current = dicts;
        List<String> tokens = new ArrayList<>();
        int i = 0;
        while (i < str.length()) {
            String[] word = longestWord(current, str, i);
            if (word != null) {
                for (int k = 1; k < word.length; k++) {
                    tokens.add(word[k]);
                }
                i += word[0].length();
            } else {
                tokens.add(toPinyin(str.charAt(i)));
                i++;
            }
        }
        StringBuilder sb = new StringBuilder();
        for (int k = 0; k < tokens.size(); k++) {
            if (k > 0) {
                sb.append(separator);
            }
            sb.append(tokens.get(k));
        }
        return sb.toString();
    }

    /** {word, reading1, reading2, ...} of the longest dictionary word at index, or null. */
    private static String[] longestWord(List<PinyinDict> current, String str, int index) {
        String best = null;
        String[] bestReadings = null;
        for (PinyinDict dict : current) {
            for (String w : dict.words()) {
                if (w == null || w.isEmpty() || !str.startsWith(w, index)) {
                    continue;
                }
                String[] readings = dict.toPinyin(w);
                if (readings != null && readings.length == w.length()
                        && (best == null || w.length() > best.length())) {
                    best = w;
                    bestReadings = readings;
                }
            }
        }
        if (best == null) {
            return null;
        }
        String[] out = new String[bestReadings.length + 1];
        out[0] = best;
        for (int k = 0; k < bestReadings.length; k++) {
            out[k + 1] = bestReadings[k] == null ? "" : bestReadings[k].toUpperCase();
        }
        return out;
    }

    private static String reading(char c) {
        try {
            String[] all = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            return all == null || all.length == 0 ? null : all[0];
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            return null;
        }
    }

    /** Collects the dictionaries passed to init. */
    public static final class Config {
        private final List<PinyinDict> dicts = new ArrayList<>();

        Config() {
        }

        public Config with(PinyinDict dict) {
            if (dict != null) {
                dicts.add(dict);
            }
            return this;
        }
    }
}
