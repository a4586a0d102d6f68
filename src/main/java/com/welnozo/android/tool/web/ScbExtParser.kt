/*
 * Reads a bridge message as JSON: getAction returns its action string, or empty text when the
 * input or key is absent, while getParam decodes the params value into clazz, or returns null.
 */
package com.welnozo.android.tool.web

import com.alibaba.fastjson.JSONObject

import kotlin.jvm.JvmStatic

object ScbExtParser {

    @JvmStatic
    fun getAction(json: String?): String {
        return if (json == null) "" else JSONObject.parseObject(json)?.getString(ScbJsExtConfig.KEY_ACTION) ?: ""
    }

    @JvmStatic
    fun <T> getParam(json: String?, clazz: Class<T>): T? {
        return if (json == null)
            null
        else
            JSONObject.parseObject(json)?.getString(ScbJsExtConfig.KEY_PARAM)?.run {
                JSONObject.parseObject(this, clazz)
            }
    }
}
