/*
 * Gathers the integer and string codes the app uses for statuses, types, roles, menus and server
 * environments, grouped into nested classes by business area such as products, pre-reviews,
 * orders, earnings, users and adverts. Every nested class is only a namespace of static final
 * fields; nothing here keeps state or runs logic. Groups often reuse the same number for unrelated
 * meanings, so a value only makes sense together with the group it came from. The int, boolean and
 * String fields are compile-time constants that Java copies into each class reading them, so a
 * changed value reaches those readers only when they are recompiled.
 */
package com.welnozo.android.function.addition;

public class AppConstant {

    // 后台服务地址
    public static final int[] SERVER_ENVIRONMENT = {0, 1, 2, 3, 4, 5, 1000}; // 可选
    // App是否是调试模式
    public static final boolean IS_DEBUG = false;

    /**
     * The ENVIRONMENT_ codes 0, 1, 2, 3 and 1000 all appear in SERVER_ENVIRONMENT above, which
     * also lists 4 and 5; those two have no named constant in this class. That array is not a
     * compile-time constant: only its reference is final, so its elements are read at run time.
     */
    public static final int ENVIRONMENT_ONLINE = 0; // 线上

    public static final int ENVIRONMENT_BETA = 1; // 沙盒

    public static final int ENVIRONMENT_DEVELOP = 2; // 开发

    public static final int ENVIRONMENT_136 = 3; // 测试

    /**
     * In SERVER_ENVIRONMENT each index from 0 to 5 holds the same number, but index 6 holds this
     * 1000, so that list is not a contiguous range and index does not always equal value.
     */
    public static final int ENVIRONMENT_OTHER = 1000; // 其他

    /*-----------------------------------产品------------------------------------------*/
    public static class Product {
        /**
         * REFUND_WAY_0 to REFUND_WAY_10 form one gap-free range in which each name's suffix equals
         * its value; a code outside 0 to 10 has no constant here.
         */
        public static final int REFUND_WAY_0 = 0; // 先刷后还
        public static final int REFUND_WAY_1 = 1; // 后刷先还
        public static final int REFUND_WAY_2 = 2;
        public static final int REFUND_WAY_3 = 3;
        public static final int REFUND_WAY_4 = 4;
        public static final int REFUND_WAY_5 = 5; // 一刷活期全还
        public static final int REFUND_WAY_6 = 6; // 刷卡后立即审
        public static final int REFUND_WAY_7 = 7; // 免费资料
        public static final int REFUND_WAY_8 = 8; // 无活期
        public static final int REFUND_WAY_9 = 9; // 办卡刷卡不借钱
        public static final int REFUND_WAY_10 = 10; // 全国无开卡

        /**
         * Product types number credit 0, house pledge 1 and car pledge 2, with TYPE_CREDIT
         * declared last; the same three numbers are used by Tag.PRODUCT_TAG_ID_CREDIT, PLEDGE and
         * CAR and by MainMenuType's credit, pledge and car entries.
         */
        public static final int TYPE_PLEDGE_HOUSE = 1; // 房产抵押
        public static final int TYPE_PLEDGE_CAR = 2; // 车辆抵押
        public static final int TYPE_CREDIT = 0; // 信用贷款


        /**
         * 返现模式
         * 0.直接返现 1.红包返现 2.无返现
         */
        public static final int REBATE_MODE_DIRECT = 0; // 直接返现
        public static final int REBATE_MODE_RED_PACKET = 1; // 红包
        public static final int REBATE_MODE_NONE = 2; // 无返现

        /**
         * 返现方式
         * 0.普通返现 1.仅VIP可领取 2.VIP享受更高返现
         */
        public static final int REBATE_TYPE_NORMAL = 0; // 普通返现
        /**
         * REBATE_MODE_ and REBATE_TYPE_ both run 0 to 2 but are separate fields: a stored 1 means
         * red packet as a mode and VIP-only as a type.
         */
        public static final int REBATE_TYPE_ONLY_FOR_VIP = 1; // 仅VIP可领取
        public static final int REBATE_TYPE_HIGHER_FOR_VIP = 2; // VIP享受更高返现

    }

    /*-----------------------------------预审------------------------------------------*/
    public static class Pretrial {

        /**
         * Statuses run from 0 to 9 without gaps, including STATUS_PENDING_CM at 9.
         */
        public static final int STATUS_PENDING = 0; // 待评估
        public static final int STATUS_PASSED = 1; // 评估通过
        public static final int STATUS_REFUSE = 2; // 评估拒绝
        public static final int STATUS_AFFIRM = 3; // 继续办理
        public static final int STATUS_EXPIRED = 4; // 已失效
        public static final int STATUS_REPEAL = 5; // 已撤销
        public static final int STATUS_TIMEOUT_SOON = 6; // 即将过期
        public static final int STATUS_TIMEOUT = 7; // 已过期
        public static final int STATUS_REPEAL_BY_CUSTOMER = 8; // 已取消
        public static final int STATUS_PENDING_CM = 9;

        /**
         * Replies are numbered apart from the statuses above: 0 is pending as a status but passed
         * as a reply.
         */
        public static final int REPLY_PASSED = 0; // 已回复通过
        public static final int REPLY_REFUSE = 1; // 已回复不通过
    }


    /*-----------------------------预审任务----------------------------------------*/

    public static class ExpertOrder {
        public static final int EXPERT_PROGRESS_STATUS_REPLY = 0; // 待处理
        public static final int EXPERT_PROGRESS_STATUS_SUCCEED = 1; // 已处理
        public static final int EXPERT_PROGRESS_STATUS_FAILED = 2; // 放款失败
        public static final int EXPERT_PROGRESS_STATUS_CHECK = 3; // 初审中

        /**
         * Progress steps start at 3 and end at 6, so they share only the value 3 with the progress
         * statuses (0 to 3), where 3 means first review in progress rather than submitting
         * first-review data.
         */
        public static final int EXPERT_ORDER_PROGRESS_API = 3; // 提交初审资料
        public static final int EXPERT_ORDER_PROGRESS_SIGN = 4; // 签约确认
        public static final int EXPERT_ORDER_PROGRESS_LOAN = 5; // 审核放款
        public static final int EXPERT_ORDER_PROGRESS_CHARGE = 6; // 收费结算
    }

    public static final String SERVICE_PHONE_NUM = "0000-00000000";

    // 细分微信和QQ
    public static class SocialPlatform {
        public final static int APP_WX = 0; // 微信
        public final static int APP_QQ = 1; // QQ
        public final static int APP_WB = 2; // 微博
    }

    public static class FriendApply {
        public final static int STATUS_EFFECTIVE = 0;// 好友申请有效(未通过、被拒绝)
        public final static int STATUS_ADDED = 1;// 好友(已经是好友)
        public final static int STATUS_REJECT = 2;// 忽略申请(已拒绝)
        public final static int STATUS_FAILED = 3;// 申请无效
    }

    // 切忌滥用，如果没有很特殊的理由最好避免直接传ID给后台
    public static class Tag {
        /**
         * Tag type ids are not declared in value order: icon 0, range 1, normal 2.
         */
        public final static int TAG_TYPE_ICON = 0;  // 封面标签类型id
        public final static int TAG_TYPE_NORMAL = 2;  // 普通标签类型id
        public final static int TAG_TYPE_RANGE = 1;  // 区间标签类型id

        public final static int SELECT_TYPE_MULTI = 0; //多选标签
        public final static int SELECT_TYPE_SINGLE = 1; //单选标签

        /**
         * The credit, pledge and car tag ids equal Product.TYPE_CREDIT, TYPE_PLEDGE_HOUSE and
         * TYPE_PLEDGE_CAR (0, 1, 2), but the ticket tag is 100 while
         * MainMenuType.TYPE_PRODUCT_TICKET is 3, so a ticket value cannot be passed between the
         * two unchanged.
         */
        public final static int PRODUCT_TAG_ID_CREDIT = 0;  // 信用类型标签
        public final static int PRODUCT_TAG_ID_PLEDGE = 1;  // 物品抵押类型标签
        public final static int PRODUCT_TAG_ID_CAR = 2;  // 车辆抵押类型标签
        /**
         * Its value differs from every other tag id and tag type in this class, so the app-side
         * filter keyed on it does not collide with them.
         */
        public final static int TAG_PRODUCT_TYPE_ID = 999994; // 产品所属标签id （仅用于app端过滤，后台不需要）
        public final static int PRODUCT_TAG_ID_TICKET = 100;  // 票据类型标签
    }

    /*----------------------预审资料服务------------------------*/

    public static class ConsultFeedback {
        /**
         * TYPE_ (0 to 3) and STATUS_ (0 to 4) are independent: TYPE_SUCCESS is 3 but
         * STATUS_SUCCESS is 2, so a shared word does not mean a shared number.
         */
        public final static int TYPE_CONSULT = 0;
        public final static int TYPE_APPOINT = 1;
        public final static int TYPE_FOLLOW = 2;
        public final static int TYPE_SUCCESS = 3;

        public final static int STATUS_CREATE = 0;//待跟进：有跟进信息需要提交
        public final static int STATUS_APPOINT = 1;//未预约：预约资料未发起
        public final static int STATUS_SUCCESS = 2;//未反馈：已预约，待反馈
        public final static int STATUS_APPOINTED = 3;//已预约
        public final static int STATUS_CLOSE = 4;//已取消：顾客通知中
    }

    public static class Consult {
        public final static int CONSULT_KIND_FAST = 0;          //快速咨询(即一期无指定产品咨询）
        public final static int CONSULT_KIND_PRODUCT = 1;       //指定产品咨询
        /**
         * Product types in a consult sit one above Product's own numbering because 0 here means
         * unrestricted: credit is 1 against Product.TYPE_CREDIT 0, house 2 against 1, car 3
         * against 2, so mapping one to the other needs that offset.
         */
        public final static int CONSULT_PRODUCT_TYPE_UNLIMITED = 0;     //无限制产品(常规产品咨询)
        public final static int CONSULT_PRODUCT_TYPE_CREDIT = 1;        //指定信用贷咨询
        public final static int CONSULT_PRODUCT_TYPE_HOUSE = 2;         //指定房产贷咨询
        public final static int CONSULT_PRODUCT_TYPE_CAR = 3;           //指定车抵贷咨询
        public final static int CONSULT_STATUS_WAIT_FEEDBACK = 0;       //待反馈
        public final static int CONSULT_STATUS_WAIT_BOOK = 1;           //待预约
        public final static int CONSULT_STATUS_WAIT_APPLY = 2;          //待申请
        public final static int CONSULT_STATUS_ALREADY_FINISH = 3;      //已完成

        public final static int SERVICE_REQUEST_STATUS_WAIT = 0;        //待处理
        public final static int SERVICE_REQUEST_STATUS_AGREE = 1;       //同意
        public final static int SERVICE_REQUEST_STATUS_REFUSE = 2;      //拒绝
    }

    /*----------------------预审详情                -----------------------*/

    public static class ORDER {
        /**
         * Order types use 7 to 10, a different range from Product types 0 to 2; 7 is credit here
         * but loan agency in MainMenuType, so the group must be known before a value can be read.
         */
        public static final int TYPE_CREDIT = 7;
        public static final int TYPE_PLEDGE = 8;
        public static final int TYPE_PLEDGE_CAR = 9; //车抵
        /**
         * 已废弃
         */
        @Deprecated
        public static final int TYPE_REDEEM = 10;

        /**
         * PARAM_STATUS_ is numbered apart from REAL_STATUS_ below and includes 0 for all orders, a
         * value no REAL_STATUS_ constant uses.
         */
        public static final int PARAM_STATUS_ALL = 0; // 全部订单
        public static final int PARAM_STATUS_WAIT_SIGN = 1; // 待签约
        public static final int PARAM_STATUS_WAIT_LEND = 2; // 待放款
        public static final int PARAM_STATUS_WAIT_RATE = 3; // 待评分
        public static final int PARAM_STATUS_FINISHED = 4; // 已完成

        /**
         * REAL_STATUS_ starts at 1 and skips 2, running 1, 3, 4, 5, 6, 7; no constant here names 0
         * or 2.
         */
        public static final int REAL_STATUS_PENDING = 1; // 待处理
        public static final int REAL_STATUS_HANDING = 3; // 处理中
        public static final int REAL_STATUS_COMPLETED = 4; // 已完成
        public static final int REAL_STATUS_FAILED = 5; // 失败
        public static final int REAL_STATUS_REPEALED = 6; // 已撤销
        public static final int REAL_STATUS_FINISHED = 7; // 已结束

    }


    public static class TeamOrder {
        public static final int ORDER_KIND_REPLAY = 0; // 待跟进
        public static final int ORDER_KIND_APPOINT = 1; // 待预约
        public static final int ORDER_KIND_LOANING = 2; // 审核中
        public static final int ORDER_KIND_LOANED = 3; // 待放款
        public static final int ORDER_KIND_OTHER = 4; // 其他

        public static final int ORDER_STATUS_WATING = 0; // 待跟进
        public static final int ORDER_STATUS_APPROVE_SUCCESS = 1; // 初审通过
        public static final int ORDER_STATUS_APPROVE_FAILED = 2; // 初审不过
        public static final int ORDER_STATUS_PRETRIAL_REPEALED = 3; // 预审已撤销(即A选B不选）
        public static final int ORDER_STATUS_OVERTIME = 4; // 已过期
        public static final int ORDER_STATUS_LOANING = 5; // 审核中
        public static final int ORDER_STATUS_LOANED = 6; // 已放款
        public static final int ORDER_STATUS_FAILED = 7; // 失败
        public static final int ORDER_STATUS_ORDER_REPEALED = 8; // 订单已撤销(即终端主动执行撤销）
        public static final int ORDER_STATUS_END = 9; // 订单已结束

        /**
         * ORDER_TYPE_ is numbered apart from ORDER_KIND_: awaiting loan is 0 here, but
         * ORDER_KIND_LOANED, whose note also reads awaiting loan, is 3.
         */
        public static final int ORDER_TYPE_PENDING_LOAN = 0; // 待放款
        public static final int ORDER_TYPE_PENDING_PAY = 1; // 待收费
        public static final int ORDER_TYPE_ALREADY_FINISH = 2; // 已完成
        public static final int ORDER_TYPE_ALREADY_FAILD = 3; // 已失败
        /**
         * The all entry takes the value right after the last specific type, 4 here; AgentOrder,
         * ChannelConsult, ChannelAppoint and ChannelOrder do the same with 3, 2, 2 and 2, while
         * UnifyOrder.UNIFY_ORDER_ALL is 5 after types ending at 3, and ORDER.PARAM_STATUS_ALL is
         * 0.
         */
        public static final int ORDER_TYPE_ALL = 4; // 全部
    }

    public static class AgentOrder {
        public static final int AGENT_ORDER_TYPE_LEND = 0; // 抢放款
        public static final int AGENT_ORDER_TYPE_PAY = 1; // 抢结算
        public static final int AGENT_ORDER_TYPE_EVALUATION = 2; // 抢评价
        public static final int AGENT_ORDER_TYPE_ALL = 3; // 全部
    }

    public static class Earn {

        /**
         * Earnings types run from 0 to 13 without gaps; EANR_TYPE_FIRST (6) belongs to this range
         * despite its prefix, so a search for EARN_TYPE_ misses it.
         */
        public static final int EARN_TYPE_SUBSIDY = 0;
        public static final int EARN_TYPE_TEAM = 1;
        public static final int EARN_TYPE_LOAN = 2;
        public static final int EARN_TYPE_SERVICE = 3;
        public static final int EARN_TYPE_RC = 4; // 渠道返佣
        public static final int EARN_TYPE_NC = 5; // 分享返佣
        public static final int EANR_TYPE_FIRST = 6;  // 首次分享
        public static final int EARN_TYPE_ELECT_GOLD_AGENT = 7; // 选金代收益
        public static final int EARN_TYPE_REWARD_TASK = 8; // 奖励任务收益
        public static final int EARN_TYPE_INVITE_OFFICIAL = 9; // 邀请代收益
        public static final int EARN_TYPE_INVITE_GOLD = 10; // 邀请黄金代收益

        public static final int EARN_TYPE_ALLOWANCE = 11; // 津贴
        public static final int EARN_TYPE_LEVEL = 12; // 升级
        public static final int EARN_TYPE_PARTNER = 13; // 合伙人

    }

    public static class Tool {
        /**
         * Tool ids run from 1 to 6; none is 0.
         */
        public static final int TOOL_ID_APPOINT = 1;//电店预约
        public static final int TOOL_ID_HOUSE_QUERY = 2;//房产查询
        public static final int TOOL_ID_MORTGAGE = 3;//房贷计算
        public static final int TOOL_ID_TRANSFER_PRICE = 4;//净值计算
        public static final int TOOL_ID_DOC_SEARCH = 5;//资料查询
        public static final int TOOL_ID_HOUSE_PRICE = 6;//房价查询
    }

    // 关于USER的常量
    public static class USER {
        // 关于VERSION

        public static final int VERSION_NORMAL = 0;

        public static final int VERSION_VIP = 1;

        public static final int VERSION_PRO = 2;

        // 认证状态
        public static final int PRO_AUTH_NONE = 0; // 待认证
        public static final int PRO_AUTH_WAIT = 1; // 待审核
        public static final int PRO_AUTH_WAIT_AGAIN = 2; // 待重审
        public static final int PRO_AUTH_UNSUCCESS = 3; // 认证失败
        public static final int PRO_AUTH_SUCCESS = 4; // 认证成功

        public static final int VERIFY_STATUS_NONE = 0; // 未认证

        public static final int VERIFY_STATUS_PERSONAL = 1; // 个人认证
        public static final int VERIFY_STATUS_ENTERPRISE = 2; // 企业认证

        // ROLE
        public static final String USER_ROLE_VIP = "004"; // 黄金代

        /**
         * Role and level codes are zero-padded three-character strings, so they are compared as
         * text with equals: "004" and "4" are different values.
         */
        public static final String USER_ROLE_PARTNER = "005"; // 联合创始人


        // 不同身份用户的前端显示也不一样
        public static final int CHANNEL_VIEW_CHANNEL = 0;  // 渠道代
        public static final int CHANNEL_VIEW_NORMAL = 1;  // 非渠道代


        /**
         * ROLE_ values are ints 0 to 4, an encoding separate from the string roles above:
         * ROLE_PARTNER is 1, while USER_ROLE_PARTNER is "005".
         */
        public static final int ROLE_AGENT = 0;  // 普通代
        public static final int ROLE_PARTNER = 1;  // 精英代
        public static final int ROLE_CHANNEL = 2; // 渠道代
        public static final int ROLE_CHANNEL_PARTNER = 3;//渠道合伙人
        public static final int ROLE_EXPERT = 4; // 专家

        // USER_LEVEL
        public static final String USER_LEVEL_NO_003 = "003"; // L4
        /**
         * Declared from highest to lowest, each level string is one below the level it stands for:
         * "000" is L1 and "003" is L4, so "002" parsed as 2 gives 2 + 1 = L3.
         */
        public static final String USER_LEVEL_NO_002 = "002"; // L3
        public static final String USER_LEVEL_NO_001 = "001"; // L2
        public static final String USER_LEVEL_NO_000 = "000"; // L1
    }

    public static class UnifyOrder {
        public static final int ORDER_STATUS_APPLY = 0; // 待处理
        public static final int ORDER_STATUS_PRIMARY_APPROVE_SUCCESS = 1; // 初始员处理中
        public static final int ORDER_STATUS_PRIMARY_APPROVE_FAILED = 2; // 初始员处理失败
        public static final int ORDER_STATUS_REVOKE = 3; // 已撤销
        public static final int ORDER_STATUS_WAIT_POINT = 4; // 放款员待处理
        public static final int ORDER_STATUS_COMPLETE_POINT = 5; // 放款员已处理
        public static final int ORDER_STATUS_FAILED_POINT = 6; // 放款失败
        public static final int ORDER_STATUS_COMPLETE = 7; // 已完成
        public static final int ORDER_STATUS_EVALUATE = 8; // 已评价

        public static final int UNIFY_TYPE_PRETRIAL = 0; // 预审
        public static final int UNIFY_TYPE_ORDER = 1; // 订单
        public static final int UNIFY_ORDER_TYPE_CONSULT = 0; // 待咨询
        public static final int UNIFY_ORDER_TYPE_APPOINT = 1; // 待预约
        public static final int UNIFY_ORDER_TYPE_ORDER = 2; // 订单
        public static final int UNIFY_ORDER_TYPE_WAIT_APPOINT = 3; // 可预约
        public static final int UNIFY_ORDER_ALL = 5; // 全部

        /**
         * This group is declared out of value order; by value it runs awaiting reply 0,
         * appointment 1, application 2, loan 3 and payment 4. Its 1 matches
         * UNIFY_ORDER_TYPE_APPOINT, while UNIFY_ORDER_TYPE_WAIT_APPOINT is 3, so similar names do
         * not mean equal values.
         */
        public static final int UNIFY_ORDER_WAIT_APPOINTMENT = 1;//待预约
        public static final int UNIFY_ORDER_WAIT_APPLY = 2;     //待申请
        public static final int UNIFY_ORDER_WAIT_LOAN = 3;     //待放款
        public static final int UNIFY_ORDER_WAIT_REPLAY = 0;    //待回复
        public static final int UNIFY_ORDER_WAIT_PAY = 4;    //待收费
    }

    public static class Withdraw {
        // 后台枚举
        public static final int STATUS_HANDLING = 0; // 处理中
        public static final int STATUS_SUCCEEDED = 1; // 成功
        public static final int STATUS_FAILED = 2; // 失败
    }

    public static class ChannelConsult {
        /**
         * CONSULT_TYPE_ and CONSULT_STATUS_ agree on 0 and 1, but 2 is all as a type and cancelled
         * as a status.
         */
        public static final int CONSULT_TYPE_UN_FEEDBACK = 0;//待反馈
        public static final int CONSULT_TYPE_UN_APPOINT = 1;//可预约
        public static final int CONSULT_TYPE_ALL = 2;//全部

        public static final int CONSULT_STATUS_UN_FEEDBACK = 0;//未反馈
        public static final int CONSULT_STATUS_UN_APPOINT = 1;//未预约
        public static final int CONSULT_STATUS_CLOSE = 2;//已取消
        public static final int CONSULT_STATUS_FINISH = 3;//已完成
    }

    public static class ChannelAppoint {

        public static final int APPOINT_TYPE_UN_APPLY = 0;//待申请
        public static final int APPOINT_TYPE_APPLIED = 1;//已申请
        public static final int APPOINT_TYPE_ALL = 2;//全部

        public static final int APPOINT_STATUS_UN_APPLY = 0;//未申请
        public static final int APPOINT_STATUS_APPLIED = 1;//审核中
        public static final int APPOINT_STATUS_APPLY_FAILED = 2;//审核失败
        public static final int APPOINT_STATUS_APPLY_OVERTIME = 3;//审核超时
        public static final int APPOINT_STATUS_APPLY_CANCEL = 4;//审核已撤销
    }

    public static class ChannelOrder {
        /**
         * Declared out of value order: loaning is 0 and chatting is 1. ORDER_STATUS_ 0 also means
         * loaning, but status 3, pretrial, has no type counterpart.
         */
        public static final int ORDER_TYPE_CHATGING = 1;//洽谈中
        public static final int ORDER_TYPE_LOANING = 0;//放款中
        public static final int ORDER_TYPE_ALL = 2;//全部

        public static final int ORDER_STATUS_HANDLING = 0;//放款中
        public static final int ORDER_STATUS_COMPLETE = 1;//放款成功
        public static final int ORDER_STATUS_FAILED = 2;//放款失败
        public static final int ORDER_STATUS_PRETRIAL = 3;//预审
    }

    public static class TodoTask {
        /**
         * Same numbers in the same order as UnifyOrder.UNIFY_ORDER_TYPE_CONSULT, APPOINT and ORDER
         * (0, 1, 2).
         */
        public static final int TODO_TYPE_CONSULT = 0;//待反馈:咨询
        public static final int TODO_TYPE_APPOINT = 1;//待预约:预审
        public static final int TODO_TYPE_ORDER = 2;//待申请: 订单
    }

    public static class MainMenuType {
        /**
         * Menu types run from 0 to 8 without gaps, in declaration order.
         */
        public static final int TYPE_PRODUCT_CREDIT = 0; // 信用
        public static final int TYPE_PRODUCT_PLEDGE = 1; // 抵押
        public static final int TYPE_PRODUCT_CAR = 2; // 车抵
        public static final int TYPE_PRODUCT_TICKET = 3; // 票据
        public static final int TYPE_CREDIT_CARD = 4; // 信用卡
        public static final int TYPE_WEB_LOAN = 5; // 网贷
        public static final int TYPE_PRODUCT_HOME = 6; // 上门服务
        public static final int TYPE_LOAN_AGENCY = 7; // 贷款代理
        public static final int TYPE_WEB_HOUSING = 8; // 房源
    }

    public static class WorkBenchMenuType {
        /**
         * Workbench menu types run from 0 to 10 without gaps, in declaration order; TYPE_MENU_TRAY
         * at 9 is the only one without a note.
         */
        public static final int TYPE_MENU_APPOINT = 0; // 我的预约
        public static final int TYPE_MENU_LOAN = 1; // 贷款
        public static final int TYPE_MENU_CONSULT_LIST = 2; // 咨询
        public static final int TYPE_MENU_APPOINT_RECORD = 3; // 预约记录
        public static final int TYPE_MENU_LOAN_ORDER = 4; // 贷款订单
        public static final int TYPE_MENU_TEAM = 5; // 团队
        public static final int TYPE_MENU_WEB_LOAN_ORDER = 6; // 线上贷款订单
        public static final int TYPE_MENU_CARD_PROGRESS = 7; // 我的办卡
        public static final int TYPE_MENU_TOOL = 8; // 工具
        public static final int TYPE_MENU_TRAY = 9;
        public static final int TYPE_MENU_MANAGER_LOAN_ORDER = 10; // 经理贷款订单
    }

    /*----------------广告相关-----------------------*/
    public static class Advert {
        public static final int ADVERT_TYPE_SPLASH = 0;//首页闪屏
        public static final int ADVERT_TYPE_HOME = 1;//图片轮播
        public static final int ADVERT_TYPE_HOME_PROMPT = 2; //user版升级提示文字
        public static final int ADVERT_TYPE_CREDIT_CARD = 3;//信用卡

        public static final int ADVERT_TYPE_WEB_LOAN = 4;//web贷款
        public static final int ADVERT_TYPE_CREDIT_CARD_RECOMMEND = 5;//信用卡推荐banner

        public static final int ADVERT_TYPE_HOME_BOTTOM = 6; //user版主页底部

        public static final int ADVERT_TYPE_EXPERT_LIST = 7; //专家页产品列表头部

        public static final int ADVERT_URL_TYPE_OTHER = 0;//网页
        public static final int ADVERT_URL_TYPE_APP = 1;//APP页面

        /**
         * Advert type (0 to 7), URL type (0 to 1) and frequency (0 to 2) are separate numberings,
         * so 1 is a home carousel, an in-app page or first-view-only depending on the field it
         * came from.
         */
        public static final int ADVERT_FREQ_TYPE_0 = 0;//同一用户只看一次
        public static final int ADVERT_FREQ_TYPE_1 = 1;//仅首次可见
        public static final int ADVERT_FREQ_TYPE_2 = 2;//每次都可见
    }
}
