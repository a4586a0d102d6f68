/*
 * Builds the JSON bodies for earning, withdrawal and bank-card requests. Each method takes a fresh
 * common map carrying regionCode, adds its own keys through checkParam so that null arguments are
 * left out, and converts the map with parseMap2JsonObject. Methods without arguments send
 * regionCode alone.
 */
package com.welnozo.android.request.param

import com.alibaba.fastjson.JSONObject

object EarningParam : BaseParam() {
    /*******************
     * 收益接口参数封装
     ******************/
    @JvmStatic
    fun myEarnParam(): JSONObject {
        return parseMap2JsonObject(getCommonParamMap())
    }

    @JvmStatic
    fun earnListParam(month: String?): JSONObject {
        val commonParamMap = getCommonParamMap()
        //收益月份
        checkParam(commonParamMap, "month", month)
        return parseMap2JsonObject(commonParamMap)
    }

    @JvmStatic
    fun earnDetailParam(settlementNo: String?): JSONObject {
        val commonParamMap = getCommonParamMap()
        checkParam(commonParamMap, "settlementNo", settlementNo)
        return parseMap2JsonObject(commonParamMap)
    }

    @JvmStatic
    fun earnWithdrawParam(): JSONObject {
        return parseMap2JsonObject(getCommonParamMap())

    }

    @JvmStatic
    fun withDrawApplyParam(bankAccountId: String?, applyAmount: Double?, settlementNos: String?): JSONObject {
        val map = getCommonParamMap()
        // Each of the three keys is added independently, so a call with only bankAccountId set
        // yields a body of regionCode and bankAccountId.
        checkParam(map, "bankAccountId", bankAccountId)
        checkParam(map, "applyAmount", applyAmount)
        checkParam(map, "settlementNos", settlementNos)
        return parseMap2JsonObject(map)
    }

    @JvmStatic
    fun withDrawAmountParam(): JSONObject {
        return parseMap2JsonObject(getCommonParamMap())
    }

    @JvmStatic
    fun withDrawRecordParam(): JSONObject {
        return parseMap2JsonObject(getCommonParamMap())
    }

    @JvmStatic
    fun bankAccountParam(): JSONObject {
        return parseMap2JsonObject(getCommonParamMap())
    }

    @JvmStatic
    fun unbindBankParam(accountId: String?): JSONObject {
        val map = getCommonParamMap()
        checkParam(map, "accountId", accountId)
        return parseMap2JsonObject(map)
    }

    @JvmStatic
    fun addBankCardParam(account: String?, mobile: String?, name: String?): JSONObject {
        val map = getCommonParamMap()
        checkParam(map, "account", account)
        checkParam(map, "mobile", mobile)
        checkParam(map, "name", name)
        return parseMap2JsonObject(map)
    }
}
