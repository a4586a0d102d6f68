/*
 * Pulls query parameters out of a scanned link. parseToURL turns a string into a URL or null, and
 * the two split methods break its query on ampersands and percent-decode the parts as UTF-8.
 * splitQuery keeps one value per name, while splitQueryMultiple keeps every value in order. Both
 * return insertion-ordered maps.
 */
package com.welnozo.android.function.business.personal.qrcode;

import com.welnozo.android.utils.LogUtils;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 解析url查询参数(querystring)
 */

class ParamUtil {

    /**
     * 将链接转化为URL对象
     *
     * @param url
     * @return
     */
    public static URL parseToURL(String url) {
        // Stays null when the string is not a well-formed URL, which splitQuery then treats as
        // having no parameters.
        URL urlEntity = null;

        try {
            urlEntity = new URL(url);

        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        return urlEntity;
    }

    /**
     * 查询参数转化(用于只会出现一次的参数)
     *
     * @param url
     * @return
     */
    public static Map<String, String> splitQuery(URL url) {
        Map<String, String> query_pairs = new LinkedHashMap<String, String>();

        // 无效链接或没有查询参数时返回空结果
        if (url == null || url.getQuery() == null) {
            return query_pairs;
        }

        try {
            String query = url.getQuery();
            String[] pairs = query.split("&");

            for (String pair : pairs) {
                int idx = pair.indexOf("=");
                // Pieces without an equals sign, such as flag in a=1&flag, are dropped.
                if (idx < 0) {
                    continue;
                }
                // Splits at the first equals sign only, so x=1=2 maps x to 1=2. A repeated name
                // overwrites the earlier value, so a=1&a=2 maps a to 2.
                query_pairs.put(URLDecoder.decode(pair.substring(0, idx), "UTF-8"),
                        URLDecoder.decode(pair.substring(idx + 1), "UTF-8"));
            }

        } catch (UnsupportedEncodingException e) {
            LogUtils.logError("ParamUtil", e.toString());
        } catch (IllegalArgumentException e) {
            // An invalid percent escape stops parsing; whatever was parsed so far is returned.
            LogUtils.logError("ParamUtil", e.toString());
        }

        return query_pairs;
    }

    /**
     * 将url中带的参数列表全部提取(如:key、value、key、value)
     *
     * @param url
     * @return
     */
    public static Map<String, List<String>> splitQueryMultiple(URL url) {
        Map<String, List<String>> query_pairs = new LinkedHashMap<String, List<String>>();

        try {
            // There is no guard here, so the URL passed in must be non-null and carry a query.
            String query = url.getQuery();
            String[] pairs = query.split("&");
            String key;

            for (String pair : pairs) {
                int idx = pair.indexOf("=");

                if (idx > 0) {
                    key = URLDecoder.decode(pair.substring(0, idx), "UTF-8");
                } else {
                    key = pair;
                }

                if (!query_pairs.containsKey(key)) {
                    query_pairs.put(key, new LinkedList<String>());
                }

                String paramValue;
                // Tracing a=1&a=2&b gives a to [1, 2] and b to [null]; a trailing equals sign, as
                // in c=, also records null. A piece that starts with an equals sign keeps the
                // whole raw piece as its name.
                if (idx > 0 && pair.length() > idx + 1) {
                    paramValue = URLDecoder.decode(pair.substring(idx + 1), "UTF-8");
                } else {
                    paramValue = null;
                }

                query_pairs.get(key).add(paramValue);

            }

        } catch (UnsupportedEncodingException e) {
            LogUtils.logError("ParamUtil", e.toString());
        }

        return query_pairs;
    }
}
