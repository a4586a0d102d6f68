/*
 * Row keyword values, each described below. Four of them equal AdvertAction values: productDetail,
 * orderChangeTip, orderReplenish and orderRepublish. Changing one here without the matching
 * AdvertAction constant makes the two sets diverge.
 */
package com.welnozo.android.function.external.actionext.constant;

public class MessageAction {
    /**
     * 邀请同行认证、身份认证
     */
    public static final String ROW_APPLY_INQUIRY = "applyInquiry";

    /**
     * 提示信息(系统消息)
     */
    public static final String ROW_IM_CHAT_TIP = "imChatTip";

    /**
     *  根据方案高低进行颜色区分
     */
    public static final String ROW_LOAN_PLAN = "loanPlan";

    /**
     * 服务参数2 关键字 请求支持编号
     */
    public static final String ROW_SERVICE_REQUEST = "requestNumber";

    /**
     * 分享产品
     */
    public static final String ROW_SHARE_PRODUCT = "productDetail";

    /**
     * 未提交所有必须资料 关键字
     */
    public static final String ROW_ORDER_CHANGE_TIP = "orderChangeTip";

    /**
     * 未提交关键字 补充资料
     */
    public static final String ROW_ORDER_REPLENISH = "orderReplenish";

    /**
     *  全部完成 关键字 重新发布
     */
    public static final String ROW_ORDER_REPUBLISH = "orderRepublish";
}
