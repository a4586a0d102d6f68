package com.welnozo.android.module.login.thirdlogin.bean

/**
 * 获取获取微信AccessToken结果信息
 */
data class WxAccessTokenResult(
    var errCode: String?,
    var errMsg: String?,
    var access_token: String?,
    var expires_in: Int?,
    var openid: String?,
    var refresh_token: String?,
    var scope: String?,
    var unionid: String?,
)
