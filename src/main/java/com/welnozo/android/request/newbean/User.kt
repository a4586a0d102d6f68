package com.welnozo.android.request.newbean

import com.alibaba.fastjson.annotation.JSONCreator
import java.io.Serializable

/**
 * [User] 个人信息类。
 */
data class User @JSONCreator constructor(
    var accessToken: String?,
    var bankAccount: Bank?,
    var cover: String?,
    var emAccount: String?,
    var emPassWord: String?,
    var hasPassWord: Boolean?,
    var inviteCode: String?,
    var mobile: String?,
    var nickName: String?,
    var openId: String?,
    var qqOpenId: String?,
    var referrer: String?,
    var uid: String?,
    var wbUid: String?,
    var isVerified: Boolean = false,
    var belongCompany: String?, // 所在公司
    var belongPost: String?, // 担任职务
    var workRegionName: String?, // 所在地区
    var sex: Int, // 性别
    var email: String?, // 邮箱
    var birthDay: String?, // 出生日期
    var personSign: String? // 个人介绍
) : Serializable
