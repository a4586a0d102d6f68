/*
 * Holds the app's server addresses and request paths as string constants: host bases, relative API
 * paths, page paths and a few full asset addresses. Most paths carry no host and no leading slash.
 * Many are built as JOIN_URL plus a fixed suffix, so the final string is the prefix followed by
 * the suffix. BASE_URL is the only field that is not final: it starts as the online host and any
 * code in the process can reassign it. Every other field is a compile-time constant, so Java
 * copies its value into each class that reads it, and editing one here means recompiling those
 * classes.
 */
package com.welnozo.android.request;

/**
 * Declares only static fields and no methods, so members are read by class name rather than
 * through an instance.
 */
public class RequestUrl {

    /**
     * Ends with '=', so a code value must go straight after it with no separator; a value
     * containing reserved URL characters would need encoding first.
     */
    public static final String INVITATION_CODE = "tiny?code=";

    /**
     * 访问环境
     */
    public static final String KEY_ENVIRONMENT = "url_environment";
    /**
     * 访问环境字符串
     */
    public static final String KEY_ENVIRONMENT_STR = "url_environment_str";

    /**
     * 线上服务器
     */
    public static final String SERVER_IP_ONLINE = "https://api.example/";
    /**
     * 开发服务器
     */
    public static final String SERVER_IP_DEVELOP = "http://192.168.1.254:8082/";
    /**
     * Second development host. Like the other hosts it ends with '/', while most paths below don't
     * start with one, so concatenating a base and a path gives one slash between them, for example
     * host + LOGIN ending in /estate/agent/v/login.
     */
    public static final String SERVER_IP_DEVELOP_136 = "http://192.168.1.136:8082/";
    /**
     * 测试服务器
     */
    public static final String SERVER_IP_BETA = "https://api.example/";

    /**
     * 服务器地址
     */
    public static String BASE_URL = SERVER_IP_ONLINE;

    /**
     * 正式服、开发服、或者测试服的请求url中间的环境 标记
     */
    public static final String JOIN_URL = "estate/";
    /**
     * A second prefix beside JOIN_URL; in this class only PUSH_TOKEN uses it.
     */
    public static final String JOIN_URL_ = "ds/";

    /**
     * Resolves to "ds//token/getToken", because the prefix ends with '/' and the suffix also
     * starts with one.
     */
    public static final String PUSH_TOKEN = JOIN_URL_ + "/token/getToken";

    /**
     * Lives under app/interior without JOIN_URL, so changing that prefix leaves it untouched.
     */
    public static final String SEARCH_PRODUCT_SUGGEST = "app/interior/loan/product/search/searchProductSuggest";
    public static final String SCB_REGISTER = "app/extra/user/register";

    /**
     * Worked value: JOIN_URL "estate/" plus "agent/v/login" gives "estate/agent/v/login".
     */
    public static final String LOGIN = JOIN_URL + "agent/v/login";
    /**
     * This login path and the one below sit under app/extra/user rather than JOIN_URL, so the
     * login paths come from two separate prefix trees.
     */
    public static final String PHONELOGIN = "app/extra/user/mobileLogin";
    public static final String LOGIN_420 = "app/extra/user/accountLogin";
    public static final String GET_PIC_VERIFY_CODE = JOIN_URL + "agent/v/getPicVerifyCode";
    public static final String SEND_FORGET_PWD_SMS = JOIN_URL + "agent/v/phoneCode";

    /**
     * Shares the app/extra/user prefix with the register and login paths nearby.
     */
    public static final String FORGET_PASS = "app/extra/user/findPassWord";
    //每次发送验证码接口

    public static final String GET_REGISTER_SMS_CODE = JOIN_URL + "agent/getRegisterSmsCode";
    /**
     * These four paths all sit under app/extra/user and are plain literals, so none of them
     * follows changes to JOIN_URL.
     */
    public static final String OPEN_LOGIN = "app/extra/user/openLogin";
    public static final String PHONE_FAST_LOGIN = "app/extra/user/fastLogin";
    public static final String LOGIN_BIND_MOBILE = "app/extra/user/bindMobile";
    public static final String SEND_VALID_CODE_SMS = "app/extra/user/getVerifyCode";

    /**
     * Starts the app/interior/user/info group, which sits beside the app/interior/finance paths
     * below.
     */
    public static final String BIND_BANK_ACCOUNT = "app/interior/user/info/bindBankAccount";
    public static final String BIND_OPEN_PLATFORM = "app/interior/user/info/bindOpenPlatform";
    public static final String MODIFY_PERSONAL_INFO = "app/interior/user/info/modifyInfo";
    public static final String SUBMIT_WITHDRAW_APPLY = "app/interior/finance/with/draw/apply/submitWithDrawApply";
    public static final String LIST_MY_BANK_ACCOUNT = "app/interior/finance/bank/account/getMineBankAccounts";
    /**
     * Takes the same app/interior/finance prefix as the withdraw and bank account paths around it.
     */
    public static final String MINE_EARNING_SUMMARIZE = "app/interior/finance/earnings/mineEarningSummarize";

    public static final String ADD_BANK_ACCOUNT = "app/interior/finance/bank/account/addBankAccount";
    public static final String DELETE_BANK_ACCOUNT = "app/interior/finance/bank/account/deleteBankAccount";
    /*
      产品标签
     */
    public static final String GET_PRODUCT_CONDITION = "app/interior/loan/product/search/getConditions";


    /**
     * Starts at system/, with neither JOIN_URL nor an app/ prefix.
     */
    public static final String Reg = "system/user/v/reg";
    public static final String TOUSERH5REG = JOIN_URL + "agent/v220/user/toUserH5Reg";
    public static final String MODIFICATION_PASSWORD = "app/interior/user/info/modifyPassWord";

    /**
     * Points at an h5 page under agent/h5 rather than a data endpoint under agent/plus.
     */
    public static final String HTML_PAY_TO_UPGRADE_VIP = JOIN_URL + "agent/h5/member/center/v/index";
    //推荐好友
    public static final String LIST_MINE_FRIENDS = JOIN_URL + "agent/plus/system/commission/v/mineTearm";
    //保证金h5页面
    public static final String MINE_PAY_CARD = JOIN_URL + "agent/h5/pay/card/v/index";
    /**
     * The tray paths share "estate/agent/plus/system/tray/". The list path ends at tray/v/list,
     * while the file and folder operations add file/v or folder/v before the action name.
     */
    public static final String LIST_TRAY_FILE = JOIN_URL + "agent/plus/system/tray/v/list";
    public static final String TRAY_ADD_FILE = JOIN_URL + "agent/plus/system/tray/file/v/addTrayFile";

    public static final String TRAY_DELETE_FILE = JOIN_URL + "agent/plus/system/tray/file/v/deleteTrayFile";
    public static final String TRAY_ADD_FOLDER = JOIN_URL + "agent/plus/system/tray/folder/v/addTrayFolder";

    public static final String TRAY_DELETE_FOLDER = JOIN_URL + "agent/plus/system/tray/folder/v/deleteTrayFolder";
    public static final String TRAY_RENAME_FILE = JOIN_URL + "agent/plus/system/tray/file/v/renameTrayFile";


    public static final String TRAY_RENAME_FOLDER = JOIN_URL + "agent/plus/system/tray/folder/v/renameTrayFolder";
    public static final String TRAY_MOVE_FILE = JOIN_URL + "agent/plus/system/tray/file/v/moveTrayFile";


    public static final String TRAY_MOVE_FOLDER = JOIN_URL + "agent/plus/system/tray/folder/v/moveTrayFolder";

    //主页
    public static final String GET_ADVERT = "app/extra/advert/getAdverts";
    /**
     * Uses JOIN_URL, while the two advert paths around it are plain app/extra literals.
     */
    public static final String GET_EXPERT_ADVERTS = JOIN_URL + "agent/advert/v/getAideAdverts";
    public static final String GET_ADVERT_BY_TYPE = "app/extra/advert/getAdvertsByType";
    public static final String SUBMIT_AGENT_LOAN_PRODUCT_NEW_ISSUE = JOIN_URL + "agent/plus/loan/product/issure/v/submitAgentLoanProductNewIssue";
    /**
     * Marked deprecated, so the compiler warns wherever it is referenced; its value still resolves
     * like the others, to an estate/agent/plus/loan/product/pledge path.
     */
    @Deprecated
    public static final String GET_AGENT_LOAN_PRODUCT_NEW_PLEDGE_DETAIL = JOIN_URL + "agent/plus/loan/product/pledge/v/getAgentLoanProductNewPledgeDetail";
    public static final String GET_AGENT_LOAN_PRODUCT_NEW_ISSUE_LIST = JOIN_URL + "agent/plus/loan/product/issure/v/getAgentLoanProductNewIssue";


    /**
     * The pretrial lookups below share "estate/agent/plus/loan/product/pretrial/v/", differing
     * only in the last segment (single, batch, customer and batch customer variants).
     */
    public static final String GET_MY_LOAN_PRODUCT = JOIN_URL + "agent/plus/product/channel/v/getMineProducts";
    public static final String GET_PRETRIAL = JOIN_URL + "agent/plus/loan/product/pretrial/v/getPretrials";
    public static final String GET_BATCH_PRETRIALS = JOIN_URL + "agent/plus/loan/product/pretrial/v/getBatchPretrials";
    public static final String GET_MINE_CUST_PRETRIALS = JOIN_URL + "agent/plus/loan/product/pretrial/v/getMineCustPretrials";
    public static final String GET_MINE_BATCH_CUST_PRETRIALS = JOIN_URL + "agent/plus/loan/product/pretrial/v/getMineBatchCustPretrials";
    public static final String DELETE_FREQWORD = JOIN_URL + "agent/plus/freq/word/v/deleteFreqWord";

    /**
     * A plain app/interior literal amid JOIN_URL paths.
     */
    public static final String FAVORITE_PRODUCT = "app/interior/favorite/product/favoriteProduct";

    // 预登录风险检测页消息
    public static final String APPLY_PRETRIAL_MSG = JOIN_URL + "agent/plus/pretrial/msg/v/applyPretrialMsg";
    // 代理商屏蔽风险检测消息
    public static final String APPLY_PRODUCT_SHIELD = JOIN_URL + "agent/plus/product/shield/v/applyProductShield";
    /**
     * Sits under loan/product/shield/opt, which differs from the product/shield prefix of the line
     * above.
     */
    public static final String PRODUCT_SHIELD_OPTION = JOIN_URL + "agent/plus/loan/product/shield/opt/v/getLoanProductNewShieldOpts";

    /**
     * First of the fin/broker/channel paths, which carry no JOIN_URL prefix.
     */
    public static final String CHANNEL_MANAGER_GET_EASE_CACHE = "fin/broker/channel/im/v/getFriends";
    public static final String CHANNEL_MANAGER_PROFILE_H5 = "home/h5/channel/manager/v/detail";

    /**
     * Resolves to "estate/h5/app/home/v/circle/spark/detail", with no agent/ segment after the
     * prefix.
     */
    public static final String AGENT_CIRCLE_SPEAKS_DETAIL = JOIN_URL + "h5/app/home/v/circle/spark/detail";

    public static final String AGENT_GET_EASE_CACHE = "app/interior/user/em/getUserEms";


    /**
     * Starts the loan/pretrial/v group; the trailing comments on these lines give each path's
     * role.
     */
    public static final String APPLY_PRETRIAL = JOIN_URL + "agent/plus/loan/pretrial/v/applyPretrial";//代理商申请预登录
    public static final String GET_MINE_PRETRIAL_SUMMARIZES = JOIN_URL + "agent/plus/loan/pretrial/v/getMinePretrialSummarizes";//预登录历史记录
    public static final String GET_MINE_PRETRIAL_DETAIL = JOIN_URL + "agent/plus/loan/pretrial/v/getMinePretrialDetail";//预登录详情
    public static final String APPLY_PRETRIAL_AGAIN = JOIN_URL + "agent/plus/loan/pretrial/v/againApplyPretrial";//预登录进行二次申请（进入下一步）
    public static final String AGENT_INVITE_LIST = "app/interior/user/invite/getInvites";
    /**
     * Carries a version number as a path segment after v/, so a new server version means a new
     * constant rather than a parameter.
     */
    public static final String REGISTER_AGENT = JOIN_URL + "agent/v/440/registerAgent";
    public static final String BIND_AGENCY_CODE = "app/interior/user/info/bindReferrer";
    public static final String GET_MINE_BRIEF_INFO = JOIN_URL + "agent/plus/system/agent/v/getMineBriefInfo";
    public static final String RECORD_REGION = JOIN_URL + "agent/plus/system/region/v/recordRegion";//记录经纬度
    public static final String CHECK_LOGIN_STATUS = JOIN_URL + "agent/plus/system/agent/v/examineLoginStatus";//验证登录状态
    /**
     * Another versioned path, with 430 placed between the match/v/ segment and the action name.
     */
    public static final String MATCH_LOAN_PRODUCTS = JOIN_URL + "agent/plus/loan/product/new/match/v/430/matchLoanProducts";//匹配附近搜索产品列表
    public static final String AFFIRM_LOAN_PRETRIAL = JOIN_URL + "agent/plus/loan/pretrial/v/affirmLoanPretrial";//预征件接口
    /**
     * This path and the next two share one archive prefix and differ only in the final action
     * name.
     */
    public static final String GET_PROPERTY_NAME = JOIN_URL + "agent/plus/funder/minsheng/archive/v/getPropertyname";//获取楼盘名称列表
    public static final String GET_BUILDING = JOIN_URL + "agent/plus/funder/minsheng/archive/v/getBuilding";//获取楼宇信息
    public static final String GET_HOUSES = JOIN_URL + "agent/plus/funder/minsheng/archive/v/getHouses";//获取房屋信息
    public static final String AGENT_DELETE_PRETIRAL_RECORD = JOIN_URL + "agent/plus/loan/pretrial/v/deletePretrial";
    public static final String GET_HISTORY_RCMDS = JOIN_URL + "agent/plus/loan/inquiry/v/getHistoryCusts";//获取历史征件客户（历史推荐客户）
    /**
     * The transfer price paths share "estate/agent/plus/tools/transfer/price/v/", and each ends in
     * its own action.
     */
    public static final String QUERY_TRANSFER_PRICE = JOIN_URL + "agent/plus/tools/transfer/price/v/query";//下单试算列表
    public static final String TRANSFER_PRICE_DETAIL = JOIN_URL + "agent/plus/tools/transfer/price/v/detail";//下单试算详情
    public static final String QUERY_TRANSFER_PRICE_FROM_DETAIL = JOIN_URL + "agent/plus/tools/transfer/price/v/updateTax";//詳情页面用戶操作修改申报价等查询数据
    public static final String TRANSFER_PRICE_AUTH_URL = JOIN_URL + "agent/plus/tools/transfer/price/v/getAuthCode";//获取授权链接
    public static final String QUERY_TRANSFER_PRICE_RECORD = JOIN_URL + "agent/plus/tools/transfer/price/v/getMineRecords";//查询下单阶试算记录

    /**
     * The two calculator paths differ only in their final segment.
     */
    public static final String CALCULATE_SAME_BJ = JOIN_URL + "agent/plus/tools/calc/v/samebj";//等额本金
    public static final String CALCULATE_SAME_BX = JOIN_URL + "agent/plus/tools/calc/v/samebx";//等额本息

    /**
     * The friend paths share app/interior/contact/friend; the apply list and the two apply actions
     * add apply/ after it.
     */
    public static final String GET_APPLY_FRIEND_LIST = "app/interior/contact/friend/apply/getApplies";
    public static final String GET_FRIEND_LIST = "app/interior/contact/friend/getFriends";
    public static final String REQUEST_SEND_FRIEND_APPLY = "app/interior/contact/friend/apply/inquiry";
    public static final String REQUEST_AGREE_FRIEND_APPLY = "app/interior/contact/friend/apply/agree";

    /**
     * Sits under loan/inquiry, unlike the consult paths that follow.
     */
    public static final String PRETRIAL_APPLY = JOIN_URL + "agent/plus/loan/inquiry/v/applyInquiry";
    /**
     * Starts with '/', unlike most paths here: plain concatenation with a base ending in '/' gives
     * a doubled slash, while relative-URI resolution treats it as root-relative. Its value is
     * "/estate/agent/plus/loan/consult/v/intelligentApplyConsult", and "/" + JOIN_URL is still a
     * compile-time constant.
     */
    public static final String INTELLIGENT_APPLY_CONSULT = "/" + JOIN_URL + "agent/plus/loan/consult/v/intelligentApplyConsult";
    public static final String NORMAL_APPLY_CONSULT = "/" + JOIN_URL + "agent/plus/loan/consult/v/normalApplyConsult";
    /**
     * Shares the consult/v prefix with the two lines above but has no leading slash.
     */
    public static final String QUICK_APPLY_CONSULT = JOIN_URL + "agent/plus/loan/consult/v/quickApplyConsult";

    public static final String APPLY_INQUIRY_CUSTOMER = "fin/broker/channel/loan/inquiry/customer/v/applyInquiryCustomer";
    /**
     * Written as a literal with a leading slash, unlike the fin/broker/channel paths on either
     * side of it.
     */
    public static final String MANAGER_APPLY_LOAN = "/fin/broker/channel/loan/inquiry/order/v/apply";
    public static final String CHANNEL_MANAGER_GET_INQUIRIES = "fin/broker/channel/im/v/getInquiries";
    public static final String DELETE_CHANNEL_UNIFY_ORDER = "fin/broker/channel/loan/order/unify/v/deleteLoanOrderUnify";
    public static final String GET_CHANNEL_UNIFY_ORDER_LIST = "fin/broker/channel/loan/order/unify/v/getLoanOrderUnifySummarizes";

    /**
     * Leading slash like the consult apply paths above.
     */
    public static final String GET_INTELLIGENT_CONSULT_DETAIL = "/" + JOIN_URL + "agent/plus/loan/consult/v/getIntelligentConsultDetail";
    public static final String GET_MANAGER_ORDER_LIST = "fin/broker/channel/loan/order/unify/v/getLoanOrderUnifys";
    public static final String GET_MANAGER_ORDER_DETAIL = "fin/broker/channel/loan/order/unify/v/getLoanOrderUnifyDetail";
    public static final String LIST_SHARE_USER = JOIN_URL + "agent/plus/system/channel/manager/v/getProductChannelManager";
    public static final String AGENT_EVALUATE_ORDER = JOIN_URL + "agent/plus/loan/order/new/v/evaluateOrder";
    public static final String AGENT_DELETE_ORDER = JOIN_URL + "agent/plus/loan/order/new/v/deleteOrder";
    /**
     * Ends in deleteUnifyOrder, as does DELETE_UNIFY_ORDER below; only the prefix differs,
     * fin/broker/channel here and league/biz/aide there.
     */
    public static final String DELETE_MANAGER_ORDER = "fin/broker/channel/loan/order/unify/v/deleteUnifyOrder";
    public static final String COMPLETE_MANAGER_ORDER_PROGRESS = "fin/broker/channel/loan/order/unify/v/completeOrderProgress";
    public static final String FAILED_MANAGER_ORDER_PROGRESS = "fin/broker/channel/loan/order/unify/v/failOrderProgress";
    /**
     * Uses agent/plus/order/new, while AGENT_EVALUATE_ORDER above uses agent/plus/loan/order/new;
     * the two differ by one segment.
     */
    public static final String EVALUATE_ORDER = JOIN_URL + "agent/plus/order/new/v/evaluateOrder";
    public static final String GET_ORDER_DETAIL = JOIN_URL + "agent/plus/order/new/v/getOrderDetail";
    public static final String DELETE_UNIFY_ORDER = "league/biz/aide/loan/order/unify/v/deleteUnifyOrder";
    public static final String BATCH_APPLY_ORDER = "league/biz/aide/loan/order/unify/v/batchApplyOrder";


    /**
     * Starts the league/biz/aide paths used for channel managers and product briefs.
     */
    public static final String GET_CHANNEL_MANAGER_LIST = "league/biz/aide/loan/product/v/getProductChannelManagers";
    public static final String GET_LOAN_PRODUCT_BRIEF = "league/biz/aide/loan/product/v/getLoanProductBriefs";
    public static final String GET_EXPERT_INDEX = "app/extra/user/expert/index";

    /**
     * Leading slash, unlike the league/biz/aide path on the next line.
     */
    public static final String EXPERT_GET_APPOINTS = "/league/biz/aide/consult/appoint/v/getAppoints";
    /**
     * Holds the same text as GET_LOAN_UNIFY_ORDER_DETAIL further down; the two are separate
     * constants, so editing one does not change the other.
     */
    public static final String EXPERT_GET_ORDER_UNIFY_LOAN_DETAIL = "league/biz/aide/loan/order/unify/v/getLoanOrderUnifyDetail";

    public static final String SUBMIT_PRETRIAL_REPLY = JOIN_URL + "agent/plus/pretrial/channel/v/submitPretrialReply";//用户提交预征件的卡片回复流水
    /**
     * Carries the version segment 450 after v/, while its history and detail siblings below don't.
     */
    public static final String GET_AGENT_PRETRIAL_SUMMARIZES = JOIN_URL + "agent/plus/pretrial/channel/v/450/getAgentPretrialSummarizes";
    public static final String GET_AGENT_HISTORY_PRETRIAL_SUMMARIZES = JOIN_URL + "agent/plus/pretrial/channel/v/getAgentHistoryPretrialSummarizes";
    public static final String GET_AGENT_PRETRIAL_DETAIL = JOIN_URL + "agent/plus/pretrial/channel/v/getAgentPretrialDetail";
    public static final String GET_CHANNEL_MANAGER_BY_PRO_ID = JOIN_URL + "agent/plus/loan/product/pretrial/v/getProductChannels";
    public static final String APPLY_BATCH_PRETRIAL = JOIN_URL + "agent/plus/loan/pretrial/v/applyBatchPretrial";
    public static final String URGE_MINE_PRETRIAL_NOTIFY = JOIN_URL + "agent/plus/loan/pretrial/v/urgeMinePretrialNotify";
    public static final String REPEAL_MIN_PRETRIAL = JOIN_URL + "agent/plus/loan/pretrial/v/repealMinePretrial";//撤回或者重新预征件
    public static final String CHANGE_PHONE = JOIN_URL + "agent/plus/system/agent/v/changePhone";//更换手机号
    public static final String GET_CHANGE_PHONE_AUTHCODE = JOIN_URL + "agent/plus/system/agent/v/getChangePhoneAuthCode";//发送验证码
    public static final String VERIFY_AUTH_CODE = JOIN_URL + "agent/plus/system/agent/v/verifyAuthCode";//验证码
    public static final String VERIFY_IDENTITY_INFO = JOIN_URL + "agent/plus/system/agent/v/verifyIdentityInfo";//验证身份信息
    public static final String SETTINGSAGENTUSERNICKNAME = JOIN_URL + "agent/plus/user/v/settingsAgentUserNickName";//设置用户名
    public static final String GET_EXPERT_DETAIL = JOIN_URL + "agent/plus/loan/product/library/v/getBizAideDetail";// 获取精英数据

    public static final String GET_AGENT_CIRCLE_SPEAKS = JOIN_URL + "agent/plus/system/home/v/getAgentCircleSpeaks";
    /**
     * The three V430 paths here pair with the league/biz/aide completeOrderProgress and
     * failOrderProgress paths. The V430 ones go through JOIN_URL and name the version in the
     * action; the league ones are literals.
     */
    public static final String GET_CHANNEL_ORDER_DETAIL_V430 = JOIN_URL + "agent/plus/order/channel/v/getChannelOrderDetailV430";
    public static final String COMPLETE_ORDER_PROGRESS = "league/biz/aide/loan/order/unify/v/completeOrderProgress";
    public static final String COMPLETE_ORDER_PROGRESS_V430 = JOIN_URL + "agent/plus/order/channel/v/completeOrderProgressV430";
    public static final String FAIL_ORDER_PROGRESS = "league/biz/aide/loan/order/unify/v/failOrderProgress";
    public static final String FAIL_ORDER_PROGRESS_V430 = JOIN_URL + "agent/plus/order/channel/v/failOrderProgressV430";
    public static final String RESERVE_INTERVIEW = JOIN_URL + "agent/plus/order/channel/v/reserveInterView";
    public static final String GET_SYSTEM_FAIL_REASON_LIST = JOIN_URL + "agent/plus/system/fail/reason/v/getSystemReasons";

    /**
     * Appointment detail and list share "estate/agent/plus/loan/inquiry/appoint/v/".
     */
    public static final String GET_AGENT_APPOINT_DETAIL = JOIN_URL + "agent/plus/loan/inquiry/appoint/v/getInquiryAppointDetail";//代理商预约详情
    public static final String GET_AGENT_APPOINT_LIST = JOIN_URL + "agent/plus/loan/inquiry/appoint/v/getAppoints";//代理商预约列表

    /**
     * The order list, detail and count paths share loan/order/new/v, while the repeal path after
     * them drops the loan/ segment.
     */
    public static final String GET_AGENT_ORDER_LIST = JOIN_URL + "agent/plus/loan/order/new/v/getLoanOrders";//    订单列表
    public static final String GET_AGENT_ORDER_DETAIL = JOIN_URL + "agent/plus/loan/order/new/v/getLoanOrderDetail";//    订单详情
    public static final String GET_AGENT_ORDER_COUNT = JOIN_URL + "agent/plus/loan/order/new/v/getLoanOrderCount";//    订单数量角标
    public static final String REPEAL_ORDER = JOIN_URL + "agent/plus/order/new/v/repealOrder";//    订单撤回
    public static final String GET_SYSTEM_COMPLAINS = JOIN_URL + "agent/plus/system/complain/v/getSystemComplains";//    投诉类型列表
    public static final String APPLY_AGENT_COMPLAIN = JOIN_URL + "agent/plus/system/complain/v/applyAgentComplain";//    代理商提交投诉
    public static final String NOTIFY_CUSTOM_SERVICE = JOIN_URL + "agent/plus/system/notify/v/notifyCustomerService";//    报警
    public static final String GET_SHIELD_EASEMOB_GROUPS = JOIN_URL + "agent/plus/system/easemob/group/v/getShieldEaseMobGroups";//    获取环信屏蔽群组列表
    public static final String SHIELD_EASEMOB_GROUP = JOIN_URL + "agent/plus/system/easemob/group/v/shieldEaseMobGroup";//    环信屏蔽群组
    public static final String GET_WEICHAT_SERVICE_QRCODE = JOIN_URL + "agent/plus/system/wei/chat/v/getWeiChatServiceQrCode";//    获取微信公众号二维码
    public static final String UNBIND_WEICHAT = JOIN_URL + "agent/plus/system/wei/chat/v/unBindWeiChat";//    解绑微信公众号
    public static final String GET_AGENT_PRO_AUTH = JOIN_URL + "agent/plus/pro/auth/v/getAgentProAuth";//    查询代理商企业平台认证状态
    public static final String APPLY_AGENT_PRO_AUTH = JOIN_URL + "agent/plus/pro/auth/v/applyAgentProAuth";//    当前代理商申请认证企业平台
    public static final String GET_BIZ_COMPANY = JOIN_URL + "agent/plus/pro/auth/v/getBizs";//    获取企业名称
    public static final String GET_BIZ_REGION = JOIN_URL + "agent/plus/pro/auth/v/getBizRegions";//    获取工商地址
    /**
     * Starts the fin/broker/channel manager block, with rest mode, appointment, inquiry, trail and
     * address paths, all plain literals.
     */
    public static final String ADJUST_MANAGER_REST_MODE = "fin/broker/channel/system/v/adjustRestModel";
    public static final String GET_MANAGER_APPOINT_LIST = "fin/broker/channel/loan/inquiry/appoint/v/getInquiryAppoints";
    public static final String GET_LOAN_INQUIRYS = "fin/broker/channel/loan/inquiry/v/getLoanInquirys";
    public static final String GET_MANAGER_REST_MODE = "fin/broker/channel/system/v/getRestModel";
    public static final String GET_MANAGER_ORDER_CASE = "fin/broker/channel/home/v/getMineOrderCase";
    public static final String GET_MANAGER_APPOINT_DETAIL = "fin/broker/channel/loan/inquiry/appoint/v/getInquiryAppointDetail";
    public static final String GET_INQUIRY_DETAIL = "fin/broker/channel/loan/inquiry/v/getLoanInquiryDetail";
    public static final String MANAGER_APPLY_INQUIRY_TRAIL = "fin/broker/channel/loan/inquiry/trail/v/applyInquiryTrail";
    public static final String MANAGER_CANCEL_APPOINT = "fin/broker/channel/loan/inquiry/appoint/v/cancelInquiryAppoint";
    public static final String GTE_MANAGER_INQUIRY_TRAIL = "fin/broker/channel/loan/inquiry/trail/v/getInquiryTrails";
    public static final String APPLY_INQUIRY_APPOINT = "fin/broker/channel/loan/inquiry/appoint/v/applyInquiryAppoint";
    public static final String GET_APPLY_RECORDS = "fin/broker/channel/loan/inquiry/order/v/getApplyRecords";
    /**
     * The three address paths share loan/inquiry/appoint/address/v and differ in the action.
     */
    public static final String SAVE_APPOINT_ADDRESS = "fin/broker/channel/loan/inquiry/appoint/address/v/saveOrUpdate";
    public static final String GET_APPOINT_ADDRESS = "fin/broker/channel/loan/inquiry/appoint/address/v/getAppointAddress";
    public static final String DELETE_APPOINT_ADDRESS = "fin/broker/channel/loan/inquiry/appoint/address/v/deleteAppointAddress";
    public static final String GET_HISTORY_AGENTS = "fin/broker/channel/loan/inquiry/v/getHistoryAgents";
    public static final String GET_LOAN_COUNT = "fin/broker/channel/loan/pending/v/getLoanCount";
    public static final String GET_LOAN_INQUIRY_MATCH = "fin/broker/channel/loan/inquiry/v/getLoanInquiryMatch";
    public static final String CLOSE_LOAN_INQUIRY = "fin/broker/channel/loan/inquiry/v/closeLoanInquiry";
    public static final String GET_PENDINGS = "fin/broker/channel/loan/pending/v/getPendings";
    public static final String GET_INQUIRY_CUSTOMER = "fin/broker/channel/loan/inquiry/customer/v/getInquiryCustomer";
    /**
     * The only path in this fin/broker block that starts with '/'.
     */
    public static final String GET_CUSTOMER_PROFILE = "/fin/broker/channel/loan/inquiry/profiles/v/getCustomerProfiles";
    /**
     * Starts the app/interior/finance earnings and withdraw paths.
     */
    public static final String GET_EARNINGS_WITHDRAW = "app/interior/finance/earnings/getEarningsWithDraws";
    public static final String GET_MINE_EARNINGS_DETAILS = "app/interior/finance/earnings/getMineEarningsDetails";
    public static final String GET_MINE_EARNINGS_DETAIL = "app/interior/finance/earnings/getMineEarningsDetail";
    /**
     * Same text as GET_WITHDRAW_RECORDS further down; each must be edited on its own.
     */
    public static final String GET_MINE_WITHDRAW_RECORDS = "app/interior/finance/with/draw/apply/getMineWithDrawRecords";
    public static final String GET_MY_WITHDRAWALS_AMOUNT = "app/interior/finance/with/draw/apply/getMineWithDrawalAmount";

    /**
     * Starts a block that mixes league/biz/aide literals with JOIN_URL agent paths; the trailing
     * comments give each one's role.
     */
    public static final String GET_LOAN_ORDER_UNIFY = "league/biz/aide/loan/order/unify/v/getLoanOrderUnifys";                //订单通用接口
    public static final String GET_LOAN_UNIFY_ORDER_DETAIL = "league/biz/aide/loan/order/unify/v/getLoanOrderUnifyDetail";   //订单详情
    public static final String GET_LOAN_ORDER_UNIFY_SUMMARIZES = JOIN_URL + "agent/plus/loan/order/unify/v/getLoanOrderUnifySummarizes";       //订单数据统计接口
    public static final String GET_LOAN_ORDER_UNIFY_CASE = JOIN_URL + "agent/plus/loan/order/unify/v/getLoanOrderUnifyCase";               //订单服务案例
    public static final String DELETE_LOAN_ORDER_UNIFY = JOIN_URL + "agent/plus/loan/order/unify/v/deleteLoanOrderUnify";                    //删除个人，合伙人订单通用接口


    /**
     * The customer pair shares "estate/agent/plus/loan/pretrial/user/identity/v/".
     */
    public static final String GET_MINE_CUSTOMERS = JOIN_URL + "agent/plus/loan/pretrial/user/identity/v/getMineCustomers";
    public static final String DELETE_MINE_CUSTOMER = JOIN_URL + "agent/plus/loan/pretrial/user/identity/v/deleteMineCustomer";


    public static final String GET_PRODUCT_CHANNEL = JOIN_URL + "agent/plus/loan/product/library/v/getProductChannels";

    // 朋友
    public static final String GET_RELATION_SKETCH = "app/interior/contact/friend/home/sketch";
    /**
     * Recommended and filtered experts use different prefixes: contact/friend/home here and
     * user/expert below.
     */
    public static final String GET_RECOMMEND_EXPERT = "app/interior/contact/friend/home/getRecommendUserExperts";
    public static final String GET_FILTER_EXPERT_LIST = "app/interior/user/expert/getUserExperts";
    public static final String GET_EXPERT_FILTER_GROUP = "app/interior/user/expert/filter/getUserFilterGroup";
    public static final String GET_CITIES = "app/interior/region/getCities";
    /**
     * Holds the same text as GET_CITIES, so the two names reach one path.
     */
    public static final String GET_CITIES_UNLOGIN = "app/interior/region/getCities";


    public static final String GET_MINE_TEAM_MEMBER = JOIN_URL + "agent/plus/mine/team/v/getMineTeamMember";
    public static final String GET_MINE_TEAM_MEMBER_DETAIL = JOIN_URL + "agent/plus/mine/team/v/getMineTeamMemberDetail";
    public static final String GET_SPLASH = "app/extra/advert/getSplashs";
    public static final String GET_GROUP_AGENT_LIST_MOBS = JOIN_URL + "agent/plus/system/easemob/v/getGroupAgentEaseMobs";
    public static final String GET_MINE_TEAM_REPORT = JOIN_URL + "agent/plus/mine/team/v/getMineTeamReport";
    /**
     * Ends in getMineBriefInfo like GET_MINE_BRIEF_INFO and PARTNER_HOMEPAGE_INFO; the three
     * differ only in prefix.
     */
    public static final String GET_EXPERT_BRIEF_INFO = "league/biz/aide/mine/v/getMineBriefInfo";
    public static final String GET_CIRCLE_SPEAKS = "app/interior/home/getConsultInfos";
    public static final String EDIT_MINE_TEAM_MEMBER_MARK = JOIN_URL + "agent/plus/mark/v/alterAgentMark";
    public static final String ADD_ERROR_LOG = JOIN_URL + "agent/error/log/v/addNew";

    /**
     * Page paths for the credit card and web loan views sit under app/extra/loan.
     */
    public static final String HTML_CREDIT_CAR_ORDER_LIST = "app/extra/loan/order/credit/card/orderListPage";

    //credit-card
    public static final String LIST_CREDIT_CARDS = "app/extra/loan/product/credit/card/index";
    public static final String WEB_LOAN_INDEX_H5 = "app/extra/loan/product/web/index";

    /**
     * App info, about page and user protocol paths share the app/extra prefix.
     */
    public static final String APPVERSION = "app/extra/app/getAppInfo";
    public static final String ABOUT_US = "app/extra/html/aboutUs";
    public static final String USER_PROTOCOL_URL = "app/extra/html/userProtocol";
    //用户注销
    public static final String LOGINOUT = "app/extra/user/loginOut";
    /**
     * Sits among app/interior paths but goes through JOIN_URL.
     */
    public static final String DELETE_BROWSE_PRODUCT = JOIN_URL + "agent/plus/browse/product/v/deleteBrowseProducts";
    /**
     * Same text as GET_COINCIDE_PRODUCT further down.
     */
    public static final String GET_INTELLIGENT_MATCH_FILTER_LOAN_PRODUCTS = "app/interior/loan/product/getProducts";
    public static final String GET_MINE_FAVORITE_AIDE = JOIN_URL + "agent/plus/favorite/aide/v/getMineFavoriteAides";
    public static final String GET_MINE_FAVORITE_PRODUCTS = "app/interior/mine/getFavoriteProducts";
    /**
     * Carries the version segment 500 after v/.
     */
    public static final String GET_MINE_BROWSE_PRODUCT = JOIN_URL + "agent/plus/system/agent/v/500/getMineBrowseProducts";
    //申请关闭广告页
    public static final String STATISTICS_CLOSE_AVD = "app/extra/advert/stats/closeAdvert";
    /**
     * The open and close advert statistics paths differ only in the final action.
     */
    public static final String STATISTICS_OPEN_AVD = "app/extra/advert/stats/openAdvert";
    public static final String GET_BRIEF_INFO = "app/interior/mine/getUserBrief";
    /**
     * A full address with its own scheme and host, so it is not combined with BASE_URL the way
     * relative paths could be; the same holds for the next line.
     */
    public static final String GET_CREDIT_REPORT_TEMPLATE = "http://images.example/commom/loan-pic-credit.png";
    public static final String GET_LOAN_SUCCESS_PROVE_DEMO = "http://images.example/images/app-images-loan-prove.png";
    public static final String GET_PRODUCT_DETAIL = "app/interior/loan/product/getProductDetail";
    public static final String GET_LEAGUE_BRIEF_INFO = "league/biz/v/getLeagueBizInfo";
    public static final String GET_WORK_BENCH_MENU = JOIN_URL + "agent/plus/system/home/v/getWorkBenchMenu";
    public static final String GET_HOME_MENU = "app/interior/home/getHomeMenu";
    public static final String GET_CONSULT_INFO_DETAIL = "app/extra/home/consult/info/detail";
    public static final String GET_LOAN_TRAIL = "league/biz/aide/home/v/getLoanTrail";
    public static final String FINDSELLHOUSEINFOBYHOUSEID = JOIN_URL + "h5/house/v/findSellHouseInfoByHouseId";
    /**
     * Starts with '/' and is a literal under league/biz/aide/im.
     */
    public static final String GET_SHARE_FRIENDS="/league/biz/aide/im/v/getShareFriends";
    /**
     * Spells "estate/" out rather than using JOIN_URL. It equals JOIN_URL plus its suffix only
     * while JOIN_URL stays "estate/".
     */
    public static final String GET_MINE_TOOL_UNIFY = "estate/agent/plus/tools/unify/v/getToolsUnify";

    /**
     * The media paths share "estate/agent/plus/loan/product/new/media/v/", and the policy paths
     * after them share loan/product/policy/v.
     */
    public static final String GET_PRODUCT_NEW_MEDIA_DETAIL = JOIN_URL + "agent/plus/loan/product/new/media/v/getProductNewMediaDetail";
    public static final String PLAY_PRODUCT_NEW_MEDIA = JOIN_URL + "agent/plus/loan/product/new/media/v/playProductNewMedia";
    public static final String GET_PRODUCT_MEDIA_BY_ID = JOIN_URL + "agent/plus/loan/product/new/media/v/getProductNewMedia";
    public static final String GET_PRODUCT_POLICY = JOIN_URL + "agent/plus/loan/product/policy/v/getProductPolicy";
    public static final String VIEW_PRODUCT_POLICY = JOIN_URL + "agent/plus/loan/product/policy/v/viewProductPolicy";
    public static final String GET_PRODUCT_POLICY_RELEASES = JOIN_URL + "agent/plus/loan/product/policy/v/getHistoryProductPolicies";
    public static final String SUBMIT_CONSULT_FEEDBACK = "league/biz/aide/consult/trail/v/applyConsultTrail";
    public static final String GET_CONSULT_FEEDBACK_LIST = "league/biz/aide/consult/trail/v/getConsultTrails";
    /**
     * Several paths from here down start with '/', both literals and "/" + JOIN_URL ones, mixed in
     * with paths that don't.
     */
    public static final String APPLY_CONSULT_INVITE = "/league/biz/aide/consult/invite/v/applyConsultInvite";
    public static final String GET_EXPERT_REST_MODEL = "league/biz/aide/mine/v/getRestModel";
    public static final String GET_RELEVANCE_CONSULT_APPOINTS = "/"  + JOIN_URL + "agent/plus/loan/consult/appoint/v/getRelevanceConsultAppoints";
    public static final String GET_CONSULT_APPOINT_DETAIL = JOIN_URL + "agent/plus/loan/consult/appoint/v/getConsultAppointDetail";
    public static final String GET_AIDE_CONSULT_INFO = "/" + JOIN_URL + "agent/plus/im/msg/v/getAideConsultInfo";
    public static final String CALC_CHANNEL_MANANGER_RESPONSE_TIME = JOIN_URL + "agent/plus/order/v/replyUnReadOrder";
    public static final String GET_CUSTOMER_ORDERS = "/league/biz/aide/loan/consult/profiles/v/getCustomerOrders";
    public static final String EXPERT_QUICK_APPLY_CONSULT = "/league/biz/aide/im/v/quickApplyConsult";
    /**
     * Three adjustRestModel paths exist: fin/broker/channel/system/v, this league/biz/aide/mine/v
     * one, and the next line.
     */
    public static final String MODIFY_EXPERT_REST_MODEL = "league/biz/aide/mine/v/adjustRestModel";
    /**
     * Resolves to "estate/channel/v/adjustRestModel", with no agent/ segment after the prefix.
     */
    public static final String MODIFY_CHANNEL_REST_STATUS = JOIN_URL + "channel/v/adjustRestModel";
    public static final String CHANGE_CONSULT_STATUS = "/" + JOIN_URL + "agent/plus/loan/consult/v/changeConsultStatus";
    public static final String GET_TEMPLATES = JOIN_URL + "agent/plus/invite/letter/v/getTemplates";
    public static final String GET_APPOINTS = JOIN_URL + "agent/plus/loan/consult/appoint/v/getAppoints";
    /**
     * Like GET_MINE_TOOL_UNIFY, it spells "estate/" out instead of using JOIN_URL.
     */
    public static final String GET_CHANNEL_MANAGER_ADVERTS = "estate/agent/advert/v/getChannelAdverts";

    /**
     * Paths to static html pages under html/activity, with the .html file name included.
     */
    public static final String INVITE_HOW_DEVELOP = "html/activity/invite-how-develop.html";
    public static final String EXPAND_TEAM_HOW_TO_EARN = "html/activity/invite-how-mark-money.html";
    public static final String EXPAND_TEAM_PARTNER_ENQUITY = "html/activity/invite-parnter-enquity.html";
    public static final String EXPAND_TEAM_HOW_TO_SHARE = "html/activity/invite-how-share.html";
    public static final String COUNT_EXPAND_SHARE = JOIN_URL + "agent/plus/system/expand/v/calculateTransponds";
    /**
     * Unlike the html/activity pages above, this one starts with '/'.
     */
    public static final String HTML_HOW_TO_GET_INVITATION_CODE ="/html/activity/invite-how-get-code.html" ;

    /**
     * Static protocol pages under html/protocol.
     */
    public static final String BANK_ACCOUNT_PROTOCOL = "html/protocol/bankaccount_protocol.html";
    public static final String WITHHOLD_PROTOCOL = "html/protocol/withhold_protocol.html";
    //邀请向导链接
    public static final String INVITE_ACTIVITY_RULE = "app/extra/html/inviteFriendRule";


    /**
     * An h5 page under JOIN_URL: "estate/h5/credit/card/schedule/v/home".
     */
    public static final String H5_CREDIT_CARD_SCHEDULE = JOIN_URL + "h5/credit/card/schedule/v/home";


    /**
     * Page paths under app/extra for the invite and web loan order views.
     */
    public static final String H5_REGISTER_OAUTH2 = "app/extra/h5/user/invite/inviteFriend";
    public static final String H5_LOAN_ORDER_WEB = "app/extra/loan/order/web/index";

    public static final String HTML_WITHDRAW_INTRO_EXPLAIN = "html/help/withdraw_intro_explain.html";
    /**
     * Starts with '/home/h5', while PRODUCT_SHARE_URL and CHANNEL_MANAGER_PROFILE_H5 use "home/h5"
     * without the slash.
     */
    public static final String HTML_SERVICE_GUARANTEE = "/home/h5/loan/product/statistics/share/v/serveSecurityPage";
    public static final String HTML_INVITE_AGENT = JOIN_URL + "agent/h5/register/v/invite";
    public static final String CAN_USE_INTELLIGENT_MATCH = JOIN_URL + "agent/plus/system/home/v/canUseIntelligentMatch";
    /**
     * Under fin/partner/h5, a prefix shared only with PARTNER_AUTHOR_PAYMENT_H5.
     */
    public static final String H5_PARTNER_INVITE_RULE = "fin/partner/h5/dues/v/rule";

    //会员中心
    public static final String HTML_VIP_PRIVILEGE = JOIN_URL + "agent/h5/member/ship/fee/v/memberPrivilegeView";
    //合伙人微信公众号授权跳转

    public static final String PARTNER_AUTHOR_PAYMENT_H5 = "fin/partner/h5/dues/v/oauth2";
    /**
     * A full scheme-plus-host value with no trailing '/', unlike the server host constants.
     */
    public static final String WECHAT_PAY_AUTHORIZED_DOMAIN_NAME = "http://pay.example";


    /**
     * Starts the partner block. Most paths are league/biz/partner literals, but the pretrial and
     * team unread paths go through JOIN_URL.
     */
    public static final String PARTNER_HOMEPAGE_INFO = "league/biz/partner/v/getMineBriefInfo";//合伙人首页个人信息
    public static final String PARTNER_HOME_STATISTICS = "league/biz/partner/v/getStatistics";//合伙人统计信息
    public static final String PARTNER_APPLY_CONSULT_TRAIL = "league/biz/partner/inquiry/trail/v/applyTrail";//合伙人申请沟通记录
    public static final String GET_TEAM_APPOINT_LIST = "league/biz/partner/inquiry/appoint/v/getAppoints";//合伙人咨询预约
    public static final String GET_MINE_TEAM_ORDER_DETAIL = "league/biz/partner/order/unify/v/getLoanOrderDetail";//合伙人咨询详情
    public static final String GET_MINE_TEAM_PRETRIAL_DETAIL = JOIN_URL + "agent/plus/mine/team/order/unify/v/getMineTeamLoanPretrialDetail";//合伙人预征件详情
    public static final String GET_MINE_TEAM_ORDER_UNIFY = "league/biz/partner/order/unify/v/getLoanOrders";//合伙人预征件列表
    public static final String GET_TEAM_LOAN_ORDER_UNREADS = "league/biz/partner/order/unify/v/getLoanOrderUnReads";//合伙人信息提示
    public static final String GET_TEAM_PRETRIAL_LIST = JOIN_URL + "agent/plus/pretrial/deputy/v/getLoanPretrialDeputySummarizes";//合伙人预征件列表
    public static final String GET_TEAM_PRETRIAL_HISTORY = JOIN_URL + "agent/plus/pretrial/deputy/v/getHistoryLoanPretrialDeputySummarizes";//合伙人预征件历史记录
    public static final String GET_MINE_TEAM_MEMBER_UNREAD_COUNT = JOIN_URL + "agent/plus/mine/team/v/getMineTeamMemberUnReadCount";//合伙人团队信息
    public static final String GET_TEAM_CONSULT_LIST = "league/biz/partner/inquiry/v/getInquiries";//合伙人咨询积压
    public static final String GET_TEAM_APPOINT_DETAIL = "league/biz/partner/inquiry/appoint/v/getAppointDetail";//合伙人咨询积压预约详情
    public static final String GET_TEAM_CONSULT_TRAILS = "league/biz/partner/inquiry/trail/v/getTrails";//合伙人咨询沟通记录
    public static final String GET_PARTNER_INVITATION_INFO = "league/biz/partner/v/getRecAward";//合伙人邀请信息
    public static final String CONFIRM_INVITATION = "app/interior/user/info/confirmInviteCode";//确认邀请码
    /**
     * Same text as GET_INTELLIGENT_MATCH_FILTER_LOAN_PRODUCTS.
     */
    public static final String GET_COINCIDE_PRODUCT = "app/interior/loan/product/getProducts";//匹配附近搜索产品列表
    /**
     * GET_COINCIDE_PRODUCT_COUNT_500 below holds the same text as this constant.
     */
    public static final String GET_COINCIDE_PRODUCT_COUNT = "app/interior/loan/product/getCount";//匹配产品个数
    public static final String GET_COINCIDE_PRODUCTS_460 = JOIN_URL + "agent/plus/loan/product/pledge/v/460/getCoincideProducts";//附近搜索产品
    public static final String GET_MATCH_RECORD_DETAIL = "app/interior/user/info/getMatchRecord";//获取匹配记录详情
    public static final String GET_COINCIDE_PRODUCT_COUNT_500 = "app/interior/loan/product/getCount";//匹配给用户的产品个数
    public static final String GET_MORE_CONDITIONS_500 = "app/interior/loan/product/search/getMoreConditions";//更多匹配条件
    public static final String GET_HOT_PRODUCT_TAG = "app/interior/loan/product/search/getHotProductTags";//热门产品标签
    public static final String GET_LOAN_AGENCIES = "app/interior/loan/product/search/getLoanAgencies";//贷款机构

    /**
     * This and the next path are "/" + JOIN_URL paths under loan/product/pledge/v, each with a
     * leading slash.
     */
    public static final String GET_MINE_TALKED_AIDES = "/" + JOIN_URL + "agent/plus/loan/product/pledge/v/getMineTalkedAides";//我跟谁聊过

    public static final String GET_SERVICE_CHARGE_BREIF = "/" + JOIN_URL + "agent/plus/loan/product/pledge/v/getServiceChargeBreif";    //获取服务费

    /**
     * Share page and share success callback differ only in the last segment.
     */
    public static final String PRODUCT_SHARE_URL = "home/h5/loan/product/statistics/share/v/index";
    public static final String PRODUCT_SHARE_SUCCESS = "home/h5/loan/product/statistics/share/v/shareSuccess";

    public static final String TOGGLE_FAVORITE_AIDE = JOIN_URL + "agent/plus/favorite/aide/v/toggleFavoriteAide";

    /**
     * Carries the version segment 440 after order/v/.
     */
    public static final String GET_AGENT_ORDERS_WITH_CHANNEL = JOIN_URL + "agent/plus/order/v/440/getAgentOrdersWithChannel";   //带有产品经理的订单列表

    /**
     * Match, match record and info paths under app/interior; save and list records share
     * app/interior/user/info.
     */
    public static final String GET_LOAN_MATCH = "app/interior/loan/match/getLoanMatchs";//贷款匹配
    public static final String GET_MINE_MATCH_RECORDS = "app/interior/user/info/getMatchRecords";//我的匹配记录
    public static final String SAVE_LOAN_MATCH_RECORD = "app/interior/user/info/saveMatchRecord";//保存匹配记录
    public static final String GET_MINE_INFORMATION = "app/interior/user/info/getNewestInfo";//获取我的信息
    public static final String GET_FREQ_WORDS = JOIN_URL + "agent/plus/freq/word/v/getFreqWords";//猜你想问
    public static final String ADD_FREQ_WORD = JOIN_URL + "agent/plus/freq/word/v/addFreqWord";//添加常问问题
    /**
     * JOIN_URL paths for chat accounts, deleting match records and enquiry lists, sitting among
     * app/interior literals.
     */
    public static final String GET_IM_EASE_MOB_ACCOUNTS = JOIN_URL + "agent/plus/im/msg/v/getIMEaseMobAccounts";
    public static final String DELETE_MINE_MATCH_RECODES = JOIN_URL + "agent/plus/system/match/v/deleteMineMatchRecodes";
    public static final String TOOL_ENQUIRY_LIST = JOIN_URL + "agent/plus/tools/enquiry/v/enquiryList";//查询列表

    /**
     * A full image address, used as given rather than joined to a host.
     */
    public static final String COMPANY_LOGO_720P = "https://resources.example/app/images/common/app-logo.png";

    /**
     * Same text as GET_MINE_WITHDRAW_RECORDS above.
     */
    public static final String GET_WITHDRAW_RECORDS = "app/interior/finance/with/draw/apply/getMineWithDrawRecords";

    /**
     * Under fin/broker/channel/loan/inquiry/order, like GET_APPLY_RECORDS.
     */
    public static final String GET_CHANNEL_HISTORY_RCMDS = "fin/broker/channel/loan/inquiry/order/v/getHistoryRcmds";

    /**
     * A page path under app/extra/html, like the about and user protocol pages.
     */
    public static final String USER_PRIVACY_POLICY = "app/extra/html/privacyProtocol";//隐私政策
    public static final String SEND_UNIFY_ORDER_UNREAD_NOTIFY = JOIN_URL + "agent/plus/loan/order/unify/v/sendUnifyOrderUnReadNotify";//催办订单

    /**
     * Under app/interior/user/feedback and, like its app/interior neighbours, does not go through
     * JOIN_URL.
     */
    public static final String USER_FEEDBACK = "app/interior/user/feedback/apply";

}
