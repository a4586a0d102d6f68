/*
 * Keys and action names for the web bridge: ScbExtParser reads the action and params keys from
 * page messages, and the ACTION_ values name what an action asks the app to do.
 */
package com.welnozo.android.tool.web

class ScbJsExtConfig {

    companion object {
        //操作类型
        const val KEY_ACTION                = "action"
        //参数
        const val KEY_PARAM                 = "params"

        //---------------------action--------------------------//
        /**
         * 返回App首页
         */
        const val ACTION_APP_HOME           = "appHome"

        /**
         * 联系客服
         */
        const val ACTION_SERVICE            = "contactService"

        /**
         * 分享
         */
        const val ACTION_SHARE              = "sharePanel"
    }
}
