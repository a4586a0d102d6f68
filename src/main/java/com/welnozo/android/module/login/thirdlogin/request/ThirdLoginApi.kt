/*
 * Holds the WeChat and Weibo base URLs and the relative endpoint paths that ThirdLoginService's
 * GET annotations use.
 */
package com.welnozo.android.module.login.thirdlogin.request

/**
 * 第三方登录的的接口的网络链接部分
 * 有微信和微博两部分
 */
class ThirdLoginApi {
    companion object {
        //微信
         const val WX_BASE_API = "https://api.weixin.qq.com/"
         const val WX_GET_ACCESS_TOKEN = "sns/oauth2/access_token"
         const val WX_GET_USER_INFO = "sns/userinfo"

        //微博

         const val WB_BASE_API = "https://api.weibo.com/"
         const val WB_GET_USER_INFO = "2/users/show.json"

    }
}
