package com.welnozo.android.module.login.thirdlogin.bean

//微信用户信息
data class WxUserInfo(
    var errCode: String?,
    var errMsg: String?,

        var city: String?,
        //地区
        var country: String?,
        //头像
        var headimgurl: String?, var nickname: String?, var openid: String?,
        var privilege: List<String>?,
        var province: String?,
        var sex: Int?,
        var unionid: String?,

)
