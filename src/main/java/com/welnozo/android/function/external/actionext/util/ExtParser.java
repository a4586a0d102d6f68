/*
 * Reads the em_apns_ext string attribute of an Easemob message as a JSON object, then pulls out
 * its action string or binds its data field to a caller-given class. Each message overload
 * extracts the attribute first and delegates to the matching string overload.
 */
package com.welnozo.android.function.external.actionext.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.hyphenate.chat.EMMessage;

public class ExtParser {

    public static String getEmApsExt(EMMessage message) {
        if (message == null) return "";
        // A null message or a missing attribute both yield "" rather than null.
        return message.getStringAttribute("em_apns_ext", "");
    }

    public static String getAction(String emExt) {
        // Empty or null text parses to null, giving "". Text that is not a JSON object gives "" too.
        JSONObject messageExt;
        try {
            messageExt = JSONObject.parseObject(emExt);
        } catch (RuntimeException e) {
            return "";
        }
        if (messageExt == null) return "";
        String action = messageExt.getString("action");
        // Null and empty actions both collapse to "", so callers test a single value.
        if (TextUtils.isEmpty(action)) return "";
        return action;
    }

    public static String getAction(EMMessage message) {
        return getAction(getEmApsExt(message));
    }

    public static <T> T getData(String emExt, Class<T> clazz) {
        // Unlike getAction there is no try here, so text that is not a JSON object throws a
        // fastjson runtime exception to the caller.
        JSONObject messageExt = JSONObject.parseObject(emExt);
        if (messageExt == null) return null;
        String data = messageExt.getString("data");
        // An absent or empty data field returns null before any binding is tried.
        if (TextUtils.isEmpty(data)) return null;
        return JSONObject.parseObject(data, clazz);
    }

    public static <T> T getData(EMMessage message, Class<T> clazz) {
        return getData(getEmApsExt(message), clazz);
    }

}
