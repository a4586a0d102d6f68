/*
 * Declares the Retrofit service interface through which the app reaches its backend. Each method
 * binds one relative path to an HTTP verb, and Retrofit generates the implementation at runtime
 * from these annotations. Nearly every method is a form-encoded POST whose fastjson JSONObject,
 * which is a Map, is sent with one form field per entry; for example {"page":1,"size":20} becomes
 * the body page=1&size=20. Most methods return an RxJava Observable of a response wrapper, so the
 * request starts only when something subscribes. The two property-name searches return Call and
 * are run directly with execute or enqueue. Some paths start with a slash and most do not, and URL
 * resolution against the base URL treats those two forms differently.
 */
package com.welnozo.android.request.retrofit;

import com.alibaba.fastjson.JSONObject;
import com.welnozo.android.function.business.home.bank.request.BankInfo;
import com.welnozo.android.function.business.home.bank.request.BuildingInfo;
import com.welnozo.android.function.business.home.bank.request.PropertyInfo;
import com.welnozo.android.function.business.home.bank.request.RoomInfo;
import com.welnozo.android.function.external.easemob.bean.EUser;
import com.welnozo.android.function.external.easemob.bean.EUserInfo;
import com.welnozo.android.request.bean.Address;
import com.welnozo.android.request.bean.AffirmLoanInfo;
import com.welnozo.android.request.bean.AgentCircle;
import com.welnozo.android.request.bean.AgentOrder;
import com.welnozo.android.request.bean.AgentOrderCount;
import com.welnozo.android.request.bean.AgentOrderDetail;
import com.welnozo.android.request.bean.AgentProAuth;
import com.welnozo.android.request.bean.AideConsultInfo;
import com.welnozo.android.request.bean.ApplyLoanResult;
import com.welnozo.android.request.bean.ApplyPretrialResultInfo;
import com.welnozo.android.request.bean.ApplyRecord;
import com.welnozo.android.request.bean.Appoint;
import com.welnozo.android.request.bean.AppointRecordInfo;
import com.welnozo.android.request.bean.BandCardListInfo;
import com.welnozo.android.request.bean.Banner;
import com.welnozo.android.request.bean.BannerInfo;
import com.welnozo.android.request.bean.BaseDataRequestInfo;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.bean.BatchApplySuccess;
import com.welnozo.android.request.bean.BatchPretrialInfo;
import com.welnozo.android.request.bean.BizCompany;
import com.welnozo.android.request.bean.BizRegion;
import com.welnozo.android.request.bean.BooleanResultInfo;
import com.welnozo.android.request.bean.CMPretrialHistoryInfo;
import com.welnozo.android.request.bean.CalculatorDetailInfo;
import com.welnozo.android.request.bean.ChannelHistoricalUser;
import com.welnozo.android.request.bean.ChannelManager;
import com.welnozo.android.request.bean.ChannelManagerBannerInfo;
import com.welnozo.android.request.bean.ChannelOrderUnify;
import com.welnozo.android.request.bean.CoincideProduct;
import com.welnozo.android.request.bean.CoincideProductInfo460;
import com.welnozo.android.request.bean.ConsultCustomerInformation;
import com.welnozo.android.request.bean.ConsultFeedback;
import com.welnozo.android.request.bean.CustomerHistoryOrder;
import com.welnozo.android.request.bean.CustomerProfile;
import com.welnozo.android.request.bean.DocSearchAddInfo;
import com.welnozo.android.request.bean.DoubleResultInfo;
import com.welnozo.android.request.bean.EarningsDetailInfo;
import com.welnozo.android.request.bean.EarningsDetailsInfo;
import com.welnozo.android.request.bean.EaseMobAccount;
import com.welnozo.android.request.bean.EaseMobAccountInfo;
import com.welnozo.android.request.bean.ExpertOrderDetail;
import com.welnozo.android.request.bean.FavoriteProductInfo;
import com.welnozo.android.request.bean.FreeChadangInfo;
import com.welnozo.android.request.bean.FrequentWordInfo;
import com.welnozo.android.request.bean.FriendInfo;
import com.welnozo.android.request.bean.GetAppVersionInfo;
import com.welnozo.android.request.bean.HistoricalUser;
import com.welnozo.android.request.bean.HouseQueryInfo;
import com.welnozo.android.request.bean.InquirRecordInfo;
import com.welnozo.android.request.bean.IntegerResultInfo;
import com.welnozo.android.request.bean.InvitationConfirmInfo;
import com.welnozo.android.request.bean.Invite;
import com.welnozo.android.request.bean.IssueInfo;
import com.welnozo.android.request.bean.LeagueBizInfo;
import com.welnozo.android.request.bean.LoanAgencyInfo;
import com.welnozo.android.request.bean.LoanExpert;
import com.welnozo.android.request.bean.LoanMatchInfo;
import com.welnozo.android.request.bean.LoanOrderUnify;
import com.welnozo.android.request.bean.LoanOrderUnifyCase;
import com.welnozo.android.request.bean.LoanProduct;
import com.welnozo.android.request.bean.LoanTrail;
import com.welnozo.android.request.bean.MainMenu;
import com.welnozo.android.request.bean.ManagerAppoint;
import com.welnozo.android.request.bean.ManagerConsult;
import com.welnozo.android.request.bean.ManagerConsultFeedback;
import com.welnozo.android.request.bean.ManagerOrder;
import com.welnozo.android.request.bean.ManagerOrderCaseInfo;
import com.welnozo.android.request.bean.ManagerTodoTask;
import com.welnozo.android.request.bean.MatchLoanProductInfo;
import com.welnozo.android.request.bean.MatchRecordDetail;
import com.welnozo.android.request.bean.MatchRecordInfo;
import com.welnozo.android.request.bean.Media;
import com.welnozo.android.request.bean.Member;
import com.welnozo.android.request.bean.MineEarningInfo;
import com.welnozo.android.request.bean.NewOrderDetailInfo;
import com.welnozo.android.request.bean.NodeResult;
import com.welnozo.android.request.bean.OrderShareListInfo;
import com.welnozo.android.request.bean.PartnerHomeStatistics;
import com.welnozo.android.request.bean.PartnerHomepage;
import com.welnozo.android.request.bean.PartnerInviteInfo;
import com.welnozo.android.request.bean.PledgeCreditDetailInfo;
import com.welnozo.android.request.bean.PolicyReleaseInfo;
import com.welnozo.android.request.bean.PretrialApplyResult;
import com.welnozo.android.request.bean.PretrialCustomerInfo;
import com.welnozo.android.request.bean.PretrialDetailInfo;
import com.welnozo.android.request.bean.PretrialInfo;
import com.welnozo.android.request.bean.PretrialSummaryCMInfo;
import com.welnozo.android.request.bean.PretrialSummaryInfo;
import com.welnozo.android.request.bean.ProcessingOrder;
import com.welnozo.android.request.bean.ProcessingOrderInfo;
import com.welnozo.android.request.bean.ProductCondition;
import com.welnozo.android.request.bean.ProductCondition500;
import com.welnozo.android.request.bean.ProductConditionInfo;
import com.welnozo.android.request.bean.ProductConditionInfo500;
import com.welnozo.android.request.bean.ProductDetail;
import com.welnozo.android.request.bean.ProductKeywordInfo;
import com.welnozo.android.request.bean.ProductPolicyInfo;
import com.welnozo.android.request.bean.ProductShieldOption;
import com.welnozo.android.request.bean.RefuseReasonInfo;
import com.welnozo.android.request.bean.ServiceCharge;
import com.welnozo.android.request.bean.SmartConsultApplyInfo;
import com.welnozo.android.request.bean.SmartConsultDetail;
import com.welnozo.android.request.bean.SmartMatchDetail;
import com.welnozo.android.request.bean.SmartResultInfo;
import com.welnozo.android.request.bean.SplashInfo;
import com.welnozo.android.request.bean.Statement;
import com.welnozo.android.request.bean.StringResultInfo;
import com.welnozo.android.request.bean.SystemComplainInfo;
import com.welnozo.android.request.bean.Tag;
import com.welnozo.android.request.bean.TeamAppoint;
import com.welnozo.android.request.bean.TeamAppointDetail;
import com.welnozo.android.request.bean.TeamConsult;
import com.welnozo.android.request.bean.TeamConsultFeedback;
import com.welnozo.android.request.bean.TeamMemberInfo;
import com.welnozo.android.request.bean.TeamOrderDetail;
import com.welnozo.android.request.bean.TeamOrderUnify;
import com.welnozo.android.request.bean.TeamOrderUnifyUnreadCount;
import com.welnozo.android.request.bean.TeamPretrialExpireInfo;
import com.welnozo.android.request.bean.TeamPretrialInfo;
import com.welnozo.android.request.bean.TeamReport;
import com.welnozo.android.request.bean.TemplateInfo;
import com.welnozo.android.request.bean.TodoCount;
import com.welnozo.android.request.bean.Tool;
import com.welnozo.android.request.bean.TransferPriceAuthCodeInfo;
import com.welnozo.android.request.bean.TransferPriceDetailInfo;
import com.welnozo.android.request.bean.TrayListInfo;
import com.welnozo.android.request.bean.UnifyOrder;
import com.welnozo.android.request.bean.WithdrawRecord500;
import com.welnozo.android.request.bean.WithdrawRecordInfo;
import com.welnozo.android.request.bean.WorkMenu;
import com.welnozo.android.request.bean.ZPCityInfo;
import com.welnozo.android.request.newbean.ApplyFriendList;
import com.welnozo.android.request.newbean.Expert;
import com.welnozo.android.request.newbean.ExpertFilterGroup;
import com.welnozo.android.request.newbean.Friend;
import com.welnozo.android.request.newbean.RelationSketch;
import com.welnozo.android.request.newbean.User;
import com.welnozo.android.request.newbean.UserBrief;

import java.util.List;

import retrofit.Call;
import retrofit.http.FieldMap;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.QueryMap;

import rx.Observable;

/**
 * 网络请求接口
 */
public interface RetrofitRequest {


    /**
     * 添加提现银行账号
     */
    @FormUrlEncoded
    @POST("app/interior/finance/bank/account/addBankAccount")
    Observable<NodeResult> addBankAccount(@FieldMap JSONObject params);

    /**
     * 查询银行账号
     */
    @FormUrlEncoded
    @POST("app/interior/finance/bank/account/getMineBankAccounts")
    Observable<BandCardListInfo> listMyBankAccount(@FieldMap JSONObject params);

    /**
     * 删除银行账号
     */
    @FormUrlEncoded
    @POST("app/interior/finance/bank/account/deleteBankAccount")
    Observable<BaseResutInfo> deleteBankAccount(@FieldMap JSONObject params);

    /**
     * 记录用户提现申请
     */
    @FormUrlEncoded
    @POST("app/interior/finance/with/draw/apply/submitWithDrawApply")
    Observable<BaseResutInfo> submitWithdrawalsApply(@FieldMap JSONObject params);

    /**
     * 查询可提现的金额
     */
    @FormUrlEncoded
    @POST("app/interior/finance/with/draw/apply/getMineWithDrawalAmount")
    Observable<DoubleResultInfo> getMyWithdrawalsAmount(@FieldMap JSONObject params);


    //注册
    @FormUrlEncoded
    @POST("system/user/v/reg")
    Observable<BaseResutInfo> Register(@FieldMap JSONObject params);


    /**
     * 检查登陆状态
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/system/agent/v/examineLoginStatus")
    Observable<BaseResutInfo> checkLoginStatus(@FieldMap JSONObject params);

    /**
     * 获取image验证码
     */
    @FormUrlEncoded
    @POST("estate/agent/v/getPicVerifyCode")
    Observable<StringResultInfo> getPicVerifyCode(@FieldMap JSONObject params);

    /**
     * 校验验证码
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/system/agent/v/verifyAuthCode")
    Observable<BaseResutInfo> verifyAuthCode(@FieldMap JSONObject params);

    /**
     * 验证身份信息
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/system/agent/v/verifyIdentityInfo")
    Observable<BaseResutInfo> verifyIdentityInfo(@FieldMap JSONObject params);

    /**
     * 获取注册短信验证码接口
     */
    @FormUrlEncoded
    @POST("estate/agent/getRegisterSmsCode")
    Observable<BaseResutInfo> getRegisterSmsCode(@FieldMap JSONObject params);

    //添加查档
    @FormUrlEncoded
    @POST("estate/agent/plus/tools/archive/v/addArchive")
    Observable<FreeChadangInfo> freeQuery(@FieldMap JSONObject params);

    /**
     * 高级查档-发信查档
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/tools/docSearch/v/add")
    Observable<DocSearchAddInfo> docSearch(@FieldMap JSONObject params);


    //经纪人查询记录列表
    @FormUrlEncoded
    @POST("estate/agent/plus/tools/enquiry/v/enquiryList")
    Observable<InquirRecordInfo> enquiryList(@FieldMap JSONObject params);


    /**
     * 高级查档-楼栋接口
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/funder/minsheng/archive/v/getBuilding")
    Observable<BuildingInfo> getBuilding(@FieldMap JSONObject params);

    /**
     * Fetches the signed-in user's brief profile as a BaseDataRequestInfo wrapping UserBrief. The
     * annotation order is swapped compared with its neighbours, which makes no difference because
     * Retrofit reads annotations as a set.
     */
    @POST("app/interior/mine/getUserBrief")
    @FormUrlEncoded
    Observable<BaseDataRequestInfo<UserBrief>> getUserBrief(@FieldMap JSONObject params);

    /**
     * 高级查档-房屋
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/funder/minsheng/archive/v/getHouses")
    Observable<RoomInfo> getHouses(@FieldMap JSONObject params);

    /**
     * 按楼盘名称进行搜索
     *
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/funder/minsheng/archive/v/getPropertyname")
    Call<PropertyInfo> getPropertyName(@FieldMap JSONObject params);

    /**
     * 楼盘名称搜索
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/tools/enquiry/v/getPropertyname")
    Call<PropertyInfo> searchProperty(@FieldMap JSONObject params);

    /**
     * 发送按查档
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/tools/enquiry/v/sendEnquiry")
    Observable<HouseQueryInfo> queryHouse(@FieldMap JSONObject params);

    /**
     * 工商查询
     */
    @FormUrlEncoded
    @POST("enquiry/companyAppEnable")
    Observable<BankInfo> companyReprot(@FieldMap JSONObject params);


    /**
     * 经纪人工作台菜单
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/system/home/v/getWorkBenchMenu")
    Observable<BaseDataRequestInfo<WorkMenu>> getWorkBenchMenu(@FieldMap JSONObject params);

    /**
     * 企业信息
     */
    @FormUrlEncoded
    @POST("order/foreclosure/v/getCompanyMan")
    Observable<BankInfo> CompanyMan(@FieldMap JSONObject params);

    /**
     * 我的团队好友
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/system/commission/v/mineTearm")
    Observable<FriendInfo> listMineFriends(@FieldMap JSONObject params);




    /*-------------------------------------产品查询-----------------------------------------------*/

    /**
     * 获取房贷产品列表
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/loan/product/issure/v/getAgentLoanProductNewIssue")
    Observable<IssueInfo> getAgentLoanProductNewIssueList(@FieldMap JSONObject params);

    /**
     * 获取匹配产品列表
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/loan/product/pledge/v/460/getCoincideProducts")
    Observable<CoincideProductInfo460> getCoincideProducts460(@FieldMap JSONObject params);

    /**
     * 贷款机构筛选条件
     */
    @FormUrlEncoded
    @POST("app/interior/loan/product/search/getLoanAgencies")
    Observable<LoanAgencyInfo> listLoanAgencies(@FieldMap JSONObject params);

    /**
     * 贷款匹配
     */
    @FormUrlEncoded
    @POST("app/interior/loan/match/getLoanMatchs")
    Observable<LoanMatchInfo> getLoanMatch(@FieldMap JSONObject params);

    /**
     * 查看产品的政策
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/loan/product/policy/v/getProductPolicy")
    Observable<ProductPolicyInfo> getProductPolicy(@FieldMap JSONObject params);

    /**
     * 查看产品的政策
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/loan/product/policy/v/viewProductPolicy")
    Observable<BaseDataRequestInfo<String>> viewProductPolicy(@FieldMap JSONObject params);

    /**
     * 历史产品政策发布列表
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/loan/product/policy/v/getHistoryProductPolicies")
    Observable<PolicyReleaseInfo> getProductPolicyReleases(@FieldMap JSONObject params);


    /**
     * 产品屏蔽选项
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/loan/product/shield/opt/v/getLoanProductNewShieldOpts")
    Observable<BaseDataRequestInfo<List<ProductShieldOption>>> getProductShieldOption(@FieldMap JSONObject params);

    /**
     * 通知客服
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/system/notify/v/notifyCustomerService")
    Observable<BaseResutInfo> notifyCustomService(@FieldMap JSONObject params);

    /**
     * 产品频道经理列表
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/loan/product/library/v/getProductChannels")
    Observable<BaseDataRequestInfo<List<List<ChannelManager>>>> getProductChannel(@FieldMap JSONObject params);

    /**
     * 频道经理预约详情
     */
    @FormUrlEncoded
    @POST("fin/broker/channel/loan/inquiry/appoint/v/getInquiryAppointDetail")
    Observable<BaseDataRequestInfo<ManagerAppoint>> getManagerAppointDetail(@FieldMap JSONObject params);

    /**
     * 频道经理预约列表
     */
    @FormUrlEncoded
    @POST("fin/broker/channel/loan/inquiry/appoint/v/getInquiryAppoints")
    Observable<BaseDataRequestInfo<List<ManagerAppoint>>> getManagerAppointList(@FieldMap JSONObject params);

    /**
     * 频道经理咨询反馈
     */
    @FormUrlEncoded
    @POST("fin/broker/channel/loan/inquiry/trail/v/getInquiryTrails")
    Observable<BaseDataRequestInfo<ManagerConsultFeedback>> getManagerConsultFeedback(@FieldMap JSONObject params);

    /**
     * 频道经理工单统计
     */
    @FormUrlEncoded
    @POST("fin/broker/channel/home/v/getMineOrderCase")
    Observable<ManagerOrderCaseInfo> getManagerOrderCase(@FieldMap JSONObject params);

    /**
     * 频道经理工单列表
     */
    @FormUrlEncoded
    @POST("fin/broker/channel/loan/order/unify/v/getLoanOrderUnifys")
    Observable<BaseDataRequestInfo<List<ManagerOrder>>> getManagerOrderList(@FieldMap JSONObject params);

    /**
     * 频道经理工单详情
     */
    @FormUrlEncoded
    @POST("fin/broker/channel/loan/order/unify/v/getLoanOrderUnifyDetail")
    Observable<BaseDataRequestInfo<ExpertOrderDetail>> managerGetOrderDetail(@FieldMap JSONObject params);


    /**
     * 产品频道经理列表
     */
    @FormUrlEncoded
    @POST("league/biz/aide/loan/product/v/getProductChannelManagers")
    Observable<BaseDataRequestInfo<List<ChannelManager>>> getChannelManagerList(@FieldMap JSONObject params);

    /**
     * 历史客户
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/loan/inquiry/v/getHistoryCusts")
    Observable<BaseDataRequestInfo<List<HistoricalUser>>> getHistoryRcmds(@FieldMap JSONObject params);

    /**
     * 历史经纪人
     */
    @FormUrlEncoded
    @POST("fin/broker/channel/loan/inquiry/v/getHistoryAgents")
    Observable<BaseDataRequestInfo<List<ChannelHistoricalUser>>> getHistoryAgents(@FieldMap JSONObject params);

    /**
     * 查看收藏的产品
     */
    @FormUrlEncoded
    @POST("app/interior/mine/getFavoriteProducts")
    Observable<FavoriteProductInfo> getMineFavoriteProducts(@FieldMap JSONObject params);

    /**
     * 收藏产品
     */
    @FormUrlEncoded
    @POST("app/interior/favorite/product/favoriteProduct")
    Observable<BaseResutInfo> favoriteProduct(@FieldMap JSONObject params);

    /**
     * 获取app的版本更新信息
     */
    @FormUrlEncoded
    @POST("app/extra/app/getAppInfo")
    Observable<GetAppVersionInfo> getAppVersion(@FieldMap JSONObject params);


    /**
     * 获取城市信息
     */
    @FormUrlEncoded
    @POST("app/interior/region/getCities")
    Observable<ZPCityInfo> getCityList(@FieldMap JSONObject params);


    /**
     * 解绑微信
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/system/wei/chat/v/unBindWeiChat")
    Observable<BaseResutInfo> unBindWeiChat(@FieldMap JSONObject params);

    /*
     * 广告图片获取
     */
    @FormUrlEncoded
    @POST("app/extra/advert/getAdverts")
    Observable<BannerInfo> getAdvert(@FieldMap JSONObject params);

    /*
    *   支持加载非首页的banner
    * */
    @FormUrlEncoded
    @POST("app/extra/advert/getAdvertsByType")
    Observable<BaseDataRequestInfo<List<Banner>>> getAdvertByType(@FieldMap JSONObject params);

    /*
     *建议反馈
     */
    @FormUrlEncoded
    @POST("app/interior/user/feedback/apply")
    Observable<BaseResutInfo> userFeedback(@FieldMap JSONObject params);

    /*
     *取消预约
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/tools/booking/v/cancelBooking")
    Observable<BaseResutInfo> appointCancel(@FieldMap JSONObject params);

  /*
     *删除预约记录
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/tools/booking/v/deleteDetails")
    Observable<BaseResutInfo> appointRecordListDel(@FieldMap JSONObject params);

    /*
     *预约记录获取
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/tools/booking/v/bookingList")
    Observable<AppointRecordInfo> appointRecordList(@FieldMap JSONObject params);

    /*
    *历史推荐用户列表
    * */
    @FormUrlEncoded
    @POST("fin/broker/channel/loan/inquiry/order/v/getHistoryRcmds")
    Observable<BaseDataRequestInfo<List<ChannelHistoricalUser>>> getChannelHistoryUser(@FieldMap JSONObject params);

    /*
    *频道经理申请贷款
    * */
    @FormUrlEncoded
    @POST("/fin/broker/channel/loan/inquiry/order/v/apply")
    Observable<BaseDataRequestInfo<ApplyLoanResult>> managerApplyLoan(@FieldMap JSONObject params);

    /*
     *闪屏广告
     *
     */
    @FormUrlEncoded
    @POST("app/extra/advert/getSplashs")
    Observable<SplashInfo> getSplash(@FieldMap JSONObject params);


    /*
     *打开闪屏记录
     *
     */
    @FormUrlEncoded
    @POST("app/extra/advert/stats/openAdvert")
    Observable<BaseResutInfo> statisticsOpenAvd(@FieldMap JSONObject params);

    /*
         *关闭闪屏记录
         *
         */
    @FormUrlEncoded
    @POST("app/extra/advert/stats/closeAdvert")
    Observable<BaseResutInfo> statisticsCloseAvd(@FieldMap JSONObject params);

    /*
     *获取微信客服二维码
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/system/wei/chat/v/getWeiChatServiceQrCode")
    Observable<StringResultInfo> getWeiChatServiceQrCode(@FieldMap JSONObject params);

    //专家详情
    @FormUrlEncoded
    @POST("estate/agent/plus/loan/product/library/v/getBizAideDetail")
    Observable<BaseDataRequestInfo<LoanExpert>> getExpertDetail(@FieldMap JSONObject params);

    /*----------------------------------注册登录----------------------------------------------------------*/

    /**
     * 获取验证码
     */
    @GET("app/extra/user/getVerifyCode")
    Observable<BaseResutInfo> sendValidCode(@QueryMap JSONObject params);

    /**
     * 获取修改手机号验证码
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/system/agent/v/getChangePhoneAuthCode")
    Observable<BaseResutInfo> getChangePhoneAuthCode(@FieldMap JSONObject params);

    /**
     * 修改绑定手机号码
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/system/agent/v/changePhone")
    Observable<BaseResutInfo> changePhone(@FieldMap JSONObject params);

    /**
     * 找回密码之前-获取验证码
     */
    @FormUrlEncoded
    @POST("app/extra/user/getVerifyCode")
    Observable<BaseResutInfo> sendForgotValidCode(@FieldMap JSONObject params);

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("app/extra/user/register")
    Observable<BaseDataRequestInfo<User>> register(@FieldMap JSONObject params);

    /**
     * 账号登录
     */
    @FormUrlEncoded
    @POST("app/extra/user/accountLogin")
    Observable<BaseDataRequestInfo<User>> loginWithPassword(@FieldMap JSONObject params);

    /*
     *第三方登录
     */
    @FormUrlEncoded
    @POST("app/extra/user/openLogin")
    Observable<BaseDataRequestInfo<User>> openLogin(@FieldMap JSONObject params);

    /**
     * Logs the session out on the server. Unlike most calls here, the response is parsed as
     * NodeResult, so a caller checks that type's fields rather than BaseResutInfo's.
     */
    @FormUrlEncoded
    @POST("app/extra/user/loginOut")
    Observable<NodeResult> loginOut(@FieldMap JSONObject params);

    /**
     * Binds a third-party platform account to the current user; openLogin above returns a User,
     * while this call returns only a BaseResutInfo status.
     */
    @FormUrlEncoded
    @POST("app/interior/user/info/bindOpenPlatform")
    Observable<BaseResutInfo> bindOpenPlatform(@FieldMap JSONObject params);

    /**
     * 快捷登录
     */
    @FormUrlEncoded
    @POST("app/extra/user/fastLogin")
    Observable<BaseDataRequestInfo<User>> phoneFastLogin(@FieldMap JSONObject params);

    /**
     * 短信登录
     */
    @FormUrlEncoded
    @POST("app/extra/user/mobileLogin")
    Observable<BaseDataRequestInfo<User>> loginWithSms(@FieldMap JSONObject params);

    /**
     * 第三方登录后绑定手机号
     */
    @FormUrlEncoded
    @POST("app/extra/user/bindMobile")
    Observable<BaseDataRequestInfo<User>> loginBindPhone(@FieldMap JSONObject params);

    /**
     * 忘记密码
     */
    @FormUrlEncoded
    @POST("app/extra/user/findPassWord")
    Observable<BaseResutInfo> resetForgotPassword(@FieldMap JSONObject params);

    //经纪人-纠错
    @FormUrlEncoded
    @POST("estate/agent/error/log/v/addNew")
    Observable<BaseResutInfo> addErrorLog(@FieldMap JSONObject params);

    //修改密码
    @FormUrlEncoded
    @POST("app/interior/user/info/modifyPassWord")
    Observable<BaseResutInfo> modificationPassword(@FieldMap JSONObject params);

    /**
     * 记录用户区域
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/system/region/v/recordRegion")
    Observable<BaseResutInfo> recordRegion(@FieldMap JSONObject params);


    /**
     * 举报
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/system/complain/v/applyAgentComplain")
    Observable<BaseResutInfo> applyAgentComplain(@FieldMap JSONObject params);


    //    ------------------------------合伙人升级接口---------------------------------------
    //合伙人主页
    @FormUrlEncoded
    @POST("league/biz/partner/v/getMineBriefInfo")
    Observable<BaseDataRequestInfo<PartnerHomepage>> getPartnerHomepageInfo(@FieldMap JSONObject params);

    //合伙人统计
    @FormUrlEncoded
    @POST("league/biz/partner/v/getStatistics")
    Observable<BaseDataRequestInfo<PartnerHomeStatistics>> getPartnerStatistics(@FieldMap JSONObject params);

    //合伙人邀请信息
    @FormUrlEncoded
    @POST("league/biz/partner/v/getRecAward")
    Observable<BaseDataRequestInfo<PartnerInviteInfo>> getPartnerInviteInfo(@FieldMap JSONObject params);

    //    ------------------------------合伙人升级接口----------------------------------------

    /***
     * 申请添加好友
     */
    @FormUrlEncoded
    @POST("app/interior/contact/friend/apply/inquiry")
    Observable<BaseResutInfo> applyAddFriend(@FieldMap JSONObject params);

    /***
     * 同意申请添加好友
     */
    @FormUrlEncoded
    @POST("app/interior/contact/friend/apply/agree")
    Observable<BaseResutInfo> agreeFriendApply(@FieldMap JSONObject params);

    /***
     * 获取用户好友申请列表
     */
    @FormUrlEncoded
    @POST("app/interior/contact/friend/apply/getApplies")
    Observable<BaseDataRequestInfo<ApplyFriendList>> getApplyFriendList(@FieldMap JSONObject params);

    /***
     * 获取用户好友
     */
    @FormUrlEncoded
    @POST("app/interior/contact/friend/getFriends")
    Observable<BaseDataRequestInfo<List<Friend>>> getFriendList(@FieldMap JSONObject params);

    /***
     * 设置昵称
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/user/v/settingsAgentUserNickName")
    Observable<BaseResutInfo> settingsAgentUserNickName(@FieldMap JSONObject params);

    /***
     * 收藏/取消收藏专家
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/favorite/aide/v/toggleFavoriteAide")
    Observable<BaseResutInfo> toggleFavoriteExpert(@FieldMap JSONObject params);

    /***
     * 好友关系概况
     */
    @FormUrlEncoded
    @POST("app/interior/contact/friend/home/sketch")
    Observable<BaseDataRequestInfo<RelationSketch>> getRelationSketch(@FieldMap JSONObject params);

    /***
     * 推荐专家
     */
    @FormUrlEncoded
    @POST("app/interior/contact/friend/home/getRecommendUserExperts")
    Observable<BaseDataRequestInfo<List<Expert>>> getRecommendExpert(@FieldMap JSONObject params);

    /**
     * Loads the agent's EaseMob user cache as EUserInfo. channelManagerGetEaseCache below parses
     * into the same type, so one renderer can consume both results.
     */
    @FormUrlEncoded
    @POST("app/interior/user/em/getUserEms")
    Observable<EUserInfo> agentGetEaseCache(@FieldMap JSONObject params);


    /**
     * Channel-manager counterpart of agentGetEaseCache. It uses the fin/broker/channel IM path but
     * keeps the same EUserInfo response model.
     */
    @FormUrlEncoded
    @POST("fin/broker/channel/im/v/getFriends")
    Observable<EUserInfo> channelManagerGetEaseCache(@FieldMap JSONObject params);

    /**
     * Lists consultations for the channel manager through the IM path. getLoanInquiries further
     * down returns the same List<ManagerConsult> shape from a different inquiry path, so the two
     * results are interchangeable for display.
     */
    @FormUrlEncoded
    @POST("fin/broker/channel/im/v/getInquiries")
    Observable<BaseDataRequestInfo<List<ManagerConsult>>> channelManagerGetInquiries(@FieldMap JSONObject params);

    /**
     * 产品查询
     */
    @FormUrlEncoded
    @POST("app/interior/loan/product/getProducts")
    Observable<BaseDataRequestInfo<CoincideProduct>> getCoincideProduct500(@FieldMap JSONObject params);

    /**
     * 产品查询数量
     */
    @FormUrlEncoded
    @POST("app/interior/loan/product/getCount")
    Observable<IntegerResultInfo> getCoincideProductCount(@FieldMap JSONObject params);

    /**
     * 筛选项
     */
    @FormUrlEncoded
    @POST("app/interior/loan/product/search/getMoreConditions")
    Observable<ProductConditionInfo500> getMoreConditions500(@FieldMap JSONObject params);

    /**
     * 搜索建议
     */
    @FormUrlEncoded
    @POST("app/interior/loan/product/search/searchProductSuggest")
    Observable<ProductKeywordInfo> listSearchProductSuggestion(@FieldMap JSONObject params);


    /**
     * 搜索筛选条件
     */
    @FormUrlEncoded
    @POST("app/interior/loan/product/search/getConditions")
    Observable<BaseDataRequestInfo<ProductCondition500>> getProductCondition(@FieldMap JSONObject params);

    /**
     * 搜索筛选项条件
     */
    @FormUrlEncoded
    @POST("app/interior/loan/product/search/getMoreConditions")
    Observable<ProductConditionInfo> getMoreConditions(@FieldMap JSONObject params);

    /**
     * 热门关键词
     */
    @FormUrlEncoded
    @POST("app/interior/loan/product/search/getHotProductTags")
    Observable<BaseDataRequestInfo<List<Tag>>> getHotProductKeyword(@FieldMap JSONObject params);

    /**
     * 产品详情
     */
    @FormUrlEncoded
    @POST("app/interior/loan/product/getProductDetail")
    Observable<BaseDataRequestInfo<ProductDetail>> getProductDetail(@FieldMap JSONObject params);

    /**
     * 频道经理调整休息模式
     */
    @FormUrlEncoded
    @POST("fin/broker/channel/system/v/adjustRestModel")
    Observable<BooleanResultInfo> adjustManagerRestModel(@FieldMap JSONObject parmas);


    /**
     * Reads the channel manager's current rest-mode flag as a BooleanResultInfo. It pairs with
     * adjustManagerRestModel just above, which writes the flag on the same
     * fin/broker/channel/system path.
     */
    @FormUrlEncoded
    @POST("fin/broker/channel/system/v/getRestModel")
    Observable<BooleanResultInfo> getManagerRestModel(@FieldMap JSONObject parmas);

    /***
     * 预审申请
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/loan/inquiry/v/applyInquiry")
    Observable<BaseDataRequestInfo<PretrialApplyResult>> pretrialApply(@FieldMap JSONObject parmas);

    /**
     * 提交频道经理IM工单回复
     */
    @FormUrlEncoded
    @POST("fin/broker/channel/loan/inquiry/customer/v/applyInquiryCustomer")
    Observable<BaseDataRequestInfo<String>> applyInquiryCustomer(@FieldMap JSONObject parmas);

    /**
     * 频道经理获取IM工单客户详情
     */
    @FormUrlEncoded
    @POST("fin/broker/channel/loan/inquiry/customer/v/getInquiryCustomer")
    Observable<BaseDataRequestInfo<ConsultCustomerInformation>> getInquiryCustomer(@FieldMap JSONObject parmas);

    /**
     * 频道经理获取IM工单详情
     */
    @FormUrlEncoded
    @POST("fin/broker/channel/loan/inquiry/v/getLoanInquiryDetail")
    Observable<BaseDataRequestInfo<ManagerConsult>> getInquiryDetail(@FieldMap JSONObject parmas);

    /**
     * 频道经理获取IM工单内容
     */
    @FormUrlEncoded
    @POST("fin/broker/channel/loan/inquiry/v/getLoanInquiryMatch")
    Observable<BaseDataRequestInfo<SmartMatchDetail>> getLoanInquiryMatch(@FieldMap JSONObject parmas);

    /**
     * 频道经理申请预约
     */
    @FormUrlEncoded
    @POST("fin/broker/channel/loan/inquiry/appoint/v/applyInquiryAppoint")
    Observable<BaseDataRequestInfo<String>> applyInquiryAppoint(@FieldMap JSONObject parmas);

    /**
     * 取消频道经理预约
     */
    @FormUrlEncoded
    @POST("fin/broker/channel/loan/inquiry/appoint/v/cancelInquiryAppoint")
    Observable<BaseResutInfo> cancelAppointByManager(@FieldMap JSONObject parmas);

    /**
     * 删除频道经理预约地址
     */
    @FormUrlEncoded
    @POST("fin/broker/channel/loan/inquiry/appoint/address/v/deleteAppointAddress")
    Observable<BaseResutInfo> deleteAppointAddress(@FieldMap JSONObject parmas);

    /**
     * 更新频道经理预约地址
     */
    @FormUrlEncoded
    @POST("fin/broker/channel/loan/inquiry/appoint/address/v/saveOrUpdate")
    Observable<BaseResutInfo> saveAppointAddress(@FieldMap JSONObject parmas);

    /**
     * 关闭贷款咨询
     */
    @FormUrlEncoded
    @POST("fin/broker/channel/loan/inquiry/v/closeLoanInquiry")
    Observable<BaseResutInfo> closeLoanInquiry(@FieldMap JSONObject parmas);

    /**
     * 查询预约地址
     */
    @FormUrlEncoded
    @POST("fin/broker/channel/loan/inquiry/appoint/address/v/getAppointAddress")
    Observable<BaseDataRequestInfo<List<Address>>> getAddressList(@FieldMap JSONObject parmas);

    /**
     * 添加频道经理反馈
     */
    @FormUrlEncoded
    @POST("fin/broker/channel/loan/inquiry/trail/v/applyInquiryTrail")
    Observable<BaseResutInfo> applyInquiryTrail(@FieldMap JSONObject parmas);

    /**
     * 待办统计
     */
    @FormUrlEncoded
    @POST("fin/broker/channel/loan/pending/v/getLoanCount")
    Observable<BaseDataRequestInfo<TodoCount>> getTodoCount(@FieldMap JSONObject parmas);

    /**
     * 待办列表
     */
    @FormUrlEncoded
    @POST("fin/broker/channel/loan/pending/v/getPendings")
    Observable<BaseDataRequestInfo<ManagerTodoTask>> getPending(@FieldMap JSONObject parmas);

    /**
     * Lists loan inquiries for the channel manager as List<ManagerConsult>, the same element type
     * as channelManagerGetInquiries and getInquiryDetail, so items from either list can be passed
     * on to detail screens.
     */
    @FormUrlEncoded
    @POST("fin/broker/channel/loan/inquiry/v/getLoanInquirys")
    Observable<BaseDataRequestInfo<List<ManagerConsult>>> getLoanInquiries(@FieldMap JSONObject parmas);

    /*
     *获取群员列表
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/system/easemob/v/getGroupAgentEaseMobs")
    Observable<BaseDataRequestInfo<List<EUser>>> getGroupAgentListMobs(@FieldMap JSONObject params);

    /**
     * 工资单查询
     */
    @FormUrlEncoded
    @POST("loan/payroll/v/getPayrolls")
    Observable<BankInfo> Wages(@FieldMap JSONObject params);

    /**
     * Adds a frequently used word or phrase. deleteFreqWord and getFreqWords share the
     * estate/agent/plus/freq/word/v prefix, so a caller adds or deletes and then reloads the list.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/freq/word/v/addFreqWord")
    Observable<BaseResutInfo> addFreqWord(@FieldMap JSONObject params);

    /**
     * Confirms a loan pretrial and returns AffirmLoanInfo, a dedicated type rather than the
     * BaseResutInfo status that most write calls here use.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/loan/pretrial/v/affirmLoanPretrial")
    Observable<AffirmLoanInfo> affirmLoanPretrial(@FieldMap JSONObject params);

    /**
     * Deletes an agent's loan order under loan/order/new; the response carries only a status in
     * BaseResutInfo.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/loan/order/new/v/deleteOrder")
    Observable<BaseResutInfo> agentDeleteOrder(@FieldMap JSONObject params);

    /**
     * Evaluates an order under estate/agent/plus/loan/order/new. evaluateOrder further down posts
     * to estate/agent/plus/order/new instead, so the two names reach different server paths
     * despite doing similar work.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/loan/order/new/v/evaluateOrder")
    Observable<BaseResutInfo> agentEvaluateOrder(@FieldMap JSONObject params);

    /**
     * Deletes a pretrial record on the loan/pretrial path and returns a BaseResutInfo status.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/loan/pretrial/v/deletePretrial")
    Observable<BaseResutInfo> agetDeletePretrialRecord(@FieldMap JSONObject params);

    /**
     * Submits the agent's professional authentication. The return uses raw BaseDataRequestInfo
     * with no type argument, so its data field has no declared element type and callers must cast
     * if they read it. getAgentProAuth reads the result back as AgentProAuth.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/pro/auth/v/applyAgentProAuth")
    Observable<BaseDataRequestInfo> applyAgentProAuth(@FieldMap JSONObject params);

    /**
     * Submits a batch pretrial. It shares the ApplyPretrialResultInfo response with applyPretrial
     * and applyPretrialAgain, so a single result handler can serve all three.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/loan/pretrial/v/applyBatchPretrial")
    Observable<ApplyPretrialResultInfo> applyBatchPretrial(@FieldMap JSONObject params);

    /**
     * Sends a consult invitation from the aide side and receives a String payload. The path starts
     * with a slash, so it resolves against the base URL differently from the relative paths around
     * it.
     */
    @FormUrlEncoded
    @POST("/league/biz/aide/consult/invite/v/applyConsultInvite")
    Observable<BaseDataRequestInfo<String>> applyConsultInvite(@FieldMap JSONObject params);

    @GET("loan/bank/getBanks")
    Observable<BankInfo> applyLoanBanks();

    /**
     * Plain GET with no parameters for loan limits. It reuses BankInfo as its response model, as
     * applyLoanBanks does.
     */
    @GET("loan/limit/getLoanLimits")
    Observable<BankInfo> applyLoanLimit();

    /**
     * First submission of a pretrial. Resubmission goes through applyPretrialAgain on the
     * againApplyPretrial path, with the same result type.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/loan/pretrial/v/applyPretrial")
    Observable<ApplyPretrialResultInfo> applyPretrial(@FieldMap JSONObject params);

    /**
     * Resubmits a pretrial via againApplyPretrial and parses the reply as the same
     * ApplyPretrialResultInfo used by applyPretrial.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/loan/pretrial/v/againApplyPretrial")
    Observable<ApplyPretrialResultInfo> applyPretrialAgain(@FieldMap JSONObject params);

    /**
     * Applies a product shield for the agent. The options a caller can choose from come from
     * getProductShieldOption, declared earlier in this interface.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/product/shield/v/applyProductShield")
    Observable<BaseResutInfo> applyProductShield(@FieldMap JSONObject params);

    /**
     * Submits several unify orders in one call on the aide path and returns BatchApplySuccess
     * inside the BaseDataRequestInfo wrapper.
     */
    @FormUrlEncoded
    @POST("league/biz/aide/loan/order/unify/v/batchApplyOrder")
    Observable<BaseDataRequestInfo<BatchApplySuccess>> batchApplyOrder(@FieldMap JSONObject params);

    /**
     * Binds a bank account through the user/info path. This is a separate endpoint from
     * addBankAccount under finance/bank/account.
     */
    @FormUrlEncoded
    @POST("app/interior/user/info/bindBankAccount")
    Observable<BaseResutInfo> bindBankAccount(@FieldMap JSONObject params);

    /**
     * Binds a referrer by invitation code and returns the refreshed User, so a caller can replace
     * its cached user object with the result.
     */
    @FormUrlEncoded
    @POST("app/interior/user/info/bindReferrer")
    Observable<BaseDataRequestInfo<User>> bindInvitationCode(@FieldMap JSONObject params);

    /**
     * Lists bookings under estate/agent/plus/user/v. It parses into AppointRecordInfo, the same
     * type as appointRecordList, which uses the tools/booking path.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/user/v/bookingList")
    Observable<AppointRecordInfo> bookingList(@FieldMap JSONObject params);

    /**
     * Reports a reply to an unread order on the order/v path; only a BaseResutInfo status comes
     * back.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/order/v/replyUnReadOrder")
    Observable<BaseResutInfo> calcChannelManagerResponseTime(@FieldMap JSONObject params);

    /**
     * Runs the loan calculator on the samebj path. calculateSameBx differs only in that final path
     * segment, and both return CalculatorDetailInfo, so one results view can show either.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/tools/calc/v/samebj")
    Observable<CalculatorDetailInfo> calculateSameBj(@FieldMap JSONObject params);

    /**
     * Companion to calculateSameBj that posts to samebx, with the same CalculatorDetailInfo
     * response.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/tools/calc/v/samebx")
    Observable<CalculatorDetailInfo> calculateSameBx(@FieldMap JSONObject params);

    /**
     * Asks whether intelligent matching is available and answers with a BooleanResultInfo.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/system/home/v/canUseIntelligentMatch")
    Observable<BooleanResultInfo> canUseIntelligentMatch(@FieldMap JSONObject params);

    /**
     * Changes a consult's status and returns a String payload. The path has a leading slash,
     * unlike most paths in this interface.
     */
    @FormUrlEncoded
    @POST("/estate/agent/plus/loan/consult/v/changeConsultStatus")
    Observable<BaseDataRequestInfo<String>> changeConsultStatus(@FieldMap JSONObject params);

    /**
     * Marks an order's progress complete on the league/biz/aide path. completeManagerOrderProgress
     * and completeOrderProgressV430 do the same on the channel-manager and agent paths, so choose
     * the method by the caller's role.
     */
    @FormUrlEncoded
    @POST("league/biz/aide/loan/order/unify/v/completeOrderProgress")
    Observable<BaseResutInfo> completeExpertOrderProgress(@FieldMap JSONObject params);

    /**
     * Channel-manager variant of completing order progress, on
     * fin/broker/channel/loan/order/unify; it returns a BaseResutInfo status.
     */
    @FormUrlEncoded
    @POST("fin/broker/channel/loan/order/unify/v/completeOrderProgress")
    Observable<BaseResutInfo> completeManagerOrderProgress(@FieldMap JSONObject params);

    /**
     * Agent-side completion of order progress on the order/channel V430 path. It mirrors
     * failOrderProgressV430 further down.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/order/channel/v/completeOrderProgressV430")
    Observable<BaseResutInfo> completeOrderProgressV430(@FieldMap JSONObject params);

    /**
     * Checks an invitation code before binding and returns InvitationConfirmInfo.
     * bindInvitationCode on the same user/info prefix performs the binding itself.
     */
    @FormUrlEncoded
    @POST("app/interior/user/info/confirmInviteCode")
    Observable<InvitationConfirmInfo> confirmInvitation(@FieldMap JSONObject params);

    /**
     * Counts a share or forward on the system/expand path; the reply is only a status.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/system/expand/v/calculateTransponds")
    Observable<BaseResutInfo> countExpandShare(@FieldMap JSONObject params);

    /**
     * Deletes items from the browsing history that getBrowserProducts lists.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/browse/product/v/deleteBrowseProducts")
    Observable<BaseResutInfo> deleteBrowseProduct(@FieldMap JSONObject params);

    /**
     * Deletes a unify order on the channel-manager deleteLoanOrderUnify path. deleteOrderUnify
     * posts to the same final segment under estate/agent/plus, which is a different server path.
     */
    @FormUrlEncoded
    @POST("fin/broker/channel/loan/order/unify/v/deleteLoanOrderUnify")
    Observable<BaseResutInfo> deleteChannelUnifyOrder(@FieldMap JSONObject params);

    /**
     * Removes a frequently used word; callers reload through getFreqWords to see the change.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/freq/word/v/deleteFreqWord")
    Observable<BaseResutInfo> deleteFreqWord(@FieldMap JSONObject params);

    /**
     * Deletes a unify order on the fin/broker/channel deleteUnifyOrder path. deleteUnifyOrder
     * below uses the same final segment under league/biz/aide.
     */
    @FormUrlEncoded
    @POST("fin/broker/channel/loan/order/unify/v/deleteUnifyOrder")
    Observable<BaseResutInfo> deleteManagerOrder(@FieldMap JSONObject params);

    /**
     * Deletes one of the agent's pretrial customers, the entries that getMineCustomers returns.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/loan/pretrial/user/identity/v/deleteMineCustomer")
    Observable<BaseResutInfo> deleteMineCustomer(@FieldMap JSONObject params);

    /**
     * Deletes match records from the list that getMineMatchRecords returns; the path spells the
     * last segment as deleteMineMatchRecodes.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/system/match/v/deleteMineMatchRecodes")
    Observable<BaseResutInfo> deleteMineMatchRecodes(@FieldMap JSONObject params);

    /**
     * Agent-side deletion of a unify order under estate/agent/plus/loan/order/unify, the same
     * prefix that getUnifyOrderList and getLoanOrderUnifyCase read from.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/loan/order/unify/v/deleteLoanOrderUnify")
    Observable<BaseResutInfo> deleteOrderUnify(@FieldMap JSONObject params);

    /**
     * Aide-side deletion of a unify order. It matches the league/biz/aide prefix of
     * getUnifyOrderList500 and expertGetOrderDetail.
     */
    @FormUrlEncoded
    @POST("league/biz/aide/loan/order/unify/v/deleteUnifyOrder")
    Observable<BaseResutInfo> deleteUnifyOrder(@FieldMap JSONObject params);

    /**
     * Edits the mark on a team member through the mark/v/alterAgentMark path; the reply is a
     * status.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/mark/v/alterAgentMark")
    Observable<BaseResutInfo> editMineTeamMemberMark(@FieldMap JSONObject params);

    /**
     * Evaluates an order on estate/agent/plus/order/new. This path differs from
     * agentEvaluateOrder's loan/order/new path, so the two methods are not aliases.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/order/new/v/evaluateOrder")
    Observable<BaseResutInfo> evaluateOrder(@FieldMap JSONObject params);

    /**
     * Lists aide appointments as List<Appoint>, the same element type as getAppoint, so both feed
     * the same list item. The path begins with a slash.
     */
    @FormUrlEncoded
    @POST("/league/biz/aide/consult/appoint/v/getAppoints")
    Observable<BaseDataRequestInfo<List<Appoint>>> expertGetAppoints(@FieldMap JSONObject params);

    /**
     * Loads an aide's unify order detail as ExpertOrderDetail, the same model that
     * managerGetOrderDetail returns from the channel-manager path.
     */
    @FormUrlEncoded
    @POST("league/biz/aide/loan/order/unify/v/getLoanOrderUnifyDetail")
    Observable<BaseDataRequestInfo<ExpertOrderDetail>> expertGetOrderDetail(@FieldMap JSONObject params);

    /**
     * Quick consult application from the aide side, returning a String payload. It is separate
     * from quickApplyConsult, which returns a LoanExpert from the agent path.
     */
    @FormUrlEncoded
    @POST("/league/biz/aide/im/v/quickApplyConsult")
    Observable<BaseDataRequestInfo<String>> expertQuickApplyConsult(@FieldMap JSONObject params);

    /**
     * Marks an aide order's progress as failed; it is the counterpart of
     * completeExpertOrderProgress on the same prefix.
     */
    @FormUrlEncoded
    @POST("league/biz/aide/loan/order/unify/v/failOrderProgress")
    Observable<BaseResutInfo> failExpertOrderProgress(@FieldMap JSONObject params);

    /**
     * Marks a channel-manager order's progress as failed, mirroring completeManagerOrderProgress.
     */
    @FormUrlEncoded
    @POST("fin/broker/channel/loan/order/unify/v/failOrderProgress")
    Observable<BaseResutInfo> failManagerOrderProgress(@FieldMap JSONObject params);

    /**
     * Agent-side failure of order progress on the V430 path, paired with
     * completeOrderProgressV430.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/order/channel/v/failOrderProgressV430")
    Observable<BaseResutInfo> failOrderProgressV430(@FieldMap JSONObject params);

    /**
     * Loads agent circle posts as List<AgentCircle>. getCircleSpeak returns the same element type
     * from app/interior/home/getConsultInfos.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/system/home/v/getAgentCircleSpeaks")
    Observable<BaseDataRequestInfo<List<AgentCircle>>> getAgentCircleSpeaks(@FieldMap JSONObject params);

    /**
     * Loads an agent's past pretrial summaries on the pretrial/channel path, parsed as
     * CMPretrialHistoryInfo.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/pretrial/channel/v/getAgentHistoryPretrialSummarizes")
    Observable<CMPretrialHistoryInfo> getAgentHistoryPretrialSummarizes(@FieldMap JSONObject params);

    @Deprecated
    @FormUrlEncoded
    @POST("estate/agent/plus/loan/product/pledge/v/getAgentLoanProductNewPledgeDetail")
    Observable<PledgeCreditDetailInfo> getAgentLoanProductNewPledgeDetail(@FieldMap JSONObject params);

    /**
     * Fetches order counts for the agent's loan orders. It sits on the same loan/order/new/v
     * prefix as getAgentOrderDetail and getAgentOrderList.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/loan/order/new/v/getLoanOrderCount")
    Observable<BaseDataRequestInfo<AgentOrderCount>> getAgentOrderCount(@FieldMap JSONObject params);

    /**
     * Loads a single agent loan order detail, typically for an item taken from getAgentOrderList.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/loan/order/new/v/getLoanOrderDetail")
    Observable<BaseDataRequestInfo<AgentOrderDetail>> getAgentOrderDetail(@FieldMap JSONObject params);

    /**
     * Lists the agent's loan orders; paging or filter fields travel in the params map like every
     * other field.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/loan/order/new/v/getLoanOrders")
    Observable<BaseDataRequestInfo<List<AgentOrder>>> getAgentOrderList(@FieldMap JSONObject params);

    /**
     * Lists agent orders with channel information as ProcessingOrderInfo. The path contains a
     * numeric segment after order/v.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/order/v/440/getAgentOrdersWithChannel")
    Observable<ProcessingOrderInfo> getAgentOrdersWithChannel(@FieldMap JSONObject params);

    /**
     * Loads a pretrial detail on the pretrial/channel path. getMinePretrialDetail and
     * getMineTeamPretrialDetail reuse the PretrialDetailInfo model from their own paths.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/pretrial/channel/v/getAgentPretrialDetail")
    Observable<PretrialDetailInfo> getAgentPretrialDetail(@FieldMap JSONObject params);

    /**
     * Loads agent pretrial summaries as PretrialSummaryCMInfo. getMinePretrialSummarizes uses a
     * different model, PretrialSummaryInfo.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/pretrial/channel/v/450/getAgentPretrialSummarizes")
    Observable<PretrialSummaryCMInfo> getAgentPretrialSummarizes(@FieldMap JSONObject params);

    /**
     * Reads back the agent's professional authentication, which applyAgentProAuth submits.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/pro/auth/v/getAgentProAuth")
    Observable<BaseDataRequestInfo<AgentProAuth>> getAgentProAuth(@FieldMap JSONObject params);

    /**
     * Loads aide consult information on the im/msg path. The path starts with a slash.
     */
    @FormUrlEncoded
    @POST("/estate/agent/plus/im/msg/v/getAideConsultInfo")
    Observable<BaseDataRequestInfo<AideConsultInfo>> getAideConsultInfo(@FieldMap JSONObject params);

    /**
     * Loads a product media detail as Media. getProductMediaById and playProductNewMedia share the
     * loan/product/new/media prefix.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/loan/product/new/media/v/getProductNewMediaDetail")
    Observable<BaseDataRequestInfo<Media>> getAnalysisDetail(@FieldMap JSONObject params);

    /**
     * Loads apply records on the channel-manager inquiry/order path. The result is one ApplyRecord
     * rather than a list.
     */
    @FormUrlEncoded
    @POST("fin/broker/channel/loan/inquiry/order/v/getApplyRecords")
    Observable<BaseDataRequestInfo<ApplyRecord>> getApplyRecords(@FieldMap JSONObject params);

    /**
     * Lists the agent's inquiry appointments. getAppointDetail below loads one appointment's
     * detail with the same Appoint type.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/loan/inquiry/appoint/v/getAppoints")
    Observable<BaseDataRequestInfo<List<Appoint>>> getAppoint(@FieldMap JSONObject params);

    /**
     * Loads one inquiry appointment as Appoint, matching the list items from getAppoint.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/loan/inquiry/appoint/v/getInquiryAppointDetail")
    Observable<BaseDataRequestInfo<Appoint>> getAppointDetail(@FieldMap JSONObject params);

    /**
     * Lists batch pretrials as BatchPretrialInfo, the same model as getMineBatchCustPretrials.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/loan/product/pretrial/v/getBatchPretrials")
    Observable<BatchPretrialInfo> getBatchPretrials(@FieldMap JSONObject params);

    /**
     * Lists companies for the professional authentication form on the pro/auth path.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/pro/auth/v/getBizs")
    Observable<BaseDataRequestInfo<List<BizCompany>>> getBizCompany(@FieldMap JSONObject params);

    /**
     * Lists regions for the professional authentication form; it sits next to getBizCompany on the
     * same prefix.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/pro/auth/v/getBizRegions")
    Observable<BaseDataRequestInfo<List<BizRegion>>> getBizRegions(@FieldMap JSONObject params);

    /**
     * Lists browsed products as List<LoanProduct>; deleteBrowseProduct removes entries from this
     * history.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/system/agent/v/500/getMineBrowseProducts")
    Observable<BaseDataRequestInfo<List<LoanProduct>>> getBrowserProducts(@FieldMap JSONObject params);

    /**
     * Loads channel-manager adverts as ChannelManagerBannerInfo, a different wrapper from
     * getExpertAdverts' List<Banner>.
     */
    @FormUrlEncoded
    @POST("estate/agent/advert/v/getChannelAdverts")
    Observable<ChannelManagerBannerInfo> getChannelManagerAdverts(@FieldMap JSONObject params);

    /**
     * Lists channel managers for a product on the pretrial path. It differs from
     * getChannelManagerList, which uses the league/biz/aide path.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/loan/product/pretrial/v/getProductChannels")
    Observable<BaseDataRequestInfo<List<ChannelManager>>> getChannelManagerByProId(@FieldMap JSONObject params);

    /**
     * Loads a channel order detail on the V430 path. It parses into NewOrderDetailInfo, the same
     * model as getNewOrderDetail.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/order/channel/v/getChannelOrderDetailV430")
    Observable<NewOrderDetailInfo> getChannelOrderDetailV430(@FieldMap JSONObject params);

    /**
     * Lists channel-manager unify order summaries as List<ChannelOrderUnify>.
     */
    @FormUrlEncoded
    @POST("fin/broker/channel/loan/order/unify/v/getLoanOrderUnifySummarizes")
    Observable<BaseDataRequestInfo<List<ChannelOrderUnify>>> getChannelUnifyOrderList(@FieldMap JSONObject params);

    /**
     * Loads consult information from the home path as List<AgentCircle>, the same element type as
     * getAgentCircleSpeaks.
     */
    @FormUrlEncoded
    @POST("app/interior/home/getConsultInfos")
    Observable<BaseDataRequestInfo<List<AgentCircle>>> getCircleSpeak(@FieldMap JSONObject params);

    /**
     * Posts to the same app/interior/region/getCities path and returns the same ZPCityInfo type as
     * getCityList; only the method name differs, so callers can pick either name.
     */
    @FormUrlEncoded
    @POST("app/interior/region/getCities")
    Observable<ZPCityInfo> getCityListUnlogin(@FieldMap JSONObject params);

    /**
     * Lists aide consult feedback entries. submitConsultFeedback posts new entries under the same
     * consult/trail prefix.
     */
    @FormUrlEncoded
    @POST("league/biz/aide/consult/trail/v/getConsultTrails")
    Observable<BaseDataRequestInfo<List<ConsultFeedback>>> getConsultFeedbackList(@FieldMap JSONObject params);

    /**
     * Lists a customer's historical orders on the aide profiles path, which begins with a slash.
     */
    @FormUrlEncoded
    @POST("/league/biz/aide/loan/consult/profiles/v/getCustomerOrders")
    Observable<BaseDataRequestInfo<List<CustomerHistoryOrder>>> getCustomerOrders(@FieldMap JSONObject params);

    /**
     * Lists customer profiles on the channel-manager inquiry path, which begins with a slash.
     */
    @FormUrlEncoded
    @POST("/fin/broker/channel/loan/inquiry/profiles/v/getCustomerProfiles")
    Observable<BaseDataRequestInfo<List<CustomerProfile>>> getCustomerProfiles(@FieldMap JSONObject params);

    /**
     * Lists earnings withdrawal statements as List<Statement> from the finance/earnings path.
     */
    @FormUrlEncoded
    @POST("app/interior/finance/earnings/getEarningsWithDraws")
    Observable<BaseDataRequestInfo<List<Statement>>> getEarningsWithdraws(@FieldMap JSONObject params);

    /**
     * Loads aide adverts as a plain List<Banner> inside BaseDataRequestInfo.
     */
    @FormUrlEncoded
    @POST("estate/agent/advert/v/getAideAdverts")
    Observable<BaseDataRequestInfo<List<Banner>>> getExpertAdverts(@FieldMap JSONObject params);

    /**
     * Loads the expert filter groups. The chosen filters are then posted to getFilterExpertList
     * through its params map.
     */
    @FormUrlEncoded
    @POST("app/interior/user/expert/filter/getUserFilterGroup")
    Observable<BaseDataRequestInfo<ExpertFilterGroup>> getExpertFilterGroup(@FieldMap JSONObject params);

    /**
     * Reads the aide's rest-mode flag. modifyExpertRestModel writes it on the same
     * league/biz/aide/mine prefix.
     */
    @FormUrlEncoded
    @POST("league/biz/aide/mine/v/getRestModel")
    Observable<BooleanResultInfo> getExpertRestModel(@FieldMap JSONObject params);

    /**
     * Lists experts that match the filter fields in params, as List<Expert>.
     */
    @FormUrlEncoded
    @POST("app/interior/user/expert/getUserExperts")
    Observable<BaseDataRequestInfo<List<Expert>>> getFilterExpertList(@FieldMap JSONObject params);

    /**
     * Loads the frequent-word list that addFreqWord and deleteFreqWord change.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/freq/word/v/getFreqWords")
    Observable<FrequentWordInfo> getFreqWords(@FieldMap JSONObject params);

    /**
     * Loads the home menu entries as List<MainMenu>.
     */
    @FormUrlEncoded
    @POST("app/interior/home/getHomeMenu")
    Observable<BaseDataRequestInfo<List<MainMenu>>> getHomeMenu(@FieldMap JSONObject params);

    /**
     * Loads EaseMob accounts for IM on the im/msg path as EaseMobAccountInfo.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/im/msg/v/getIMEaseMobAccounts")
    Observable<EaseMobAccountInfo> getIMEaseMobAccounts(@FieldMap JSONObject params);

    /**
     * Loads an intelligent consult detail as SmartConsultDetail. The path has a leading slash, as
     * intelligentApplyConsult's does.
     */
    @FormUrlEncoded
    @POST("/estate/agent/plus/loan/consult/v/getIntelligentConsultDetail")
    Observable<BaseDataRequestInfo<SmartConsultDetail>> getIntelligentConsultDetail(@FieldMap JSONObject params);

    /**
     * Posts to the same app/interior/loan/product/getProducts path as getCoincideProduct500, but
     * parses the body as SmartResultInfo, so each method's result model must fit the same server
     * response.
     */
    @FormUrlEncoded
    @POST("app/interior/loan/product/getProducts")
    Observable<SmartResultInfo> getIntelligentMatchFilterLoanProducts(@FieldMap JSONObject params);

    /**
     * Lists the user's invites as List<Invite>.
     */
    @FormUrlEncoded
    @POST("app/interior/user/invite/getInvites")
    Observable<BaseDataRequestInfo<List<Invite>>> getInviteList(@FieldMap JSONObject params);

    /**
     * Loads league business information as LeagueBizInfo.
     */
    @FormUrlEncoded
    @POST("league/biz/v/getLeagueBizInfo")
    Observable<BaseDataRequestInfo<LeagueBizInfo>> getLeagueBriefInfo(@FieldMap JSONObject params);

    /**
     * Loads the agent's unify order case as LoanOrderUnifyCase, on the same prefix as
     * getUnifyOrderList.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/loan/order/unify/v/getLoanOrderUnifyCase")
    Observable<BaseDataRequestInfo<LoanOrderUnifyCase>> getLoanOrderUnifyCase(@FieldMap JSONObject params);

    /**
     * Lists brief loan product entries for the aide as List<LoanProduct>.
     */
    @FormUrlEncoded
    @POST("league/biz/aide/loan/product/v/getLoanProductBriefs")
    Observable<BaseDataRequestInfo<List<LoanProduct>>> getLoanProductBriefs(@FieldMap JSONObject params);

    /**
     * Loads the aide home loan trail as a single LoanTrail.
     */
    @FormUrlEncoded
    @POST("league/biz/aide/home/v/getLoanTrail")
    Observable<BaseDataRequestInfo<LoanTrail>> getLoanTrail(@FieldMap JSONObject params);

    /**
     * Loads one match record's detail; getMineMatchRecords supplies the list these records come
     * from.
     */
    @FormUrlEncoded
    @POST("app/interior/user/info/getMatchRecord")
    Observable<BaseDataRequestInfo<MatchRecordDetail>> getMatchRecordDetail(@FieldMap JSONObject params);

    /**
     * Lists the agent's batch customer pretrials, reusing the BatchPretrialInfo model from
     * getBatchPretrials.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/loan/product/pretrial/v/getMineBatchCustPretrials")
    Observable<BatchPretrialInfo> getMineBatchCustPretrials(@FieldMap JSONObject params);

    /**
     * Lists the agent's customer pretrials as PretrialInfo, the same type as getPretrial.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/loan/product/pretrial/v/getMineCustPretrials")
    Observable<PretrialInfo> getMineCustPretrials(@FieldMap JSONObject params);

    /**
     * Lists the agent's pretrial customers; deleteMineCustomer removes entries from this list.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/loan/pretrial/user/identity/v/getMineCustomers")
    Observable<PretrialCustomerInfo> getMineCustomers(@FieldMap JSONObject params);

    /**
     * Loads one earnings detail (EarningsDetailInfo). Its path ends in getMineEarningsDetail,
     * without the trailing s of getMineEarningsDetails below.
     */
    @FormUrlEncoded
    @POST("app/interior/finance/earnings/getMineEarningsDetail")
    Observable<EarningsDetailInfo> getMineEarningsDetail(@FieldMap JSONObject params);

    /**
     * Loads earnings details as EarningsDetailsInfo. Its path ends in getMineEarningsDetails, one
     * letter longer than getMineEarningsDetail above.
     */
    @FormUrlEncoded
    @POST("app/interior/finance/earnings/getMineEarningsDetails")
    Observable<EarningsDetailsInfo> getMineEarningsDetails(@FieldMap JSONObject params);

    /**
     * Lists favourite experts as List<LoanExpert>; toggleFavoriteExpert adds or removes entries.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/favorite/aide/v/getMineFavoriteAides")
    Observable<BaseDataRequestInfo<List<LoanExpert>>> getMineFavoriteExpert(@FieldMap JSONObject params);

    /**
     * Fetches the newest user information as a User, so a caller can refresh its stored user from
     * the result.
     */
    @FormUrlEncoded
    @POST("app/interior/user/info/getNewestInfo")
    Observable<BaseDataRequestInfo<User>> getMineInformation(@FieldMap JSONObject params);

    /**
     * Lists the user's match records; saveLoanMatchRecord adds to them and deleteMineMatchRecodes
     * removes from them.
     */
    @FormUrlEncoded
    @POST("app/interior/user/info/getMatchRecords")
    Observable<MatchRecordInfo> getMineMatchRecords(@FieldMap JSONObject params);

    /**
     * Loads one of the agent's own pretrial details into the shared PretrialDetailInfo model.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/loan/pretrial/v/getMinePretrialDetail")
    Observable<PretrialDetailInfo> getMinePretrialDetail(@FieldMap JSONObject params);

    /**
     * Loads the agent's own pretrial summaries as PretrialSummaryInfo.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/loan/pretrial/v/getMinePretrialSummarizes")
    Observable<PretrialSummaryInfo> getMinePretrialSummarizes(@FieldMap JSONObject params);

    /**
     * Lists aides the user has talked with as EaseMob accounts. The path starts with a slash.
     */
    @FormUrlEncoded
    @POST("/estate/agent/plus/loan/product/pledge/v/getMineTalkedAides")
    Observable<BaseDataRequestInfo<List<EaseMobAccount>>> getMineTalkedAides(@FieldMap JSONObject params);

    /**
     * Lists the agent's team members as TeamMemberInfo.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/mine/team/v/getMineTeamMember")
    Observable<TeamMemberInfo> getMineTeamMember(@FieldMap JSONObject params);

    /**
     * Loads one team member's detail as Member.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/mine/team/v/getMineTeamMemberDetail")
    Observable<BaseDataRequestInfo<Member>> getMineTeamMemberDetail(@FieldMap JSONObject params);

    /**
     * Returns the unread count as a boxed Integer inside the wrapper. If the payload is absent,
     * unboxing it to int would throw NullPointerException.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/mine/team/v/getMineTeamMemberUnReadCount")
    Observable<BaseDataRequestInfo<Integer>> getMineTeamMemberUnReadCount(@FieldMap JSONObject params);

    /**
     * Loads a partner team order detail as TeamOrderDetail from league/biz/partner.
     */
    @FormUrlEncoded
    @POST("league/biz/partner/order/unify/v/getLoanOrderDetail")
    Observable<BaseDataRequestInfo<TeamOrderDetail>> getMineTeamOrderDetail(@FieldMap JSONObject params);

    /**
     * Lists partner team unify orders as List<TeamOrderUnify>.
     */
    @FormUrlEncoded
    @POST("league/biz/partner/order/unify/v/getLoanOrders")
    Observable<BaseDataRequestInfo<List<TeamOrderUnify>>> getMineTeamOrderUnify(@FieldMap JSONObject params);

    /**
     * Loads a team pretrial detail into PretrialDetailInfo from the mine/team/order/unify path.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/mine/team/order/unify/v/getMineTeamLoanPretrialDetail")
    Observable<PretrialDetailInfo> getMineTeamPretrialDetail(@FieldMap JSONObject params);

    /**
     * Loads the team report as TeamReport.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/mine/team/v/getMineTeamReport")
    Observable<BaseDataRequestInfo<TeamReport>> getMineTeamReport(@FieldMap JSONObject params);

    /**
     * Posts to the getMineWithDrawRecords path as a list of WithdrawRecord500. getWithdrawRecords
     * uses the same path but parses the reply into WithdrawRecordInfo instead.
     */
    @FormUrlEncoded
    @POST("app/interior/finance/with/draw/apply/getMineWithDrawRecords")
    Observable<BaseDataRequestInfo<List<WithdrawRecord500>>> getMineWithdrawRecords(@FieldMap JSONObject params);

    /**
     * Lists the channel's own products as List<LoanProduct>.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/product/channel/v/getMineProducts")
    Observable<BaseDataRequestInfo<List<LoanProduct>>> getMyChannelProduct(@FieldMap JSONObject params);

    /**
     * Loads an order detail on order/new. The response model is NewOrderDetailInfo, shared with
     * getChannelOrderDetailV430.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/order/new/v/getOrderDetail")
    Observable<NewOrderDetailInfo> getNewOrderDetail(@FieldMap JSONObject params);

    /**
     * Lists pretrials as PretrialInfo on the loan/product/pretrial path.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/loan/product/pretrial/v/getPretrials")
    Observable<PretrialInfo> getPretrial(@FieldMap JSONObject params);

    /**
     * Fetches product media by id. The reply is a StringResultInfo, so the payload arrives as a
     * single string.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/loan/product/new/media/v/getProductNewMedia")
    Observable<StringResultInfo> getProductMediaById(@FieldMap JSONObject params);

    /**
     * Loads consult appointments related to a consult, returning one Appoint; the path starts with
     * a slash.
     */
    @FormUrlEncoded
    @POST("/estate/agent/plus/loan/consult/appoint/v/getRelevanceConsultAppoints")
    Observable<BaseDataRequestInfo<Appoint>> getRelevanceConsultAppoints(@FieldMap JSONObject params);

    /**
     * Third method bound to search/getMoreConditions, after getMoreConditions500 and
     * getMoreConditions. This one wraps ProductCondition in BaseDataRequestInfo, so the same
     * response body is parsed into three different models.
     */
    @FormUrlEncoded
    @POST("app/interior/loan/product/search/getMoreConditions")
    Observable<BaseDataRequestInfo<ProductCondition>> getSearchLoanAgentCondition(@FieldMap JSONObject params);

    /**
     * Loads a brief service charge as ServiceCharge on the pledge path, which begins with a slash.
     */
    @FormUrlEncoded
    @POST("/estate/agent/plus/loan/product/pledge/v/getServiceChargeBreif")
    Observable<BaseDataRequestInfo<ServiceCharge>> getServiceChargeBreif(@FieldMap JSONObject params);

    /**
     * Lists friends to share with as EaseMob accounts, the same element type as
     * getMineTalkedAides.
     */
    @FormUrlEncoded
    @POST("/league/biz/aide/im/v/getShareFriends")
    Observable<BaseDataRequestInfo<List<EaseMobAccount>>> getShareFriends(@FieldMap JSONObject params);

    /**
     * Lists the ids of shielded EaseMob groups as plain strings. shieldEasemobGroup adds to this
     * set.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/system/easemob/group/v/getShieldEaseMobGroups")
    Observable<BaseDataRequestInfo<List<String>>> getShieldEasemobGroups(@FieldMap JSONObject params);

    /**
     * Loads the system complaint entries as SystemComplainInfo; applyAgentComplain submits
     * complaints.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/system/complain/v/getSystemComplains")
    Observable<SystemComplainInfo> getSystemComplains(@FieldMap JSONObject params);

    /**
     * Loads the system reasons used when replying to a pretrial, as RefuseReasonInfo;
     * submitPretrialReply posts the reply.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/system/fail/reason/v/getSystemReasons")
    Observable<RefuseReasonInfo> getSystemPretrialReplyReasons(@FieldMap JSONObject params);

    /**
     * Loads a partner team appointment detail as TeamAppointDetail.
     */
    @FormUrlEncoded
    @POST("league/biz/partner/inquiry/appoint/v/getAppointDetail")
    Observable<BaseDataRequestInfo<TeamAppointDetail>> getTeamAppointDetail(@FieldMap JSONObject params);

    /**
     * Lists partner team appointments as List<TeamAppoint>.
     */
    @FormUrlEncoded
    @POST("league/biz/partner/inquiry/appoint/v/getAppoints")
    Observable<BaseDataRequestInfo<List<TeamAppoint>>> getTeamAppointList(@FieldMap JSONObject params);

    /**
     * Lists partner team consults as List<TeamConsult>.
     */
    @FormUrlEncoded
    @POST("league/biz/partner/inquiry/v/getInquiries")
    Observable<BaseDataRequestInfo<List<TeamConsult>>> getTeamConsultList(@FieldMap JSONObject params);

    /**
     * Loads partner consult trails as one TeamConsultFeedback; partnerApplyConsultTrail adds new
     * trail entries.
     */
    @FormUrlEncoded
    @POST("league/biz/partner/inquiry/trail/v/getTrails")
    Observable<BaseDataRequestInfo<TeamConsultFeedback>> getTeamConsultTrails(@FieldMap JSONObject params);

    /**
     * Loads unread counts for partner team orders as TeamOrderUnifyUnreadCount.
     */
    @FormUrlEncoded
    @POST("league/biz/partner/order/unify/v/getLoanOrderUnReads")
    Observable<BaseDataRequestInfo<TeamOrderUnifyUnreadCount>> getTeamLoanOrderUnReads(@FieldMap JSONObject params);

    /**
     * Loads expired or historical deputy pretrial summaries as TeamPretrialExpireInfo.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/pretrial/deputy/v/getHistoryLoanPretrialDeputySummarizes")
    Observable<TeamPretrialExpireInfo> getTeamPretrialHistory(@FieldMap JSONObject params);

    /**
     * Loads current deputy pretrial summaries as TeamPretrialInfo, the counterpart of
     * getTeamPretrialHistory.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/pretrial/deputy/v/getLoanPretrialDeputySummarizes")
    Observable<TeamPretrialInfo> getTeamPretrialList(@FieldMap JSONObject params);

    /**
     * Loads invite letter templates as TemplateInfo.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/invite/letter/v/getTemplates")
    Observable<TemplateInfo> getTemplates(@FieldMap JSONObject params);

    /**
     * Loads the unified tools list as List<Tool>.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/tools/unify/v/getToolsUnify")
    Observable<BaseDataRequestInfo<List<Tool>>> getToolUnify(@FieldMap JSONObject params);

    /**
     * Requests an auth code for the transfer price query. queryTransferPrice,
     * queryTransferPriceDetail, queryTransferPriceFromDetail and queryTransferPriceRecord share
     * the transfer/price prefix.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/tools/transfer/price/v/getAuthCode")
    Observable<BaseDataRequestInfo<TransferPriceAuthCodeInfo>> getTransferPriceAuthCode(@FieldMap JSONObject params);

    /**
     * Lists the agent's unify order summaries as List<LoanOrderUnify>.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/loan/order/unify/v/getLoanOrderUnifySummarizes")
    Observable<BaseDataRequestInfo<List<LoanOrderUnify>>> getUnifyOrderList(@FieldMap JSONObject params);

    /**
     * Lists aide unify orders as List<UnifyOrder> from league/biz/aide.
     */
    @FormUrlEncoded
    @POST("league/biz/aide/loan/order/unify/v/getLoanOrderUnifys")
    Observable<BaseDataRequestInfo<List<UnifyOrder>>> getUnifyOrderList500(@FieldMap JSONObject params);

    /**
     * Same withdraw-records path as getMineWithdrawRecords, parsed here as WithdrawRecordInfo
     * rather than a wrapped list.
     */
    @FormUrlEncoded
    @POST("app/interior/finance/with/draw/apply/getMineWithDrawRecords")
    Observable<WithdrawRecordInfo> getWithdrawRecords(@FieldMap JSONObject params);

    /**
     * Submits an intelligent consult application and gets SmartConsultApplyInfo back.
     * getIntelligentConsultDetail reads the consult afterwards.
     */
    @FormUrlEncoded
    @POST("/estate/agent/plus/loan/consult/v/intelligentApplyConsult")
    Observable<BaseDataRequestInfo<SmartConsultApplyInfo>> intelligentApplyConsult(@FieldMap JSONObject params);

    /**
     * Lists share targets from the product channel manager path as OrderShareListInfo.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/system/channel/manager/v/getProductChannelManager")
    Observable<OrderShareListInfo> listShareUser(@FieldMap JSONObject params);

    /**
     * Lists tray contents; the tray add, delete, move and rename calls below change what this list
     * returns.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/system/tray/v/list")
    Observable<TrayListInfo> listTrayFile(@FieldMap JSONObject params);

    /**
     * Matches loan products as MatchLoanProductInfo; the path contains a numeric segment after
     * match/v.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/loan/product/new/match/v/430/matchLoanProducts")
    Observable<MatchLoanProductInfo> matchLoanProducts(@FieldMap JSONObject params);

    /**
     * Loads the earnings summary as MineEarningInfo.
     */
    @FormUrlEncoded
    @POST("app/interior/finance/earnings/mineEarningSummarize")
    Observable<MineEarningInfo> mineEarningSummarize(@FieldMap JSONObject params);

    /**
     * Writes a channel rest status on estate/channel/v/adjustRestModel. This is a different path
     * from adjustManagerRestModel's fin/broker/channel/system one.
     */
    @FormUrlEncoded
    @POST("estate/channel/v/adjustRestModel")
    Observable<BooleanResultInfo> modifyChannelRestStatus(@FieldMap JSONObject params);

    /**
     * Writes the aide rest-mode flag; getExpertRestModel reads it back.
     */
    @FormUrlEncoded
    @POST("league/biz/aide/mine/v/adjustRestModel")
    Observable<BooleanResultInfo> modifyExpertRestModel(@FieldMap JSONObject params);

    /**
     * Saves edits to personal information. Callers can use getMineInformation to reload the User
     * afterwards.
     */
    @FormUrlEncoded
    @POST("app/interior/user/info/modifyInfo")
    Observable<BaseResutInfo> modifyPersonalInfo(@FieldMap JSONObject params);

    /**
     * Normal consult application returning a String payload. The path begins with a slash.
     */
    @FormUrlEncoded
    @POST("/estate/agent/plus/loan/consult/v/normalApplyConsult")
    Observable<BaseDataRequestInfo<String>> normalApplyConsult(@FieldMap JSONObject params);

    /**
     * Adds a partner consult trail entry, which getTeamConsultTrails returns.
     */
    @FormUrlEncoded
    @POST("league/biz/partner/inquiry/trail/v/applyTrail")
    Observable<BaseResutInfo> partnerApplyConsultTrail(@FieldMap JSONObject params);

    /**
     * Records that product media was played; the reply is only a status.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/loan/product/new/media/v/playProductNewMedia")
    Observable<BaseResutInfo> playProductNewMedia(@FieldMap JSONObject params);

    /**
     * Records a successful product share. Its path starts with home/h5, unlike the app and estate
     * prefixes used elsewhere.
     */
    @FormUrlEncoded
    @POST("home/h5/loan/product/statistics/share/v/shareSuccess")
    Observable<BaseResutInfo> productShareSuccess(@FieldMap JSONObject params);

    /**
     * Runs a transfer price query and returns a string result.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/tools/transfer/price/v/query")
    Observable<StringResultInfo> queryTransferPrice(@FieldMap JSONObject params);

    /**
     * Loads transfer price detail as TransferPriceDetailInfo, the same type that
     * queryTransferPriceRecord lists.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/tools/transfer/price/v/detail")
    Observable<BaseDataRequestInfo<TransferPriceDetailInfo>> queryTransferPriceDetail(@FieldMap JSONObject params);

    /**
     * Posts to updateTax under transfer/price and returns a string result, like
     * queryTransferPrice.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/tools/transfer/price/v/updateTax")
    Observable<StringResultInfo> queryTransferPriceFromDetail(@FieldMap JSONObject params);

    /**
     * Lists the user's past transfer price records as List<TransferPriceDetailInfo>.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/tools/transfer/price/v/getMineRecords")
    Observable<BaseDataRequestInfo<List<TransferPriceDetailInfo>>> queryTransferPriceRecord(@FieldMap JSONObject params);

    /**
     * Agent quick consult application that returns the assigned LoanExpert.
     * expertQuickApplyConsult is the aide-side call and returns a String instead.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/loan/consult/v/quickApplyConsult")
    Observable<BaseDataRequestInfo<LoanExpert>> quickApplyConsult(@FieldMap JSONObject params);

    /**
     * Repeals one of the agent's pretrials through repealMinePretrial; the method name drops the e
     * from Mine.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/loan/pretrial/v/repealMinePretrial")
    Observable<BaseResutInfo> repealMinPretrial(@FieldMap JSONObject params);

    /**
     * Repeals an order on order/new and returns a BaseResutInfo status.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/order/new/v/repealOrder")
    Observable<BaseResutInfo> repealOrder(@FieldMap JSONObject params);

    /**
     * Reserves an interview on an order and returns the updated ProcessingOrder, the item type
     * used in ProcessingOrderInfo lists.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/order/channel/v/reserveInterView")
    Observable<BaseDataRequestInfo<ProcessingOrder>> reserveInterView(@FieldMap JSONObject params);

    /**
     * Saves a loan match record and returns a string, which getMatchRecordDetail may later be
     * queried with.
     */
    @FormUrlEncoded
    @POST("app/interior/user/info/saveMatchRecord")
    Observable<StringResultInfo> saveLoanMatchRecord(@FieldMap JSONObject params);

    /**
     * Sends an unread notification for a unify order and parses the reply as NodeResult.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/loan/order/unify/v/sendUnifyOrderUnReadNotify")
    Observable<NodeResult> sendUnifyOrderUnReadNotify(@FieldMap JSONObject params);

    /**
     * Shields an EaseMob group; getShieldEasemobGroups reads the resulting id list.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/system/easemob/group/v/shieldEaseMobGroup")
    Observable<BaseResutInfo> shieldEasemobGroup(@FieldMap JSONObject params);

    /**
     * Submits a new issue for an agent loan product; getAgentLoanProductNewIssueList reads issues
     * from the same issure path.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/loan/product/issure/v/submitAgentLoanProductNewIssue")
    Observable<BaseResutInfo> submitAgentLoanProductNewIssue(@FieldMap JSONObject params);

    /**
     * Posts aide consult feedback, which getConsultFeedbackList returns.
     */
    @FormUrlEncoded
    @POST("league/biz/aide/consult/trail/v/applyConsultTrail")
    Observable<BaseResutInfo> submitConsultFeedback(@FieldMap JSONObject params);

    /**
     * Submits the channel's pretrial reply; reasons can come from getSystemPretrialReplyReasons.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/pretrial/channel/v/submitPretrialReply")
    Observable<BaseResutInfo> submitPretrialReply(@FieldMap JSONObject params);

    /**
     * Adds a file to the tray; trayAddFolder does the same for folders on a parallel folder path.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/system/tray/file/v/addTrayFile")
    Observable<BaseResutInfo> trayAddFile(@FieldMap JSONObject params);

    /**
     * Adds a folder to the tray; the result is a status only.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/system/tray/folder/v/addTrayFolder")
    Observable<BaseResutInfo> trayAddFolder(@FieldMap JSONObject params);

    /**
     * Deletes a tray file; the folder variant follows on the folder path.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/system/tray/file/v/deleteTrayFile")
    Observable<BaseResutInfo> trayDeleteFile(@FieldMap JSONObject params);

    /**
     * Deletes a tray folder; the result is a status only.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/system/tray/folder/v/deleteTrayFolder")
    Observable<BaseResutInfo> trayDeleteFolder(@FieldMap JSONObject params);

    /**
     * Moves a tray file; trayMoveFolder is the folder counterpart.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/system/tray/file/v/moveTrayFile")
    Observable<BaseResutInfo> trayMoveFile(@FieldMap JSONObject params);

    /**
     * Moves a tray folder and returns a BaseResutInfo status.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/system/tray/folder/v/moveTrayFolder")
    Observable<BaseResutInfo> trayMoveFolder(@FieldMap JSONObject params);

    /**
     * Renames a tray file. Unlike the other tray writes, both rename calls parse into NodeResult.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/system/tray/file/v/renameTrayFile")
    Observable<NodeResult> trayRenameFile(@FieldMap JSONObject params);

    /**
     * Renames a tray folder, with the same NodeResult response as trayRenameFile.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/system/tray/folder/v/renameTrayFolder")
    Observable<NodeResult> trayRenameFolder(@FieldMap JSONObject params);

    /**
     * Sends a reminder notification about one of the agent's pretrials and returns a BaseResutInfo
     * status.
     */
    @FormUrlEncoded
    @POST("estate/agent/plus/loan/pretrial/v/urgeMinePretrialNotify")
    Observable<BaseResutInfo> urgeMinePretrialNotify(@FieldMap JSONObject params);

}
