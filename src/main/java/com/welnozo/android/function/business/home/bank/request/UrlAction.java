/*
 * Holds the server paths the app requests, as static string constants grouped by feature under the
 * existing section comments. Most values are relative: some start with "ds/", some with
 * "estate/agent/plus/", and some are bare service paths such as "system/", "loan/", "order/" or
 * "myAccount/". A caller must join these to a base address before sending a request. Only BASEURL,
 * WXANJIEBAO, NEW_MAIN_URL, CREDITMANAGER and AppointAcceptance already contain BASEURL. A few
 * values end in "?" or "?uid=", and a few pairs hold identical text, such as ORDERLIST and
 * RXMYORDER, or FREEQUERYDETAIL and ARCHIVEDETAIL.
 */
package com.welnozo.android.function.business.home.bank.request;

import com.welnozo.android.request.RequestUrl;

/**
 * The field order matters. WXANJIEBAO reads isOnline and BASEURL, and CREDITMANAGER and
 * AppointAcceptance read WXANJIEBAO. Java rejects reading a static field by simple name in an
 * initializer above its declaration, so each of these must stay below what it reads.
 */
public class UrlAction {
    /**
     * Public, static and not final. WXANJIEBAO reads it once, when the class is initialized, so
     * assigning it afterwards changes neither WXANJIEBAO nor the strings built from it. Because
     * isOnline is not a constant, WXANJIEBAO is computed at run time rather than inlined into
     * callers.
     */
    public static boolean isOnline = true;

    // APP项目相关接口地址

    public static final String BASEURL = RequestUrl.BASE_URL;

    /**
     * 微信安借宝
     */
    public static final String WXANJIEBAO = isOnline ? BASEURL : BASEURL;

    // 版本更新
    public static final String VERSION = "ds//version/checkVersion";

    /**
     * This text begins most paths in the first half of the class. PAYZHBFRONT, PAYWX and
     * PAYWXFRONT hold exactly the same string.
     */
    public static final String MAIN_URL = "ds/";

    /**
     * Built by concatenation during class initialization, so it already includes the base. A
     * caller must not add BASEURL to it again, unlike the relative "estate/agent/plus/" paths
     * below, which need a base in front.
     */
    public static final String NEW_MAIN_URL = BASEURL + "estate/plus/";

    // 登陆接口
    public static final String LOGIN = "ds//system/user/v/login";

    // 退出登录
    public static final String LOGINOUT = "ds//system/user/v/logout";


    // 快速登陆
    public static final String FASTLOGIN = "system/user/v/phoneLogin";

    // 修改密码 -- 忘记密码
    public static final String Forget = "ds//system/user/v/resetpwd";

    // 应用首页
    public static final String MAINHOMEPAGE = "ds//user/homePage";

    // 注册接口
    public static final String Reg = "system/user/v/reg";

    // 再次注册接口（完善注册）
    public static final String PERFECT = "system/user/v/perfectRegNew";

    // 发送短信接口
    public static final String SENDSMS = "ds//system/user/v/checksendsms";

    // 发送快速登录验证码
    public static final String SENDFASTSMS = "ds//system/user/v/phoneCode";

    // 修改密码
    public static final String MODIFYPWD = "ds//system/user/v/modifypwd";

    // 获取推送token
    public static final String PUSH_TOKEN = "ds//token/getToken";

    // 邀请码
    public static final String INVITATION = "ds//user/v/invitation";

    // 上传头像
    public static final String RXUPDATATOUX = "system/user/v/uploadHeadImg";

    // 修改是否查看邀请
    public static final String ISREAD = "ds//user/v/isRead";

    // 意见反馈
    public static final String FEEDBACK = "ds//tools/feedback/v/add";

    // 获取意见反馈记录表
    public static final String MSGCENTER = "ds//tools/message/v/selMessageAll";

    // 客服电话
    public static final String SUPPORTPHONE = "ds//user/techSupportPhone";

    // 删除意见反馈
    public static final String DELETEMSGCENTER = "ds//tools/message/v/setMessage";

    // 回复信息
    public static final String SENDAIDEMSG = "ds//circle/helper/v/addAnswer";
    // 上传支付宝
    public static final String PAYZHBFRONT = "ds/";
    // 上传微信支付凭证
    public static final String PAYWX = "ds/";
    /**
     * PAYZHBFRONT, PAYWX, PAYWXFRONT and MAIN_URL are equal, so a request sent to any of the four
     * reaches the same address.
     */
    public static final String PAYWXFRONT = "ds/";
    /***********************************
     * 借贷工具--组合贷
     *****************************************/
    // 1. 商业贷款利率
    public static final String DEFAULTRATE = "estate/agent/plus/tools/calc/v/defaultRate";
    // 2. 贷款利率
    public static final String LOANRATE = "/estate/agent/plus/tools/calc/v/baseData";
    // 3.浮动利率选项
    public static final String LOANPERCENT = "estate/agent/plus/tools/calc/v/getLoanPercent";
    // 4. 年限选项
    public static final String LOANYEAR = "estate/agent/plus/tools/calc/v/getLoanYear";
    // 5.计算
    public static final String CALCULATORRATE = "estate/agent/plus/tools/calc/v/calcRate";
    // 6.等额本金
    public static final String SAMEBJ = "estate/agent/plus/tools/calc/v/samebj";
    // 7.等额本息
    public static final String SAMEBX = "estate/agent/plus/tools/calc/v/samebx";

    /***********************************
     * 借贷工具--快速查档
     *****************************************/
    // 从填写查档信息列表查询楼盘
    public static final String SEARCHPROPERTY = "ds/tools/enquiry/v/getPropertyname";
    // 查档信息列表查询楼盘
    public static final String RXSEARCHPROPERTY = "estate/agent/plus/tools/enquiry/v/getPropertyname";
    // 添加查档信息
    public static final String QUERYHOUSE = "ds//tools/enquiry/v/createEnquiry";
    // 添加查档信息-安经纪
    public static final String RXQUERYHOUSE = "estate/agent/plus/tools/enquiry/v/sendEnquiry";
    // 查档记录
    public static final String INQUIRRECORD = "estate/agent/plus/tools/enquiry/v/enquiryList";
    // 从我的查档对比楼盘
    public static final String SEARCHBUILDING = "estate/agent/plus/tools/enquiry/v/getBuilding";
    // 从我的查档对比单元
    public static final String SEARCHROOM = "estate/agent/plus/tools/enquiry/v/getHouses";
    // 根据单元获取合格的银行
    public static final String QUERYBANK = "ds//tools/enquiry/v/getBanks";
    // 根据单元获取支行
    public static final String QUERYBRANCHBACK = "ds//tools/enquiry/v/getSubBanks";
    // 快速查档-查档详情
    public static final String QUERYHOUSEDETAIL = "estate/agent/plus/tools/enquiry/v/enquiryDetail";
    // 我的查档
    public static final String ENQUIRYLIST_ = "estate/agent/plus/user/v/enquiryList";
    // 我的查档详情
    public static final String ENQUIRYDETAIL = "estate/agent/plus/user/v/enquiryDetail";

    // 删除查档记录
    public static final String DELINQUIRY = "estate/agent/plus/tools/enquiry/v/enquiryDel";

    // 自由查档填写查档信息列表
    public static final String FREEQUERYRX = "estate/agent/plus/tools/archive/v/addArchive";

    // 查档结果
    public static final String FREEQUERYDETAIL = "estate/agent/plus/tools/archive/v/getArchiveResult";

    /***********************************
     * 借贷工具--我要贷款
     *****************************************/
    // 家居贷款
    public static final String LOANDECORATE = "ds//decoration/v/page";
    // 家居贷款我要贷款（新）
    public static final String NEWHOMELOAN = "ds//orderExclusiveLoan/v/toDetail";

    // 信用贷款
    public static final String LOANCREDIT = "ds//loanCredit/v/page";
    // 抵押贷款
    public static final String LOANMORTGAGE = "ds//loanPledge/v/page";

    // 存抵贷款
    public static final String CUMULATIVE = "order/secondhandhouse/v/loanAmount";
    // 二手房抵押贷款选择银行
    public static final String USEDMORTGAGEBANK = "ds//sec/v/selProductSecHand";
    // 二手房抵押贷款申请
    public static final String USEDMORTGAGE = "order/secondhandhouse/v/addNew";
    // 二手房抵押贷款期数选择
    public static final String PERIODLOAN = "ds//sec/v/selProduceConfig";

    // 贷款银行
    public static final String LOANLISTBANK = "ds//product/page";

    // 申请贷款 -- 选择银行,输入信息界面
    public static final String APPLYLOAN = "ds//sec/v/addSecHandConfig";

    // 申请贷款详情
    public static final String APPLYLOANSUCCESS = "ds//product/loanType";

    // 我的贷款
    public static final String LOANUSED = "ds//sec/v/page";

    // 我的家居贷款详情
    public static final String LOANDECORATEDETAIL = "ds//decoration/v/findDetail";

    // 返点详情
    public static final String REBATE = "ds//order/foreclosure/v/flDetail";

    // 根据ID查找贷款进度详细信息
    public static final String LOANPROGRESSDETAIL = "ds//sec/v/detail";

    // 我的信用贷款详情
    public static final String LOANCREDITDETAIL = "ds//loanCredit/v/findDetail";

    // 我的抵押贷款详情
    public static final String LOANMORTGAGEDETAIL = "ds//loanPledge/v/findDetail";

    /*****************************************
     * 我的贷款
     ****************************************/
    // 贷款进度列表
    public static final String LOANPROGRESS = "ds//product/v/myLoanProgress";
    // 贷款意见
    public static final String LOANCOMMENT = "ds//product/v/loanAssessComment";

    // 申请贷款

    // 申请家居贷款

    public static final String APPLYDECORATION = "ds//decoration/v/add";

    // 申请信用贷款

    public static final String APPLYCREDIT = "ds//loanCredit/v/add";

    // 申请抵押贷款

    public static final String APPLYMORTGAGE = "ds//loanPledge/v/add";


    // 删除查档
    public static final String DELCHADANG = "estate/agent/plus/tools/archive/v/delArchive";

    // 提交房产评估
    public static final String APPLYESTIMATE = "ds//enquiryAssess/v/addEnquiryAssess";

    // 提交房产评估报告
    public static final String APPLYESTIMATEREPORT = "ds//enquiryAssess/v/report";

    // 查询我的楼盘的估价记录
    public static final String ESTIMATERECORD = "ds//enquiryAssess/v/selEnquiryAssess";

    // 查看评估结果-历史记录
    public static final String ESTIMATEDETAIL = "ds//enquiryAssess/v/selEnquiryAssessDetail";

    // 查档列表
    public static final String CHADANGLIST = "estate/agent/plus/tools/archive/v/findAllArchive";

    // 查档结果
    public static final String CHADANGDETAIL = "ds//tools/archive/v/getArchiveResult";

    /**
     * Sits under the same ds//tools/archive/ prefix as CHADANGDETAIL, but has no "v" segment
     * before its last part, unlike most neighbouring entries.
     */
    public static final String CHADANGYUE = "ds//tools/archive/archiveYue";

    // 提交二次查档
    public static final String AGAINQUREY = "estate/agent/plus/tools/archive/v/addArchiveAgain";

    /**
     * Starts the docSearch group. The add, reAdd, page and detail entries all share
     * estate/agent/plus/tools/docSearch/v/, so moving that service means editing all four
     * constants.
     */
    public static final String DOCSEARCHADD = "estate/agent/plus/tools/docSearch/v/add";

    // 提交二次查档
    public static final String DOCSEARCHREADD = "estate/agent/plus/tools/docSearch/v/reAdd";

    // 我的查档
    public static final String QUERYDOCSEARCH = "estate/agent/plus/tools/docSearch/v/page";

    /**
     * Points at the detail action of the docSearch service, while QUERYDOCSEARCH just above points
     * at its page action.
     */
    public static final String MYDOCSEARCH = "estate/agent/plus/tools/docSearch/v/detail";

    /**
     * Lives under estate/agent/plus/user/v/ rather than tools/docSearch, in the same place as
     * ENQUIRYLIST_, ENQUIRYDETAIL, BOOKINGLIST and ARCHIVELIST.
     */
    public static final String DOCSEARCHLIST = "estate/agent/plus/user/v/docSearchList";

    // 上传所需证件
    public static final String ADDRANSOM = "order/foreclosure/v/addNew";

    // 区域列表
    public static final String LISTAREA = "order/foreclosure/v/listArea";

    // 往期中介查询
    public static final String QUERYTRANSFERPRICE = "estate/agent/plus/tools/transferPrice/v/page";

    // 查询指定城市中介
    public static final String TRANSFERPRICELIST = "estate/agent/plus/user/v/transferPriceList";

    // 提交我的中介
    public static final String TRANSFERPRICE = "estate/agent/plus/tools/transferPrice/add?uid=";

    // 我的中介详情
    public static final String TRANSFERPRICEDETAIL = "estate/agent/plus/tools/transferPrice/v/detail?uid=";

    // 查询预约列表
    public static final String BOOKINGLIST = "estate/agent/plus/user/v/bookingList";

    // 查询档案列表
    public static final String ARCHIVELIST = "estate/agent/plus/user/v/archiveList";

    // 查询档案详情列表
    public static final String ARCHIVEDETAIL = "estate/agent/plus/tools/archive/v/getArchiveResult";

    // 预约
    public static final String APPOINTMENT = "estate/agent/plus/tools/booking/v/bookingEdit?";

    /**
     * RXAPPOINTRECORDLISTDEL ends in the same tools/booking/v/deleteDetails but lacks the
     * estate/agent/plus/ prefix, so the two reach one address only when they are joined to
     * different bases.
     */
    public static final String DELETEDETAILS = "estate/agent/plus/tools/booking/v/deleteDetails";

    /**
     * Ends with "?" like APPOINTMENT, so the caller appends name=value pairs with no leading
     * separator, for example "id=5" gives ...bookingDetail?id=5.
     */
    public static final String APPOINTMENTDETAILS = "estate/agent/plus/tools/booking/v/bookingDetail?";

    // 取消预约
    public static final String RX_APPOINT_CANCEL = "estate/agent/plus/tools/booking/v/cancelBooking";

    // 查询帮助-筛选列表
    public static final String AIDEFILTER = "ds//circle/helper/findHelperType";

    // 查找帮助-添加帮助

    public static final String AIDEHELPE = "ds//circle/helper/v/addHelper";

    // 帮助列表
    public static final String AideList = "ds//circle/helper/findHelperAll";


    /**
     * Uses ds//helper/ rather than the ds//circle/helper/ prefix of the help entries around it;
     * MYHELPDETAIL uses the same shorter prefix.
     */
    public static final String AIDEMSGLIST = "ds//helper/findAllLine";

    // 查找帮助-搜索列表
    public static final String AideSearchList = "ds//circle/helper/search";

    // 我的帮助列表
    public static final String MYHELP = "ds//circle/helper/v/selectMyHelperList";

    // 我的帮助详情
    public static final String MYHELPDETAIL = "ds//helper/v/findMyById";

    /**
     * One of several ds//circle/ paths, with the help, information and speak entries; this one has
     * no "v" segment before page.
     */
    public static final String CIRCLEAUDITORIUM = "ds//circle/speak/page";

    // 材料大全
    public static final String CIRCLEDATUM = "ds//material/page";

    // 首页 最新动态

    public static final String INFORMATIONLIST = "ds//circle/information/list";

    // 币途相关接口
    public static final String CREDITMANAGER = WXANJIEBAO + "/wx/question/v/index";
    // 预约详情-预约受理
    public static final String AppointAcceptance = WXANJIEBAO + "ds/tools/booking/v/bookingAccepted";

    /**
     * Another path under ds//product/, alongside LOANLISTBANK and APPLYLOANSUCCESS; it carries no
     * "v" segment.
     */
    public static final String CONFIGFIELDLIST = "ds//product/configFieldList";

    // 订单列表
    public static final String ORDERLIST = "loan/orderThird/v/getOrderListByUid";


    // 添加评论
    public static final String ORDERADDCOMMENT = "third/v/addComment";


    /**
     * 第三方的 + new 安经纪
     */

    // 验证银行卡

    public static final String RXADDBANK  = "myAccount/validBankCard";

    // 贷款额度设置

    public static final String RXAPPLYLOANLIMIT  = "loan/limit/getLoanLimits";

    // 贷款银行

    public static final String RXAPPLYLOANBANKS  = "loan/bank/getBanks";

    // 代发工资

    public static final String RXAPPLYLOANWAGES  = "loan/payroll/v/getPayrolls";


    // 上传图片

    public static final String RXAPPLYLOANUPIMG  = "tools/uploadImg/uploadImg";

    /**
     * This block of agency queries shares system/agency/v/ and differs only in the action name.
     * None of them carries a ds/ or estate/agent/plus/ part, so they join a base directly.
     */
    public static final String RXGETCOUNTSBYAGENCYID  = "system/agency/v/getCountsByAgencyId";

    /**
     * Same system/agency/v/ prefix; only the getInvitedUserListByAgencyId action differs from the
     * entry above.
     */
    public static final String RXGETINVITEDUSERLISTBYAGENCYID  = "system/agency/v/getInvitedUserListByAgencyId";

    /**
     * Same prefix again, with the order list action. A prefix change must be repeated in every
     * entry of this block.
     */
    public static final String RXGETORDERLISTBYAGENCYID  = "system/agency/v/getOrderListByAgencyId";

    /**
     * The consult list keyed by agency id. RXGETCONSULTLISTBYUID, the last constant in the class,
     * is its counterpart keyed by uid.
     */
    public static final String RXGETCONSULTLISTBYAGENCYID  = "system/agency/v/getConsultListByAgencyId";

    /**
     * Last of the agency-id lookups here; RXISPARTNER further down also uses system/agency/v/.
     */
    public static final String RXGETUSERBYAGENCYID  = "system/agency/v/getUserByAgencyId";

    /**
     * The uid counterparts of the agency lookups use system/user/v/ instead of system/agency/v/,
     * with the same action names ending in ByUid.
     */
    public static final String RXGETCOUNTSBYUID  = "system/user/v/getCountsByUid";

    /**
     * Matches RXGETINVITEDUSERLISTBYAGENCYID except for the service prefix and the ByUid suffix.
     */
    public static final String RXGETINVITEDUSERLISTBYUID  = "system/user/v/getInvitedUserListByUid";

    /**
     * Shares order/assessReport/ with RXCHOICEASSESS and RXASSESSREPORT below. This one and
     * RXASSESSREPORT include a "v" segment, while RXCHOICEASSESS does not.
     */
    public static final String RXASSESSREPORTDETAIL  = "order/assessReport/v/detail";
    /**
     * Sits directly under enquiry/, while the four find lookups below sit under enquiry/v/.
     */
    public static final String RXCOMPANYREPORT  = "enquiry/companyAppEnable";

    //信用贷款
    public static final String RXAPPLYCREDIT  = "loan/credit/v/applyCreditLoan";

    //二手房抵押

    public static final String RXAPPLYMORTGAGE  = "loan/mortgage/v/applyMortgage";

    //新房抵押
    public static final String RXAPPLYCOLLATERAL  = "loan/pledge/v/applyPledge";

    //预约记录

    public static final String RXAPPOINTRECORDLIST  = "estate/agent/plus/tools/booking/v/bookingList";


    /**
     * These four share enquiry/v/find and differ only in the final word, so a change to that
     * prefix must be made in each.
     */
    public static final String RXMARKETBARGAIN  = "enquiry/v/findMarketBargain";
    /**
     * Same enquiry/v/ prefix as the entry above, with the land lookup name.
     */
    public static final String RXLANDBARGAIN  = "enquiry/v/findLandBargain";
    /**
     * Same prefix again, with the network offer lookup name.
     */
    public static final String RXNETWORKOFFER  = "enquiry/v/findNetworkOffer";
    /**
     * Last of the four enquiry/v/ lookups.
     */
    public static final String RXHOUSEIMG  = "enquiry/v/findHouseImg";

    // 删除预约记录

    public static final String RXAPPOINTRECORDLISTDEL  = "tools/booking/v/deleteDetails";


    // 验证真实姓名

    public static final String RXVALIDREALNAME  = "myAccount/validRealName";

    // 验证登录密码

    public static final String RXVALIDREALLOGIN  = "myAccount/validLoginPWD";

    // 设置交易密码

    public static final String RXSETTRANSACTIONPWD  = "myAccount/setDealpassword";


    // 修改交易密码

    public static final String RXUPDATEDEALPWD  = "myAccount/updateDealpassword";
    // 验证交易密码

    public static final String RXVALIDDEALPWD  = "myAccount/validDealPassword";
    // 我的额度 设置

    public static final String RXMINECONFIGURE  = "myAccount/myAccountIndex";

    // 我的额度 交易记录

    public static final String RXTRANSRECORDS  = "myAccount/myTransRecords";

    // 预计收益

    public static final String RXEXPECT  = "myAccount/expectIncomes";


    // 已返点

    public static final String RXSUCCESSFUL  = "myAccount/successIncomes";

    // 提现

    public static final String RXWITHDRAWAPPLY  = "myAccount/withdrawApply";




    /**
     * 订单
     */
    // 获取额度申请 我的订单  中介机构订单

    public static final String RXMYORDER  = "loan/orderThird/v/getOrderListByUid";

    // 详情 公司

    public static final String RXCOMPANYMAN  = "order/foreclosure/v/getCompanyMan";

    // 详情 查询中介订单详情

    public static final String RXMORTGAGEDETAIL  = "loan/orderThird/v/getOrderDetailByOrderNoAndType";

    // 选择报评估公司

    public static final String RXCHOICEASSESS  = "order/assessReport/getCompany";

    // 评估报告提交订单

    public static final String RXASSESSREPORT  = "order/assessReport/v/addNew";

    // 赎楼订单详情

    public static final String RXRANSOMFLOORDETAIL  = "order/foreclosure/v/detail";

    /**
     * 代理人申请
     */

    // 代理人申请

    public static final String RXADDAGENCYAPPLY  = "system/agency/v/addAgencyApply";

    // 查询代理人申请

    public static final String RXFINDAGENCYAPPLY  = "system/agency/v/findAgencyApply";


    /**
     * 勿删
     */

    // 获取二维码到时候根据需求用得着

    public static final String RXQRCODE  = "tools/share/v/qrcode";

    /**
     * Another system/agency/v/ path, joining the agency lookups above.
     */
    public static final String RXISPARTNER  = "system/agency/v/isPartner";

    /**
     * Under circle/advert/ with no ds/ prefix, unlike the other circle paths in the class, which
     * start with ds//circle/.
     */
    public static final String  RXSPLASHSCREEN ="circle/advert/findSP";


    /**
     * Same orderExclusiveLoan/v/ service as NEWHOMELOAN, but without its ds// prefix and with the
     * action saveExclusiveLoan instead of toDetail.
     */
    public static final String  RXHOMELOAN ="orderExclusiveLoan/v/saveExclusiveLoan";



    /**
     * The uid version of RXGETCONSULTLISTBYAGENCYID, reached through system/user/v/ instead of
     * system/agency/v/, like the other ByUid entries.
     */
    public static final String RXGETCONSULTLISTBYUID  = "system/user/v/getConsultListByUid";

}
