/*
 * Holds the string result codes of a phone-number login flow, grouped by the Chinese comments into
 * authorization-page events and token, network, carrier or environment outcomes. Callers compare
 * incoming codes against these constants to decide what happened.
 */
package com.welnozo.android.function.external.numberauth

class NumberAuthResultCode {
    /**
     * The values are strings, so they must be compared as text; the number 600000 would never
     * equal CODE_GET_TOKEN_SUCCESS.
     */
    companion object {
        const val CODE_AUTH_PAGE_SUCCESS = "600001"//授权页成功拉起
        /**
         * Every code starting with 700 (700000 to 700004) marks a user action on the authorization
         * page, while the 600 codes report outcomes of the flow.
         */
        const val CODE_AUTH_CLICK_LOGIN = "700002"//授权页点按钮完成
        const val CODE_AUTH_RETURN = "700000"//返回之前授权页风格
        const val CODE_PRE_GET_NUM_FAILED = "600012"//预取号失败
        const val CODE_GET_TOKEN_SUCCESS = "600000"//获取token成功
        const val CODE_CELLULAR_NETWORK_UNREACHABLE = "600008"//蜂窝网络不可用
        const val CODE_UNKNOWN_VENDER = "600009"//未知运营商
        const val CODE_UNKNOWN_ERROR = "600010"//未知错误
        const val CODE_GET_TOKEN_FAILED = "600011"//获取token失败
        const val CODE_ILLEGAL_SIM = "600007"//非法SIM卡
        const val CODE_AUTH_PAGE_FAILED = "600002"//授权页唤起失败
        const val CODE_AUTH_CLICK_CHECKBOX = "700003"//一键登录界面勾选服务协议
        const val CODE_AUTH_CLICK_PROTOCOL = "700004"//一键登录界面协议超链接
        const val CODE_VENDER_UPGRADING_DISABLE = "600013"//运营商升级关闭该功能
        const val CODE_VENDER_UPGRADING_NO_FREQUENCE = "600014"//超过最大请求频次
        const val CODE_CONNECTION_TIMEOUT = "600015"//手机流量连接超时
        const val CODE_APPKEY_FAILED = "600017"//APPKEY校验未通过
        const val CODE_VENDER_CONFIG_FAILED = "600004"//运营商配置有误
        const val CODE_ENVIROMENT_UNSAFE = "600005"//检测到不安全的环境
        const val CODE_AUTH_CHANGE_LOGIN_MODE = "700001"//授权页切换为其他登录方式
        const val CODE_VENDER_CHANGED = "600021"//用户切换网络
    }
}
