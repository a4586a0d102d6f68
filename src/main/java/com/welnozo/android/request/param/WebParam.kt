/*
 * Builds the default header map for H5 web requests from the authorization value, the fixed device
 * string android, the channel, the device brand and model, the OS version and the app version,
 * with no regionCode.
 */
package com.welnozo.android.request.param

import com.welnozo.android.function.addition.AppProperty
import com.welnozo.android.net.ParamsUtil
import com.welnozo.android.utils.AppChannelUtil
import com.welnozo.android.utils.SystemUtility

object WebParam : BaseParam() {
    /**
     * web页面中
     * 默认用于h5请求的公共请求部分
     * authorized//客户端标识
     * device//设备类型	android
     * channel//渠道
     * terminalType//手机品牌与型号
     * osType//手机系统版本
     * version//APP版本号
     */

    // 签名等信息 默认请求头
    @JvmStatic
    fun getDefaultRequestHeaderMap(): Map<String, String> {
        val hashMap = HashMap<String, String>()
        hashMap["authorized"] = ParamsUtil.getAuthorized()
        hashMap["device"] = "android"
        hashMap["channel"] = AppChannelUtil.getChannelValue()
        // terminalType joins brand and model with one space, and version is turned into a String
        // because the map holds only String values.
        hashMap["terminalType"] = SystemUtility.getDeviceBrand() + " " + SystemUtility.getModel()
        hashMap["osType"] = SystemUtility.getSystemVersion()
        hashMap["version"] = AppProperty.getVersion().toString()
        return hashMap
    }

}
