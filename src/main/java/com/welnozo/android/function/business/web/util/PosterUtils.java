/*
 * Helpers that split a web path of the form url + "&ext=" + url-encoded JSON. getUrlFromPath makes
 * the part before the tag absolute, getExtraJson decodes the part after it, and getExtraMap pulls
 * three menu keys from that JSON. For "a/b?x=1&ext=%7B%22menuName%22%3A%22Q%22%7D", the url is
 * BASE_URL + "a/b?x=1" and the map holds menuName Q, with menuAction and menuUrl null.
 */
package com.welnozo.android.function.business.web.util;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.welnozo.android.request.RequestUrl;

import java.util.HashMap;
import java.util.Map;

public class PosterUtils {

    public static final String KEY_MENU_NAME = "menuName";
    public static final String KEY_MENU_ACTION = "menuAction";
    public static final String KEY_MENU_URL = "menuUrl";

    public static String handleUrl(String url) {
        String tempUrl;
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (url.indexOf("http://") == 0 || url.indexOf("https://") == 0) {
            tempUrl = TextUtils.concat(url).toString();
        } else {
            // Only one leading slash is removed, so "//x" becomes "/x" after the base.
            if ((url.indexOf("/") == 0)) {
                url = url.substring(1);
            }
            tempUrl = TextUtils.concat(RequestUrl.BASE_URL, url).toString();
        }
        return tempUrl;
    }

    public static String getUrlFromPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        String tag = "&ext=";
        // The first "&ext=" splits the path, and anything after it, including later tags, counts
        // as extra.
        int index = path.indexOf(tag);
        if (index == -1) {
            return handleUrl(path);
        }
        return handleUrl(path.substring(0, index));
    }

    public static String getExtraJson(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        String tag = "&ext=";
        int index = path.indexOf(tag);
        if (index == -1) {
            return "";
        }
        index += tag.length();
        String subStr = path.substring(index);
        String extraJson = Uri.decode(subStr);
        return extraJson;
    }

    public static Map<String, String> getExtraMap(String path) {
        String extraJson = getExtraJson(path);
        if (TextUtils.isEmpty(extraJson)) {
            // Callers get null, not an empty map, when there is no extra part or it parses to
            // null.
            return null;
        }
        JSONObject jsonObject = JSONObject.parseObject(extraJson);
        if (jsonObject == null) {
            return null;
        }
        String menuName = jsonObject.getString(KEY_MENU_NAME);
        String menuAction = jsonObject.getString(KEY_MENU_ACTION);
        String menuUrl = jsonObject.getString(KEY_MENU_URL);
        Map<String, String> map = new HashMap<>();
        map.put(KEY_MENU_ACTION,menuAction);
        map.put(KEY_MENU_NAME,menuName);
        map.put(KEY_MENU_URL,menuUrl);
        return map;
    }
}
