/*
 * Builds request bodies for the friend and expert relation features, plus one page URL. The body
 * methods start from the common regionCode map and add keys through checkParam, through an
 * emptiness test, or by direct assignment. getPersonalIndex instead builds a query string and does
 * not use the common map.
 */
package com.welnozo.android.request.param

import com.alibaba.fastjson.JSONObject
import com.welnozo.android.function.addition.AppProperty
import com.welnozo.android.request.RequestUrl
import com.welnozo.android.utils.AppChannelUtil
import com.welnozo.android.utils.MD5

object RelationParam : BaseParam() {
    /******************
     * 关系业务接口参数封装
     *****************/
    //关系首页
    fun getRelationSketch(): JSONObject {
        return parseMap2JsonObject(getCommonParamMap())
    }

    fun getRecommendExpert(): JSONObject {
        return parseMap2JsonObject(getCommonParamMap())
    }

    fun getFriendList(keyWord: String?): JSONObject {
        val commonParamMap = getCommonParamMap()
        // Unlike checkParam, this also skips an empty keyword, so "" sends no keyWord key.
        if (!keyWord.isNullOrEmpty()) {
            commonParamMap["keyWord"] = keyWord
        }
        return parseMap2JsonObject(commonParamMap)
    }

    @JvmStatic
    fun getPersonalIndex(inviteCode: String?, beUid: String?): String {
        // The result reads BASE_URL +
        // app/extra/user/expert/index?version=V&channel=C&inviteCode=H&beUid=U, where H is what
        // MD5.simpleMD5 returns for inviteCode; the arguments are appended as given, in this fixed
        // order.
        val builder = java.lang.StringBuilder()
        builder.append(RequestUrl.BASE_URL).append("app/extra/user/expert/index").append("?")
            .append("version=" + AppProperty.getVersion()).append("&")
            .append("channel=" + AppChannelUtil.getChannelValue()).append("&").append("inviteCode=" + MD5.simpleMD5(inviteCode)).append("&").append("beUid=" + beUid)
        return builder.toString()
    }

    fun applyAddFriend(beUid: String?, remark: String?): JSONObject {
        val commonParamMap = getCommonParamMap()
        // Direct assignment puts beUid and remark into the map even when they are null; fastjson's
        // default serialization then leaves such null entries out of the body.
        commonParamMap["beUid"] = beUid
        commonParamMap["remark"] = remark
        return parseMap2JsonObject(commonParamMap)
    }

    fun agreeFriendApply(beUid: String?): JSONObject {
        val commonParamMap = getCommonParamMap()
        commonParamMap["beUid"] = beUid
        return parseMap2JsonObject(commonParamMap)
    }

    fun getApplyFriendList(keyWord: String?): JSONObject {
        val commonParamMap = getCommonParamMap()
        commonParamMap["keyWord"] = keyWord
        return parseMap2JsonObject(commonParamMap)
    }

    fun getFilterExpertList(orderBy: Int?, type: String?, loanAgencyId: String?, adeptId: String?, term: String?, loanAgencyType: String?, keyWord: String?, start: Int?, pageSize: Int?): JSONObject {
        val commonParamMap = getCommonParamMap()
        checkParam(commonParamMap, "orderBy", orderBy)
        checkParam(commonParamMap, "type", type)
        checkParam(commonParamMap, "loanAgencyId", loanAgencyId)
        checkParam(commonParamMap, "adeptId", adeptId)
        checkParam(commonParamMap, "term", term)
        checkParam(commonParamMap, "loanAgencyType", loanAgencyType)
        checkParam(commonParamMap, "keyWord", keyWord)
        // start and pageSize are assigned directly rather than through checkParam, so they are
        // always put in the map, even as null.
        commonParamMap["start"] = start
        commonParamMap["pageSize"] = pageSize
        return parseMap2JsonObject(commonParamMap)
    }

    fun getExpertFilterGroup(): JSONObject {
        return parseMap2JsonObject(getCommonParamMap())
    }

    fun getAdvertByType(type: Int): JSONObject {
        val hashMap = getCommonParamMap()
        hashMap["type"] = type
        return parseMap2JsonObject(hashMap)
    }

}
