/*
 * Builds the JSON text with action and data keys that ExtParser reads back; the one-argument form
 * passes null data.
 */
package com.welnozo.android.function.external.actionext.util;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class ExtWrapper {

    public static String wrap(String action) {
        return wrap(action, null);
    }

    public static String wrap(String action, Object actionData) {
        Map<String, Object> map = new HashMap<>(2);
        map.put("action", action);
        // fastjson omits null map values by default, so wrap(action) produces only the action key.
        map.put("data", actionData);
        return JSONObject.toJSONString(map);
    }

}
