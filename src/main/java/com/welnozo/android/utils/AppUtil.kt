/*
 * Switches the server address: setEnvironment saves the code, maps it to a base URL, saves that
 * URL, then calls RetrofitInit.init and App's resetKuaiGeApi, in that order.
 */
package com.welnozo.android.utils

import com.welnozo.android.App
import com.welnozo.android.request.retrofit.RetrofitInit

import kotlin.jvm.JvmStatic

object AppUtil {

    @JvmStatic
    fun setEnvironment(environment: Int, environmentStr: String) {
        var mUrl = environmentStr
        SPUtil.put("url_environment", environment)

        // Codes 0 and 1 give the same address, 2 and any unlisted code give another, and 3 gives a
        // third; only 1000 stores environmentStr as given.
        when (environment) {
            0 -> {
                mUrl = "http://app.api.example/"//线上
            }
            1 -> mUrl = "http://app.api.example/"//线上测试环境
            2 -> mUrl = "http://203.0.113.254:8082/"//交互
            3 -> mUrl = "http://203.0.113.136:8082/"
            // 1000 keeps the given address
            1000 -> {
            }
            else -> mUrl = "http://203.0.113.254:8082/"//交互
        }
        SPUtil.put("url_environment_str", mUrl)
        RetrofitInit.init()
        App.getInstance().resetKuaiGeApi()
    }
}
