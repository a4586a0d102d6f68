/*
 * Installs the Weibo SDK with an app key and an OAuth redirect URL; call register before any Weibo
 * authorization.
 */
package com.welnozo.android.module.login.thirdlogin

import android.content.Context
import com.sina.weibo.sdk.WbSdk
import com.sina.weibo.sdk.auth.AuthInfo

object WbAuthHelper {
    const val NAME = "WeChat"

    @JvmStatic
    fun register(context: Context) {
        val authInfo =
            AuthInfo(context, "WB_APP_KEY_PLACEHOLDER", "https://api.weibo.com/oauth2/default.html", null)
        WbSdk.install(context, authInfo)
    }
}
