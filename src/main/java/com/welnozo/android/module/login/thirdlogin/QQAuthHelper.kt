/*
 * Wraps one shared Tencent SDK instance for QQ login. Call register first: the other calls go
 * through the nullable tencent field, and until it is set they do nothing or return false. A login
 * response's JSON is passed to initOpenIdAndToken, which stores the token and openid on that
 * instance. After that, getQQUserInfo can request the profile and deliver it to the listener.
 */
package com.welnozo.android.module.login.thirdlogin

import android.app.Activity
import android.content.Context
import com.tencent.connect.UserInfo
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import org.json.JSONObject

object QQAuthHelper {
    var tencent: Tencent? = null
    const val NAME = "QQ"

    @JvmStatic
    fun register(context: Context) {
        tencent = Tencent.createInstance("QQ_APP_ID_PLACEHOLDER", context)
    }

    @JvmStatic
    fun isQQInstalled(context: Context): Boolean {
        return tencent?.isQQInstalled(context) ?: false
    }

    @JvmStatic
    fun isReady(): Boolean {
        return tencent?.isReady ?: false
    }

    @JvmStatic
    fun getQQAuthToken(activity: Activity?, listener: IUiListener) {
        // Login starts only when there is no valid session, so with an existing session the
        // listener is not called here.
        if (tencent != null && !tencent!!.isSessionValid) {
            tencent?.login(activity, "Scope", listener)
        }
    }

    @JvmStatic
    fun initOpenIdAndToken(jsonObject: JSONObject) {
        try {
            val token = jsonObject.getString("access_token")
            val expires = jsonObject.getString("expires_in")
            val openId = jsonObject.getString("openid")
            // The values are stored only when all three are non-empty; a missing key makes
            // getString throw, and the catch ends the call without changes.
            if (!token.isNullOrEmpty() && !expires.isNullOrEmpty() && !openId.isNullOrEmpty()) {
                tencent?.setAccessToken(token, expires)
                tencent?.openId = openId
            }
        } catch (e: Exception) {
            // missing or malformed fields are ignored
        }
    }

    @JvmStatic
    fun getQQUserInfo(context: Context, listener: IUiListener) {
        val info = UserInfo(context, tencent?.qqToken)
        info.getUserInfo(listener)
    }

    @JvmStatic
    fun logout(context: Context) {
        tencent?.logout(context)
    }
}
