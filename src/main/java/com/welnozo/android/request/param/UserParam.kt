/*
 * Builds request bodies for the personal center: a body with only regionCode for the brief user
 * info, and an edit body that carries only the profile fields the caller supplied.
 */
package com.welnozo.android.request.param

import com.alibaba.fastjson.JSONObject

object UserParam : BaseParam() {
    /**
     * 用户接口参数
     * 个人中心首页
     */

    fun getUserBriefInfo(): JSONObject {
        return parseMap2JsonObject(getCommonParamMap())
    }

    fun modifyPersonalInfo(nickname: String?,
                           cover: String?,
                           personSign: String?,
                           workRegionCode: Int?,
                           belongCompany: String?,
                           belongPost: String?,
                           sex: Int?,
                           birthDay: String?,
                           email: String?): JSONObject {
        val commonParamMap = getCommonParamMap()

        // The nickname argument is sent under the key nickName. Every field goes through
        // checkParam, so null fields are left out; for example, passing only sex=1 gives a body of
        // regionCode and sex:1.
        checkParam(commonParamMap, "nickName", nickname)
        checkParam(commonParamMap, "cover", cover)
        checkParam(commonParamMap, "personSign", personSign)
        checkParam(commonParamMap, "workRegionCode", workRegionCode)
        checkParam(commonParamMap, "belongCompany", belongCompany)
        checkParam(commonParamMap, "belongPost", belongPost)
        checkParam(commonParamMap, "sex", sex)
        checkParam(commonParamMap, "birthDay", birthDay)
        checkParam(commonParamMap, "email", email)
        return parseMap2JsonObject(commonParamMap)
    }

}
