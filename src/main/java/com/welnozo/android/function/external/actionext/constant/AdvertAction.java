/*
 * Fixed action names grouped by area: home and link, product, loan, order, earnings, user level
 * and verification, tools and invites, team, the mine section, order status and ability. Only
 * constants live here, so what a value does rests on the code that compares against it. Changing a
 * value changes which strings match while the Java name stays the same.
 */
package com.welnozo.android.function.external.actionext.constant;

public class AdvertAction {
    /**
     * ORDER_DETAIL is "order", while ORDER_ORDER_DETAIL below is "orderDetail"; the two are
     * distinct values.
     */
    public static final String HOME_PAGE = "home";
    public static final String LINK = "link";
    public static final String ORDER_DETAIL = "order";


    /**
     * PRODUCT_DETAIL's value "productDetail" is also the value of MessageAction.ROW_SHARE_PRODUCT.
     */
    public static final String PRODUCT_HOME = "homeProduct";
    public static final String PRODUCT_DETAIL = "productDetail";
    public static final String PRODUCT_INFO_DETAIL = "productInfoDetail";

    public static final String LOAN_WEB = "loanWeb";
    public static final String LOAN_CREDIT_CARD = "loanCreditCard";
    public static final String LOAN_CREDIT = "loanCredit";
    public static final String LOAN_PLEDGE = "loanPledge";
    public static final String LOAN_CAR = "loanCar";

    /**
     * The last three values equal MessageAction's ROW_ORDER_CHANGE_TIP, ROW_ORDER_REPLENISH and
     * ROW_ORDER_REPUBLISH, and "orderDetail" equals NotifyAction.ORDER_DETAIL.
     */
    public static final String ORDER_PROGRESS_NEW = "orderProgressNew";
    public static final String ORDER_ORDER_DETAIL = "orderDetail";
    public static final String ORDER_CHANGE_TIP = "orderChangeTip";
    public static final String ORDER_REPUBLISH = "orderRepublish";
    public static final String ORDER_REPLENISH = "orderReplenish";

    /**
     * Names and values differ here: the income home is "mineEarningsDetails" and the income detail
     * is "earnings". Both are distinct from NotifyAction.MINE_EARNINGS, which is "mineEarnings".
     */
    public static final String EARNING_INCOME_HOME = "mineEarningsDetails";
    public static final String EARNING_INCOME_DETAIL = "earnings";
    public static final String EARNING_EXTRACT_RECORD = "extract";
    public static final String EARNING_MINE_COMMISSION = "mineCommission";
    public static final String EARNING_MINE_COMMISSION_DETAIL = "mineCommissionDetail";


    public static final String USER_LEVEL_UP = "levelUp";
    public static final String IDENTITY_VERIFY = "identityVerify";
    public static final String AGENT_AUTH = "agentAuth";
    public static final String MINE_PAY_CARD = "minePayCard";
    public static final String USER_LEVEL_UP_PAGE = "levelUpPage";
    public static final String USER_GOLD_PRIVILEGE_PAGE = "goldPrivilegePage";

    public static final String TOOL_ARCHIVE_DETAIL = "agentArchiveDetail";
    public static final String INVITE_FRIEND = "inviteFriend";
    public static final String invite_letter_record = "inviteLetterRecord";
    public static final String MESSAGE_CENTER = "messageCenter";

    public static final String TEAM_HOME = "mineTeam";
    public static final String TEAM_MEMBER_LIST = "mineTeamMembers";
    public static final String TEAM_ORDER_ORDER_DETAIL = "orderTeamDetail";
    public static final String TEAM_INVITE_AGENT = "inviteAgent";

    /**
     * MINE_PAGE is the bare "mine"; the others in this group add a suffix to it.
     */
    public static final String MINE_PAGE = "mine";
    public static final String MINE_TRAY = "mineTray";
    public static final String MINE_CUSTOMER = "mineCustomer";
    public static final String MINE_FRIEND = "mineFriend";
    public static final String MINE_FAVORITE = "mineFavorite";
    public static final String MINE_SERVICE = "mineService";

    /**
     * The order status names share no common prefix: "orderMineReplying" and "orderMineAll" sit
     * beside "progressOrders" and "failOrders".
     */
    public static final String MINE_INCOME = "mineIncome";
    public static final String ORDER_STATUS_REPLYING = "orderMineReplying";
    public static final String ORDER_STATUS_PROGRESS = "progressOrders";
    public static final String ORDER_STATUS_FAIL = "failOrders";
    public static final String ORDER_MINE_ALL = "orderMineAll";

    public static final String ABILITY_CREDIT = "abilityCredit";
    public static final String ABILITY_PLEDGE = "abilityPledge";
    public static final String ABILITY_CAR = "abilityCar";
    public static final String ABILITY_RECORD = "abilityRecord";

}
