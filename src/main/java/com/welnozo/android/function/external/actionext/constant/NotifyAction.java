/*
 * Notification action names, plus getSystemMessageHooks, which returns all twelve of them in one
 * array. The array lists every constant the class declares, in the same order. A new constant
 * appears in that list only if it is also added to the array.
 */
package com.welnozo.android.function.external.actionext.constant;

/**
 * Some values match other classes: "appHome" equals ZpJsConstant.OPEN_APP_HOME and "orderDetail"
 * equals AdvertAction.ORDER_ORDER_DETAIL. MINE_WITHDRAWS uses a capital D, "mineWithDraws".
 */
public class NotifyAction {
    /**
     * 系统信息
     */
    public static String[] getSystemMessageHooks() {
        // Builds a new array on each call, so a caller that changes its copy leaves later calls
        // unaffected. Referring to constants declared further down is fine because they are
        // compile-time constants.
        return new String[]{
                /**
                 * 上家下单详情
                 */
                ORDER_DETAIL,
                /**
                 * 上家预约详情
                 */
                APPOINT_DETAIL,
                /**
                 * 团队下单详情
                 */
                TEAM_ORDER_DETAIL,
                /**
                 * 团队预约详情
                 */
                TEAM_MEMBER_APPOINT_DETAIL,
                /**
                 * 我的团队-成员列表
                 */
                TEAM_MEMBER_LIST,
                /**
                 * IM会话
                 */
                IM_CHAT,
                /**
                 * 进入首页
                 */
                APP_HOME,
                /**
                 * 实名认证
                 */
                USER_PRO_AUTH,
                /**
                 * 钱包
                 */
                MINE_EARNINGS,
                /**
                 * * 提现记录
                 */
                MINE_WITHDRAWS,
                /**
                 * 专家详情
                 */
                EXPERT_ORDER_DETAIL,

                /**
                 * 好友申请
                 */
                FRIEND_APPLY_REQUEST

        };
    }

    /**
     * 上家下单详情
     */
    public static final String ORDER_DETAIL = "orderDetail";
    /**
     * 上家预约详情
     */
    public static final String APPOINT_DETAIL = "appointDetail";
    /**
     * 团队下单详情
     */
    public static final String TEAM_ORDER_DETAIL = "memberOrderDetail";
    /**
     * 团队预约详情
     */
    public static final String TEAM_MEMBER_APPOINT_DETAIL = "memberAppointDetail";
    /**
     * 我的团队-成员列表
     */
    public static final String TEAM_MEMBER_LIST = "memberTeams";
    /**
     * IM会话
     */
    public static final String IM_CHAT = "imChat";
    /**
     * 进入首页
     */
    public static final String APP_HOME = "appHome";
    /**
     * 实名认证
     */
    public static final String USER_PRO_AUTH = "proAuth";
    /**
     * 钱包
     */
    public static final String MINE_EARNINGS = "mineEarnings";
    /**
     * * 提现记录
     */
    public static final String MINE_WITHDRAWS = "mineWithDraws";
    /**
     * 专家详情
     */
    public static final String EXPERT_ORDER_DETAIL = "aideOrderDetail";


    /**
     * 好友申请
     */
    public static final String FRIEND_APPLY_REQUEST = "friendReqs";
}
