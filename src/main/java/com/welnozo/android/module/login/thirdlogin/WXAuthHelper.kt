/*
 * Holds the WeChat API handle and sends user-info authorization requests. Call register before any
 * other method, because api is lateinit and reading it earlier throws. Each request carries a
 * state string, which separates the login, bind and default flows.
 */
package com.welnozo.android.module.login.thirdlogin

import android.content.Context
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WXAuthHelper {
    lateinit var api: IWXAPI
    private const val REQ_STATE_DEF = "scb_wx_auth"
    const val REQ_STATE_LOGIN = "scb_state_login"
    const val REQ_STATE_BIND = "scb_state_bind"
    private const val SCOPE_USER_INFO = "snsapi_userinfo"
    const val NAME = "WeiBo"

    @JvmStatic
    fun register(context: Context?) {
        api = WXAPIFactory.createWXAPI(context, "WX_APP_ID_PLACEHOLDER", true)
        api.registerApp("WX_APP_ID_PLACEHOLDER")
    }

    @JvmStatic
    fun isWxInstalled(): Boolean {
        return api.isWXAppInstalled
    }

    @JvmStatic
    fun sendUserInfoAuthReq() {
        // Falls back to the default state when the caller gives none.
        sendUserInfoAuthReq(REQ_STATE_DEF)
    }

    @JvmStatic
    fun sendUserInfoAuthReq(reqState: String) {
        val req = SendAuth.Req()
        req.scope = SCOPE_USER_INFO
        req.state = reqState
        api.sendReq(req)
    }
}
