/*
 * Groups analytics event strings into nested classes by event kind. Login, Register, Count and
 * Extra hold values, while Calculate, Browse and Purchase hold none.
 */
package com.welnozo.android.function.external.janalytics;

public class JAnalyticsConstant {
    /**
     * 账户事件
     */
    public class Login {
        public static final String LOGIN_METHOD_PASSWORD = "密码登录";//密码登录
        public static final String LOGIN_METHOD_SMS = "短信登录";//短信登录
    }

    /**
     * 账户事件
     */
    public class Register {
        public static final String REGISTER_METHOD_MOBILE = "手机注册";//手机注册
    }

    /**
     * 统计 交易数据分析
     */
    public class Calculate {

    }

    /**
     * 统计 行为数据分析
     */
    public class Count {
        /**
         * Count values are ASCII identifiers, while the other groups hold Chinese display text.
         * Each fits the eventId argument of JAnalyticsUtils.onCountEvent.
         */
        public static final String SMART_MATCH = "SmartMatch";//智能匹配
        public static final String LOAN_ORDER = "ExpertOrder";//融资订单
        public static final String TEAM_RECOMMEND_GOLD = "FinCollege";//投融宝典
        public static final String REWARD_MISSION_LIST = "BountyClick";//赏金任务列表
    }

    /**
     * 浏览事件
     */
    public class Browse {

    }

    /**
     * 购买行为
     */
    public class Purchase {

    }

    /**
     * 其它事件,包括跳出等其它统计事件
     */
    public class Extra {
        public static final String JUMP_OUT = "跳出";//跳出
        public static final String NETWORK_ERR = "没有网络";//没有网络
    }
}
