/*
 * Gives subclasses a fresh map holding the stored region code, a put that skips nulls, and a
 * conversion of that map into a fastjson JSONObject request body.
 */
package com.welnozo.android.request.param

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.welnozo.android.function.addition.SpManager

open class BaseParam {

    /**
     * 公共入参：从SpManager中取当前定位城市编码
     */
    fun getCommonParamMap(): HashMap<String, Any?> {
        val hashMap = HashMap<String, Any?>()
        hashMap["regionCode"] = SpManager.getInstance().locationCityCode
        return hashMap
    }

    /**
     *  parse HashMap to JSONObject
     */
    fun parseMap2JsonObject(map: Map<String, Any?>): JSONObject {
        // The round trip through JSON text returns a new JSONObject, and fastjson by default drops
        // map entries whose value is null.
        return JSON.parseObject(JSON.toJSONString(map))
    }

    /**
     *  如果参数不为空则添加
     */
    fun checkParam(map: HashMap<String, Any?>, key: String, value: Any?) {
        if (value != null) {
            map[key] = value
        }
    }

}
