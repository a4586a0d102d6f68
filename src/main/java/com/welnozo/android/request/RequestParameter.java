/*
 * Builds the bodies and addresses of the app's server calls from static helpers. Most methods take
 * a shared base map from ParamsUtil.getCommonParams4 or ParamsUtil.getCommonParams, add endpoint
 * fields (encrypting sensitive ones with RSADefault or hashing invite codes with MD5), and turn
 * the map into a JSONObject through paramsToJsonObject for the caller to send. A smaller group
 * posts at once: it appends a path to RequestUrl.BASE_URL, calls HttpUtils.doPost, logs the body
 * and maps it to a bean through parse, returning null when parsing fails. The rest return H5 page
 * URLs built from the base URL, app version, invitation code and the stored location city code.
 */
package com.welnozo.android.request;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.welnozo.android.function.addition.AppProperty;
import com.welnozo.android.function.addition.SpManager;
import com.welnozo.android.function.addition.UserAccountManager;
import com.welnozo.android.function.business.home.bank.request.BankInfo;
import com.welnozo.android.function.business.home.bank.request.BuildingInfo;
import com.welnozo.android.function.business.home.bank.request.CalculatorRateInfo;
import com.welnozo.android.function.business.home.bank.request.PeriodLoanInfo;
import com.welnozo.android.function.business.home.bank.request.RoomInfo;
import com.welnozo.android.function.business.home.bank.request.UsedHouseInfo;
import com.welnozo.android.net.HttpUtils;
import com.welnozo.android.net.ParamsUtil;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.bean.CalculatorDetailInfo;
import com.welnozo.android.request.bean.ChaDangDetailInfo;
import com.welnozo.android.request.bean.ChaDangInfo;
import com.welnozo.android.request.bean.DefautlRateInfo;
import com.welnozo.android.request.bean.DocSearchAddInfo;
import com.welnozo.android.request.bean.DocSearchInfo;
import com.welnozo.android.request.bean.HouseQueryDetailInfo;
import com.welnozo.android.request.bean.RatesInfo;
import com.welnozo.android.utils.AppChannelUtil;
import com.welnozo.android.utils.MD5;
import com.welnozo.android.utils.RSADefault;

import java.util.Iterator;
import java.util.Map;

/**
 * Holds only static methods and no fields. Values such as the location city code, the invitation
 * code and the app version are read from their singletons at the moment each method runs, so a
 * change of city or account takes effect on the next call with no reset needed.
 */
public class RequestParameter {

    /**
     * Turns a raw response body into an instance of mClass with fastjson. Any exception during
     * parsing is caught, logged under the tag RequestAction together with the body text, and
     * turned into a null return. Every synchronous request method below returns this value
     * directly, so its callers must be ready for null.
     */
    private static <T> T parse(String content, Class<T> mClass) {
        try {
            return JSON.parseObject(content, mClass);
        } catch (Exception e) {
            Log.e("RequestAction", "解析出错啦 :" + e + content);
            return null;
        }
    }

    /**
     * Serialises the map to JSON text and parses it back, which yields a JSONObject that no longer
     * refers to the map. fastjson leaves map entries with null values out of the text by default,
     * so a key put with null, such as an unset keyWord, does not appear in the result. Numbers are
     * re-read from the text, so their Java types in the JSONObject can differ from the ones put
     * in.
     */
    public static JSONObject paramsToJsonObject(Map<String, Object> params) {
        return JSON.parseObject(JSON.toJSONString(params));
    }

    /**
     * Joins the entries into a query string for the H5 URL helpers. Each entry is written through
     * its own toString, which for standard JDK maps gives key=value, and every entry after the
     * first is preceded by an ampersand; for a map holding bank=X and regionCode=Y the result is
     * bank=X&regionCode=Y in the map's iteration order. A null map returns an empty string, and an
     * empty map does too because the loop never runs.
     */
    public static String parseToString(Map params) {
        if (params == null) {
            return "";
        }
        StringBuilder paramString = new StringBuilder();
        // Counts entries already written, so only the first one goes out without a separator in
        // front of it.
        int i = 0;
        Iterator iterator = params.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            if (i > 0) {
                paramString.append("&");
            }
            paramString.append(entry);
            i++;
        }
        return paramString.toString();

    }

    /**
     * Puts the pair only when value is non-null. An empty string still goes in, so methods that
     * must also skip empty text test with TextUtils.isEmpty instead, as several below do.
     */
    private static void checkNull(Map params, String key, Object value) {
        if (value != null) {
            params.put(key, value);
        }
    }

    /**
     * Returns just the getCommonParams4 base as JSON, for requests that need no fields of their
     * own.
     */
    public static JSONObject getSimpleCommonParam() {
        return paramsToJsonObject(ParamsUtil.getCommonParams4());
    }

    /**
     * Uses the getCommonParams base and places pwd in the map without passing it through
     * RSADefault.encrypt, unlike login420, so the form the caller passes is the form that is sent.
     */
    public static JSONObject Login1(String mobile, String pwd) {
        Map params = ParamsUtil.getCommonParams();
        params.put("mobile", mobile);
        params.put("pwd", pwd);
        return paramsToJsonObject(params);
    }

    /**
     * 登录
     *
     * @param mobile   手机号
     * @param passWord 密码
     * @return
     */
    public static JSONObject login420(String mobile, String passWord) {
        Map params = ParamsUtil.getCommonParams();
        params.put("mobile", mobile);
        // Starts as an empty string so that if RSADefault.encrypt throws, the stack trace is
        // printed and the request is still built with a passWord key holding empty text rather
        // than the method failing.
        String value = "";
        try {
            value = RSADefault.encrypt(passWord);
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("passWord", value);
        return paramsToJsonObject(params);
    }

    /**
     * @param mobile
     * @return 忘记密码发送验证码（找回密码第一步）
     */
    public static BaseResutInfo sendForgetPwdSMS(String mobile) {
        // Synchronous reset step: posts the getCommonParams4 base plus mobile to the phoneCode
        // path and returns the parsed BaseResutInfo, or null when the body does not parse.
        Map params = ParamsUtil.getCommonParams4();
        params.put("mobile", mobile);
        String URL = RequestUrl.BASE_URL + "estate/agent/v/phoneCode";
        String content = HttpUtils.doPost(URL, params);
        // The raw body is logged at error level before parsing, so it shows up in the log even
        // when parsing later succeeds.
        Log.e("this", "content 忘记密码发送验证码= " + content);

        return parse(content, BaseResutInfo.class);
    }

    /**
     * Builder counterpart of sendForgetPwdSMS: the same base map and mobile key, but the
     * JSONObject goes back to the caller instead of being posted here.
     */
    public static JSONObject sendForgotPwdSms(String mobile) {
        Map params = ParamsUtil.getCommonParams4();
        params.put("mobile", mobile);
        return paramsToJsonObject(params);
    }


    /**
     * @param mobile
     * @return 快速登录获取验证码
     */
    public static BaseResutInfo sendFastLoginSMS(String mobile) {
        // Posts to the getVerifyCode path under app/extra rather than the estate path, and returns
        // null if the body does not parse into BaseResutInfo.
        Map params = ParamsUtil.getCommonParams4();
        params.put("mobile", mobile);
        String URL = RequestUrl.BASE_URL + "app/extra/user/getVerifyCode";
        String content = HttpUtils.doPost(URL, params);
        Log.e("this", "content 快速登录发送验证码= " + content);
        return parse(content, BaseResutInfo.class);
    }

    public static JSONObject sendValidCode(String mobile, int type) {
        Map params = ParamsUtil.getCommonParams4();
        params.put("mobile", mobile);
        // type is an int, so it serialises as a JSON number.
        params.put("type", type);
        return paramsToJsonObject(params);
    }

    /**
     * 获取注册验证码
     *
     * @param mobile
     * @return
     */
    public static JSONObject getRegisterSmsCode(String mobile) {
        // Uses the getCommonParams base, not getCommonParams4, and sends the mobile number only in
        // encrypted form; if encryption throws, the mobile key carries an empty string.
        Map params = ParamsUtil.getCommonParams();
        String value = "";
        try {
            value = RSADefault.encrypt(mobile);
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("mobile", value);
        return paramsToJsonObject(params);
    }

    /**
     * 注册功能
     *
     * @param mobile         //手机号
     * @param verifyCode     //验证码
     * @param password       //密码
     * @param trueName       //真实名称
     * @param invitationCode //邀请码
     * @param authCode       //登录TOKEN
     * @param regionCode     //注册所在地
     * @return
     */
    public static JSONObject registerAgent(String mobile, String verifyCode, String password, String trueName,
                                           String invitationCode, String authCode, String regionCode) {

        Map params = ParamsUtil.getCommonParams4();
        //手机号
        String registerValue = "";
        //密码
        String passValue = "";

        // Both values are encrypted inside one try, so if encrypting mobile throws, the password
        // step is never reached and both keys go out as empty strings; if only the password step
        // throws, mobile is encrypted and password stays empty.
        try {
            registerValue = RSADefault.encrypt(mobile);
            passValue = RSADefault.encrypt(password);
        } catch (Exception e) {
            e.printStackTrace();
        }

        params.put("mobile", registerValue);
        params.put("verifyCode", verifyCode);
        params.put("password", passValue);
        params.put("trueName", trueName);
        // invitationCode is optional: null or empty text leaves the key out, while the other
        // fields are always put and any null among them is then dropped by paramsToJsonObject.
        if (!TextUtils.isEmpty(invitationCode)) {
            params.put("invitationCode", invitationCode);
        }
        params.put("authCode", authCode);
        params.put("regionCode", regionCode);
        return paramsToJsonObject(params);
    }

    public static JSONObject loginWithSms(String mobile, String verifyCode) {
        // SMS login uses the getCommonParams base with mobile and verifyCode as given, with no
        // encryption step.
        Map map = ParamsUtil.getCommonParams();
        map.put("mobile", mobile);
        map.put("verifyCode", verifyCode);
        return paramsToJsonObject(map);
    }

    /**
     * @param mobile
     * @param pwd
     * @return 设置新密码
     */
    public static BaseResutInfo Forget(String mobile, String pwd, String verifycode) {
        // Synchronous reset: pwd and the lowercase verifycode key are posted as passed to the
        // findPassWord path; forgetPassword below is the builder form that encrypts the password
        // and names the code key verifyCode.
        Map params = ParamsUtil.getCommonParams4();
        params.put("mobile", mobile);
        params.put("pwd", pwd);
        params.put("verifycode", verifycode);
        String URL = RequestUrl.BASE_URL + "app/extra/user/findPassWord";
        String content = HttpUtils.doPost(URL, params);
        Log.e("this", "content 找回密码= " + content);
        return parse(content, BaseResutInfo.class);
    }

    /**
     * 忘记密码
     *
     * @param mobile
     * @param verifyCode
     * @param passWord
     * @return
     */
    public static JSONObject forgetPassword(String mobile, String verifyCode, String passWord) {
        Map params = ParamsUtil.getCommonParams4();
        params.put("mobile", mobile);
        String value = "";
        try {
            value = RSADefault.encrypt(passWord);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When encryption throws, value stays empty and the passWord key is left out rather than
        // sent empty, which differs from login420 where the empty value is still put.
        if (!TextUtils.isEmpty(value)) {
            params.put("passWord", value);
        }
        params.put("verifyCode", verifyCode);
        return paramsToJsonObject(params);
    }

    /**
     * 注册
     *
     * @param mobile
     * @param pwd
     * @param verifyCode
     * @return
     */
    public static JSONObject Register(String mobile, String pwd, String verifyCode) {
        // Sends pwd as passed, on the getCommonParams base; the later register method on
        // getCommonParams4 encrypts its password and puts it under passWord instead.
        Map params = ParamsUtil.getCommonParams();
        params.put("mobile", mobile);
        params.put("pwd", pwd);
        params.put("verifyCode", verifyCode);
        return paramsToJsonObject(params);
    }

    /**
     * 退出登录
     *
     * @return
     */
    public static JSONObject loginOut() {
        // Logout needs only the shared fields, so the base map is converted unchanged.
        Map params = ParamsUtil.getCommonParams4();
        return paramsToJsonObject(params);
    }


    /**
     * 设置昵称和头像
     *
     * @param tureName
     * @param picCert
     * @param cover
     * @param intro
     * @param mobile
     * @param nickName
     * @return
     */
    public static JSONObject modifyAgentInfo(String tureName, String picCert, String cover, String intro, String mobile, String nickName) {
        Map params = ParamsUtil.getCommonParams4();
        // Each profile field goes through checkNull, so a partial update can pass null for any
        // field it leaves alone and that key is simply not sent.
        checkNull(params, "cover", cover);
        checkNull(params, "intro", intro);
        checkNull(params, "mobile", mobile);
        checkNull(params, "nickName", nickName);
        return paramsToJsonObject(params);
    }

    /**
     * 设置昵称和密码
     *
     * @param passWord
     * @return
     */
    public static JSONObject setupNameAndPassword(String passWord, String trueName, String cover, String picCert, String nickName) {
        Map params = ParamsUtil.getCommonParams4();
        checkNull(params, "trueName", trueName);
        checkNull(params, "cover", cover);
        // encrypt runs before checkNull, so a throw skips the password key entirely, and a null
        // return from encrypt is also kept out by checkNull.
        try {
            checkNull(params, "password", RSADefault.encrypt(passWord));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return paramsToJsonObject(params);
    }

    /**
     * Wages, CompanyMan and CompanyReport all return the bare getCommonParams base; nothing in the
     * body tells them apart, only the endpoint each caller sends it to.
     */
    public static JSONObject Wages() {
        Map params = ParamsUtil.getCommonParams();
        return paramsToJsonObject(params);
    }

    /**
     * 获取公司总人数
     *
     * @return
     */
    public static JSONObject CompanyMan() {
        Map params = ParamsUtil.getCommonParams();
        return paramsToJsonObject(params);
    }

    public static JSONObject CompanyReport() {
        Map params = ParamsUtil.getCommonParams();
        return paramsToJsonObject(params);
    }


    /**
     * 获取列表区域
     *
     * @return
     */
    public static UsedHouseInfo getListArea() {
        // Posts with a null parameter map, so no shared fields from ParamsUtil are added by this
        // method; how HttpUtils.doPost treats the null is decided there.
        String URL = RequestUrl.BASE_URL + "order/foreclosure/v/listArea";
        String content = HttpUtils.doPost(URL, null);
        Log.e("this", "content 深圳分区= " + content);
        return parse(content, UsedHouseInfo.class);
    }

    /**
     * Like getListArea, posts with no parameter map and parses into BankInfo; getBranchBank reuses
     * the same bean type for the sub-bank list.
     */
    public static BankInfo GetBank() {
        String URL = RequestUrl.BASE_URL + "ds//tools/enquiry/v/getBanks";
        String content = HttpUtils.doPost(URL, null);

        Log.e("this", "content 按揭银行= " + content);
        return parse(content, BankInfo.class);
    }

    public static BankInfo getBranchBank(String bankId) {

        Map params = ParamsUtil.getCommonParams4();
        // bankId is the only field added, and it is sent as the string given.
        params.put("bankId", bankId);

        String URL = RequestUrl.BASE_URL + "ds//tools/enquiry/v/getSubBanks";
        String content = HttpUtils.doPost(URL, params);

        Log.e("this", "content 银行支行= " + content);
        return parse(content, BankInfo.class);
    }

    /**
     * 贷款计算器 获取贷款期限
     *
     * @param id
     * @param loanTypeId
     * @return
     */
    public static PeriodLoanInfo PersiodLoan(String id, String loanTypeId) {
        // Both ids arrive as strings but are converted with Integer.parseInt, so they serialise as
        // numbers; for example id "12" becomes 12. A null, empty or non-numeric id throws
        // NumberFormatException here, before any request is made.
        Map params = ParamsUtil.getCommonParams4();
        params.put("id", Integer.parseInt(id));
        params.put("loanTypeId", Integer.parseInt(loanTypeId));

        String URL = RequestUrl.BASE_URL + "ds//sec/v/selProduceConfig";
        String content = HttpUtils.doPost(URL, params);

        Log.e("this", "content 获取贷款期限= " + content);
        return parse(content, PeriodLoanInfo.class);
    }

    /**
     * 申请贷款参数类型列表
     *
     * @param productId
     * @param loanTypeId
     * @return
     */
    public static PeriodLoanInfo ConfigfieldList(int productId, int loanTypeId, String regionCode) {
        Map params = ParamsUtil.getCommonParams4();
        params.put("productId", productId);
        params.put("loanTypeId", loanTypeId);
        // The regionCode argument is sent under the key field, not under regionCode.
        params.put("field", regionCode);

        String URL = RequestUrl.BASE_URL + "ds//product/configFieldList";
        String content = HttpUtils.doPost(URL, params);
        Log.e("this", "content 申请贷款参数类型= " + content);
        return parse(content, PeriodLoanInfo.class);
    }

    /**
     * Posts typeCode under loanType to the getLoanPercent path and parses into PeriodLoanInfo, the
     * same bean used by getLoanYear, PersiodLoan and ConfigfieldList.
     */
    public static PeriodLoanInfo getLoanPercent(int typeCode) {

        Map params = ParamsUtil.getCommonParams4();
        params.put("loanType", typeCode);

        String URL = RequestUrl.BASE_URL + "estate/agent/plus/tools/calc/v/getLoanPercent";
        String content = HttpUtils.doPost(URL, params);

        Log.e("this", "content 按揭成数= " + content);
        return parse(content, PeriodLoanInfo.class);
    }


    /**
     * Same request shape as getLoanPercent with only the path changed, so one typeCode serves both
     * calls.
     */
    public static PeriodLoanInfo getLoanYear(int typeCode) {
        Map params = ParamsUtil.getCommonParams4();
        params.put("loanType", typeCode);

        String URL = RequestUrl.BASE_URL + "estate/agent/plus/tools/calc/v/getLoanYear";
        String content = HttpUtils.doPost(URL, params);

        Log.e("this", "content 按揭年数= " + content);
        return parse(content, PeriodLoanInfo.class);
    }


    /**
     * Parses into CalculatorRateInfo rather than PeriodLoanInfo; the body is the same
     * loanType-only shape as the two calls above.
     */
    public static CalculatorRateInfo getLoanRate(int typeCode) {

        Map params = ParamsUtil.getCommonParams4();
        params.put("loanType", typeCode);

        String URL = RequestUrl.BASE_URL + "/estate/agent/plus/tools/calc/v/baseData";
        String content = HttpUtils.doPost(URL, params);

        Log.e("this", "content 贷款利率= " + content);
        return parse(content, CalculatorRateInfo.class);
    }


    /**
     * 房产查询搜索
     *
     * @param keyWord
     * @return
     */
    public static JSONObject RxSearchProperty(String keyWord) {
        // Keyword search on the getCommonParams base; a null keyWord is dropped by
        // paramsToJsonObject, leaving only the shared fields.
        Map params = ParamsUtil.getCommonParams();
        params.put("keyWord", keyWord);
        return paramsToJsonObject(params);
    }


    /**
     * Synchronous counterpart of getBuilding: the same propertyId key, but on the getCommonParams4
     * base and posted here to the getBuilding enquiry path.
     */
    public static BuildingInfo SearchBuilding(String propertyId) {
        Map params = ParamsUtil.getCommonParams4();
        params.put("propertyId", propertyId);


        String URL = RequestUrl.BASE_URL + "estate/agent/plus/tools/enquiry/v/getBuilding";
        String content = HttpUtils.doPost(URL, params);
        Log.e("this", "content 获取楼栋= " + content);
        return parse(content, BuildingInfo.class);
    }

    /**
     * Synchronous counterpart of getHouses, keyed by buildingId and parsed into RoomInfo.
     */
    public static RoomInfo SearchHouse(String buildingId) {
        Map params = ParamsUtil.getCommonParams4();
        params.put("buildingId", buildingId);

        String URL = RequestUrl.BASE_URL + "estate/agent/plus/tools/enquiry/v/getHouses";
        String content = HttpUtils.doPost(URL, params);
        Log.e("this", "content 获取房号= " + content);
        return parse(content, RoomInfo.class);

    }

    public static JSONObject getAttributes(String keyWord, String tagTypeValue, int type) {

        Map params = ParamsUtil.getCommonParams4();
        params.put("type", type);
        return paramsToJsonObject(params);
    }


    /**
     * 房产查询详情(房产信息查询)
     *
     * @param params
     * @return
     */
    public static JSONObject RxQueryHouse(Map<String, Object> params) {
        // Converts the caller's map as it stands; no shared fields are merged in, so the JSON
        // holds exactly the caller's non-null entries.
        return paramsToJsonObject(params);
    }


    public static HouseQueryDetailInfo QueryHouseDetail(int enquiryId) {
        Map params = ParamsUtil.getCommonParams4();
        // Appending an empty string turns the int into its decimal text, so enquiryId 42 is sent
        // as the string "42" rather than the number 42.
        params.put("enquiryId", enquiryId + "");

        String URL = RequestUrl.BASE_URL + "estate/agent/plus/tools/enquiry/v/enquiryDetail";
        String content = HttpUtils.doPost(URL, params);
        Log.e("this", "content 房产询价详情= " + content);
        return parse(content, HouseQueryDetailInfo.class);
    }

    /**
     * 详询记录删除
     *
     * @param enquiryId
     * @return
     */
    public static BaseResutInfo DelInquiry(String enquiryId) {
        // Deletes by enquiryId on the enquiryDel path; the id is sent as the string given, the
        // same text form QueryHouseDetail produces.
        Map params = ParamsUtil.getCommonParams4();
        params.put("enquiryId", enquiryId);

        String URL = RequestUrl.BASE_URL + "estate/agent/plus/tools/enquiry/v/enquiryDel";
        String content = HttpUtils.doPost(URL, params);
        Log.e("this", "content 询价记录删除= " + content);
        return parse(content, BaseResutInfo.class);
    }


    /**
     * 免费查房参数后提交验证
     *
     * @param type 查档信息 1：房屋 2：分割
     * @return
     */
    public static JSONObject freeQueryRx(int estateType, int type, String identityNo, String estateNo, String yearNo) {
        Map params = ParamsUtil.getCommonParams4();
        //档案类型
        params.put("estateType", estateType);
        //查档信息
        params.put("type", type);
        //身份证
        params.put("identityNo", identityNo);
        //证书编号
        params.put("estateNo", estateNo);
        //立册年份
        if (!TextUtils.isEmpty(yearNo)) {
            params.put("yearNo", yearNo);
        }
        return paramsToJsonObject(params);
    }


    /**
     * @param start    返回条数
     * @param pageSize 每页大小
     * @return
     */
    public static ChaDangInfo ChaDangList(int start, int pageSize) {
        Map params = ParamsUtil.getCommonParams4();
        // The offset goes under the key currSize here, while the three-argument overload sends it
        // under start and posts to a different path.
        params.put("currSize", start);
        params.put("pageSize", pageSize);
        String URL = RequestUrl.BASE_URL + "estate/agent/plus/tools/archive/v/findAllArchive";
        String content = HttpUtils.doPost(URL, params);
        Log.e("this", "content 查档列表信息= " + content);
        return parse(content, ChaDangInfo.class);
    }

    public static ChaDangInfo ChaDangList(int start, int pageSize, String uid) {

        Map params = ParamsUtil.getCommonParams4();
        // This overload pages with start and posts to the user archiveList path rather than
        // findAllArchive.
        params.put("start", start);
        params.put("pageSize", pageSize);
        String URL = RequestUrl.BASE_URL + "estate/agent/plus/user/v/archiveList";
        // uid is handed to the three-argument doPost and is not added to params.
        String content = HttpUtils.doPost(URL, params, uid);
        Log.e("this", "content 查档列表信息= " + content);
        return parse(content, ChaDangInfo.class);
    }

    /**
     * 查档记录删除
     *
     * @param archiveId
     * @return
     */
    public static BaseResutInfo DelChadang(String archiveId) {
        // Posts archiveId to delArchive; the overload below hits the same path and hands uid to
        // the three-argument doPost.
        Map params = ParamsUtil.getCommonParams4();
        params.put("archiveId", archiveId);

        String URL = RequestUrl.BASE_URL + "estate/agent/plus/tools/archive/v/delArchive";
        String content = HttpUtils.doPost(URL, params);
        Log.e("this", "content 查档记录删除= " + content);
        return parse(content, BaseResutInfo.class);
    }


    public static BaseResutInfo DelChadang(String archiveId, String uid) {
        Map params = ParamsUtil.getCommonParams4();
        params.put("archiveId", archiveId);

        String URL = RequestUrl.BASE_URL + "estate/agent/plus/tools/archive/v/delArchive";
        // uid is passed to doPost separately and is not added to params, as in the
        // two-argument overload.
        String content = HttpUtils.doPost(URL, params, uid);

        Log.e("this", "content 查档记录删除= " + content);
        return parse(content, BaseResutInfo.class);
    }

    /**
     * 查档和过户 获取客户端hash码
     *
     * @return
     */
    public static JSONObject transferPriceAuthCode(String version) {
        // Sends the version supplied by the caller rather than AppProperty.getVersion, on the
        // getCommonParams base.
        Map params = ParamsUtil.getCommonParams();
        params.put("version", version);
        return paramsToJsonObject(params);
    }

    /**
     * 提交查档和过户参数
     */
    public static JSONObject transferPriceQuery(String version, String method, int type, String imgCodeUrl, String obligee,
                                                String residenceType, String estateType,
                                                String year, String range, String onlyHouse, String firstHouse, String identityNo,
                                                String unitName, String estateNo, String area, String regPrice, String authCode) {
        // Every argument is put under its own name without checks; null strings are then dropped
        // by the JSON round trip, while type, being an int, is always present.
        Map params = ParamsUtil.getCommonParams();
        params.put("version", version);
        params.put("method", method);
        params.put("type", type);
        params.put("imgCodeUrl", imgCodeUrl);
        params.put("obligee", obligee);
        params.put("residenceType", residenceType);
        params.put("estateType", estateType);
        params.put("year", year);
        params.put("range", range);
        params.put("onlyHouse", onlyHouse);
        params.put("firstHouse", firstHouse);
        params.put("identityNo", identityNo);
        params.put("unitName", unitName);
        params.put("estateNo", estateNo);
        params.put("area", area);
        params.put("regPrice", regPrice);
        params.put("authCode", authCode);

        return paramsToJsonObject(params);
    }


    /**
     * 查档信息列表
     *
     * @param id
     * @return
     */
    public static JSONObject transferPriceDetail(String id) {
        Map params = ParamsUtil.getCommonParams();
        // id is sent as the string given, on the getCommonParams base.
        params.put("id", id);
        return paramsToJsonObject(params);
    }


    /**
     * 选择过户条件参数
     */

    public static JSONObject queryTransferPrice(String version, String method, String type, String obligee, String residenceType,
                                                String estateType, String range, String onlyHouse, String firstHouse, String regPrice, String id) {
        // Unlike transferPriceQuery, type is a String here, so it serialises as JSON text rather
        // than a number, and the body carries id in place of the image, year, identity, unit,
        // estate number, area and authCode fields.
        Map params = ParamsUtil.getCommonParams();

        params.put("version", version);
        params.put("method", method);
        params.put("type", type);
        params.put("obligee", obligee);
        params.put("residenceType", residenceType);
        params.put("estateType", estateType);
        params.put("range", range);
        params.put("onlyHouse", onlyHouse);
        params.put("firstHouse", firstHouse);
        params.put("regPrice", regPrice);
        params.put("id", id);

        return paramsToJsonObject(params);
    }

    /**
     * 查档记录     TransferPrice
     *
     * @param start
     * @param pagesize
     * @return
     */
    public static JSONObject TransferPrice(int start, int pagesize) {
        Map params = ParamsUtil.getCommonParams();

        params.put("start", start);
        // The page size key is lowercase pagesize here, as in the DocSearch list overloads, not
        // pageSize.
        params.put("pagesize", pagesize);

        return paramsToJsonObject(params);
    }

    /**
     * @param docNo
     * @return 办文单号查询
     */
    public static JSONObject DocSearch(String deviceId, String uidRsa, String docNo) {
        Map params = ParamsUtil.getCommonParams4();
        //办文单号
        params.put("docNo", docNo);
        return paramsToJsonObject(params);
    }


    /**
     * @param start    开始id
     * @param pagesize 每页大小
     * @return 办文记录
     */
    public static DocSearchInfo DocSearch(int start, int pagesize) {
        // Posts start and lowercase pagesize to the docSearch page path and parses into
        // DocSearchInfo.
        Map params = ParamsUtil.getCommonParams4();
        params.put("start", start);
        params.put("pagesize", pagesize);

        String URL = RequestUrl.BASE_URL + "estate/agent/plus/tools/docSearch/v/page";
        String content = HttpUtils.doPost(URL, params);
        Log.e("this", "content 办文记录= " + content);
        return parse(content, DocSearchInfo.class);
    }


    public static DocSearchInfo DocSearch(int start, int pagesize, String userUid) {

        Map params = ParamsUtil.getCommonParams4();
        // Unlike ChaDangList and DelChadang, the uid here travels inside the parameter map as
        // userUid, and the call posts to the user docSearchList path.
        params.put("userUid", userUid);
        params.put("start", start);
        params.put("pagesize", pagesize);

        String URL = RequestUrl.BASE_URL + "estate/agent/plus/user/v/docSearchList";
        String content = HttpUtils.doPost(URL, params);

        Log.e("this", "content 办文记录= " + content);
        return parse(content, DocSearchInfo.class);
    }

    /**
     * 再次查询 办文
     *
     * @param id
     * @return
     */
    public static DocSearchAddInfo ReDocSearch(String id) {
        // Posts id to reAdd and parses into DocSearchAddInfo, the same bean MyDocSearch uses for
        // its detail call.
        Map params = ParamsUtil.getCommonParams4();
        params.put("id", id);

        String URL = RequestUrl.BASE_URL + "estate/agent/plus/tools/docSearch/v/reAdd";
        String content = HttpUtils.doPost(URL, params);
        Log.e("this", "content 再次查询办文= " + content);
        return parse(content, DocSearchAddInfo.class);
    }

    /**
     * @param id
     * @return 我的办文查询详细信息
     */
    public static DocSearchAddInfo MyDocSearch(String id) {
        // Same id-only body as ReDocSearch, sent to the detail path.
        Map params = ParamsUtil.getCommonParams4();
        params.put("id", id);
        String URL = RequestUrl.BASE_URL + "estate/agent/plus/tools/docSearch/v/detail";
        String content = HttpUtils.doPost(URL, params);
        Log.e("this", "content 我的办文查询= " + content);
        return parse(content, DocSearchAddInfo.class);
    }

    /**
     * 过户房产计算器默认利率
     *
     * @param loanType 贷款方式（商业；公积金）
     * @return
     */
    public static DefautlRateInfo DefaultRate(int loanType) {
        // loanType is sent as an int and the reply is parsed into DefautlRateInfo.
        Map params = ParamsUtil.getCommonParams4();
        params.put("loanType", loanType);

        String URL = RequestUrl.BASE_URL + "estate/agent/plus/tools/calc/v/defaultRate";
        String content = HttpUtils.doPost(URL, params);
        Log.e("this", "content 房贷计算器默认利率= " + content);
        return parse(content, DefautlRateInfo.class);
    }

    /**
     * 根据贷款方式和年限计算对应利率
     *
     * @param loanType
     * @param year
     * @param rateIndex
     * @return
     */
    public static RatesInfo CalculatorRate(int loanType, int year, int rateIndex) {
        // All three values are ints and serialise as JSON numbers; the reply is parsed into
        // RatesInfo.
        Map params = ParamsUtil.getCommonParams4();
        params.put("loanType", loanType);
        params.put("year", year);
        params.put("rateIndex", rateIndex);

        String URL = RequestUrl.BASE_URL + "estate/agent/plus/tools/calc/v/calcRate";
        String content = HttpUtils.doPost(URL, params);
        Log.e("this", "content 计算利率= " + content);

        return parse(content, RatesInfo.class);
    }

    //计算等额本息
    public static CalculatorDetailInfo CalculatorSameBx(Map<String, Object> params) {
        // Posts the caller's map directly with no shared fields merged in, in contrast to
        // calculateSameBx, which merges the map into the getCommonParams4 base and only builds
        // JSON.
        String URL = RequestUrl.BASE_URL + "estate/agent/plus/tools/calc/v/samebx";
        String content = HttpUtils.doPost(URL, params);
        Log.e("this", "content 等额本息= " + content);
        return parse(content, CalculatorDetailInfo.class);
    }


    public static CalculatorDetailInfo CalculatorSameBj(Map<String, Object> params) {
        // Same shape as CalculatorSameBx but posted to the samebj path; both parse into
        // CalculatorDetailInfo.
        String URL = RequestUrl.BASE_URL + "estate/agent/plus/tools/calc/v/samebj";
        String content = HttpUtils.doPost(URL, params);
        Log.e("this", "content 等额本金= " + content);
        return parse(content, CalculatorDetailInfo.class);
    }

    /**
     * 最新计算器-计算等额本息
     *
     * @param params
     * @return
     */
    public static JSONObject calculateSameBx(Map<String, Object> params) {
        Map map = ParamsUtil.getCommonParams4();
        // putAll runs after the base is fetched, so any caller key that matches a shared key
        // replaces the shared value in the request.
        map.putAll(params);
        return paramsToJsonObject(map);
    }

    /**
     * 最新计算器-计算等额本金
     *
     * @param params
     * @return
     */
    public static JSONObject calculateSameBj(Map<String, Object> params) {
        // Builds exactly the same body as calculateSameBx; only the endpoint the caller sends it
        // to tells the two apart.
        Map map = ParamsUtil.getCommonParams4();
        map.putAll(params);
        return paramsToJsonObject(map);
    }


    /**
     * 再次查档
     *
     * @param id
     * @return
     */
    public static BaseResutInfo AgainQuery(String id) {
        // Re-submits an archive query by id through addArchiveAgain and parses the reply into
        // BaseResutInfo.
        Map params = ParamsUtil.getCommonParams4();
        params.put("id", id);
        String URL = RequestUrl.BASE_URL + "estate/agent/plus/tools/archive/v/addArchiveAgain";
        String content = HttpUtils.doPost(URL, params);
        Log.e("this", "content 再次查档= " + content);
        return parse(content, BaseResutInfo.class);
    }


    public static ChaDangDetailInfo FreeQueryDetail(String id, String start, String pageSize) {
        Map params = ParamsUtil.getCommonParams4();

        params.put("id", id);
        params.put("start", start);
        // The paging values arrive as strings and go under start and lowercase pagesize, so they
        // serialise as JSON text, not numbers.
        params.put("pagesize", pageSize);
        String URL = RequestUrl.BASE_URL + "estate/agent/plus/tools/archive/v/getArchiveResult";
        String content = HttpUtils.doPost(URL, params);
        Log.e("this", "content 免费查档详情= " + content);
        return parse(content, ChaDangDetailInfo.class);
    }

    /**
     * Same request as the three-argument form plus archiveId, posted to the same getArchiveResult
     * path.
     */
    public static ChaDangDetailInfo FreeQueryDetail(String id, String start, String pageSize, String archiveId) {
        Map params = ParamsUtil.getCommonParams4();

        params.put("id", id);
        params.put("start", start);
        params.put("pagesize", pageSize);
        params.put("archiveId", archiveId);
        String URL = RequestUrl.BASE_URL + "estate/agent/plus/tools/archive/v/getArchiveResult";
        String content = HttpUtils.doPost(URL, params);
        Log.e("this", "content 免费查档详情= " + content);
        return parse(content, ChaDangDetailInfo.class);
    }

    /**
     * 预约查看
     *
     * @return
     */
    public static JSONObject RxAppointCancel(int id) {
        // Uses the getCommonParams base; id is an int and serialises as a number.
        Map params = ParamsUtil.getCommonParams();
        params.put("id", id);
        return paramsToJsonObject(params);
    }

    /**
     * 删除预约查看记录
     *
     * @return
     */
    public static JSONObject RxAppointRecordListDel(String ids) {
        Map params = ParamsUtil.getCommonParams();
        // The ids argument is sent under detailIds.
        params.put("detailIds", ids);

        return paramsToJsonObject(params);
    }

    /**
     * 获取预约列表
     *
     * @param currPage
     * @param pageSize
     * @return
     */
    public static JSONObject RxAppointRecordList(int currPage, int pageSize) {
        // Pages by currPage; the three-argument overload below pages by start instead and also
        // sends userUid.
        Map params = ParamsUtil.getCommonParams();

        params.put("pageSize", pageSize);
        params.put("currPage", currPage);

        return paramsToJsonObject(params);
    }

    public static JSONObject RxAppointRecordList(int start, int pageSize, String userUid) {
        Map params = ParamsUtil.getCommonParams();
        params.put("userUid", userUid);
        params.put("pageSize", pageSize);
        params.put("start", start);
        return paramsToJsonObject(params);
    }

    /**
     * 设置 经纪人别名
     *
     * @param operatorGuid
     * @param sourceUserUid
     * @param userUid
     * @param nickName
     * @return
     */
    public static JSONObject settingsAgentUserNickName(String operatorGuid, String sourceUserUid,
                                                       String userUid, String nickName) {
        Map params = ParamsUtil.getCommonParams4();

        params.put("userUid", userUid);
        params.put("nickName", nickName);

        return paramsToJsonObject(params);
    }


    //获取预约列表
    public static JSONObject enquiryList(String keyWord, int start, int pagesize, String tagTypeValue, int type) {
        Map params = ParamsUtil.getCommonParams4();
        params.put("start", start);
        params.put("pagesize", pagesize);
        // The type argument is sent under the key status.
        params.put("status", type);

        return paramsToJsonObject(params);
    }

    /**
     * Reads the region from the stored location city code at call time, whereas getProductDetail
     * takes the city id as an argument and also sends an empty productType.
     */
    @Deprecated
    public static JSONObject getAgentLoanProductNewPledgeDetail(long productId, boolean isWise) {
        Map params = ParamsUtil.getCommonParams4();
        params.put("productId", productId);
        params.put("regionCode", SpManager.getInstance().getLocationCityCode());
        //isWise  是否是智选的详情 true ？是
        params.put("isWise", isWise);
        return paramsToJsonObject(params);
    }

    /**
     * 获取贷款产品详情
     *
     * @param productId 产品ID
     * @param isWise    是否是智选的详情 true:是
     * @param cityId    城市id
     * @return 详情
     */
    public static JSONObject getProductDetail(long productId, boolean isWise, String cityId) {
        // regionCode comes from cityId, so the caller can ask for a city other than the stored
        // location; isWise is a boolean and serialises as true or false.
        Map params = ParamsUtil.getCommonParams4();
        params.put("productType", "");
        params.put("productId", productId);
        params.put("regionCode", cityId);
        //isWise  是否是智选的详情 true:是的
        params.put("isWise", isWise);
        return paramsToJsonObject(params);
    }

    /**
     * 冲图列表接口
     *
     * @param id    产品id
     * @param start 开始
     */
    public static JSONObject getAgentLoanProductNewIssueList(long id, int start, int pageSize) {
        Map params = ParamsUtil.getCommonParams4();
        // The product id goes under productId alongside the paging values start and pageSize.
        params.put("productId", id);
        params.put("start", start);
        params.put("pageSize", pageSize);
        return paramsToJsonObject(params);
    }

    /**
     * 提交新的 冲图数据
     *
     * @param id
     * @param title
     * @return
     */
    public static JSONObject submitAgentLoanProductNewIssue(long id, String title) {
        Map params = ParamsUtil.getCommonParams4();

        params.put("productId", id);
        // The title is sent under the key tv_title, and the region always comes from the stored
        // city code.
        params.put("tv_title", title);
        params.put("regionCode", SpManager.getInstance().getLocationCityCode());
        return paramsToJsonObject(params);
    }

    /**
     * 修改登录密码
     *
     * @param oldPassword
     * @param newPassword
     * @return
     */
    public static JSONObject modificationPassword(String oldPassword, String newPassword) {
        Map params = ParamsUtil.getCommonParams4();

        // Both passwords are encrypted before being put, and go out under oldPwd and newPwd.
        String OldValue = "";
        String newValue = "";
        try {
            OldValue = RSADefault.encrypt(oldPassword);
            newValue = RSADefault.encrypt(newPassword);
        } catch (Exception e) {

        }

        params.put("oldPwd", OldValue);
        params.put("newPwd", newValue);
        return paramsToJsonObject(params);
    }

    /**
     * 用户反馈
     *
     * @param content 反馈内容
     */
    public static JSONObject userFeedback(String content) {
        Map params = ParamsUtil.getCommonParams4();
        params.put("content", content);
        return paramsToJsonObject(params);
    }

    public static JSONObject bindBankAccount(String userName, String accountNumber, String idCardNo, String mobile) {
        Map map = ParamsUtil.getCommonParams4();
        String userNameValue = "";
        String accountNumberValue = "";
        String idCardNoValue = "";
        String mobileValue = "";

        // The four encryptions run in order inside one try: if one throws, the fields before it
        // keep their encrypted text, that one and the rest stay empty strings, and all four keys
        // are still put.
        try {
            userNameValue = RSADefault.encrypt(userName);
            accountNumberValue = RSADefault.encrypt(accountNumber);
            idCardNoValue = RSADefault.encrypt(idCardNo);
            mobileValue = RSADefault.encrypt(mobile);

        } catch (Exception e) {
            e.printStackTrace();
        }
        //开户户名
        map.put("name", userNameValue);
        //开户银行卡号
        map.put("account", accountNumberValue);
        // certId carries the encrypted identity card number and mobile the encrypted phone number.
        map.put("certId", idCardNoValue);
        map.put("mobile", mobileValue);


        return paramsToJsonObject(map);
    }

    /**
     * 绑定邀请码
     *
     * @param code
     * @return
     */
    public static JSONObject bindInvitationCode(String code) {
        Map params = ParamsUtil.getCommonParams4();
        // The code is hashed with MD5.getMessageDigest over its getBytes bytes before sending, so
        // code must be non-null or getBytes throws NullPointerException; confirmInvitation applies
        // the same hashing on the getCommonParams base.
        params.put("inviteCode", MD5.getMessageDigest(code.getBytes()));//邀请码
        return paramsToJsonObject(params);
    }

    /**
     * 确认邀请
     *
     * @param inviteCode
     * @return
     */
    public static JSONObject confirmInvitation(String inviteCode) {
        Map params = ParamsUtil.getCommonParams();
        params.put("inviteCode", MD5.getMessageDigest(inviteCode.getBytes()));//邀请码
        return paramsToJsonObject(params);
    }

    /**
     * 手动确认产品分享有效
     *
     * @param expandId 展阳产品id
     * @return
     */
    public static JSONObject countExpandShare(long expandId) {
        Map params = ParamsUtil.getCommonParams();
        // expandId is a long and serialises as a number.
        params.put("expandId", expandId);
        return paramsToJsonObject(params);
    }

    /**
     * 我的好友列表
     *
     * @param keyWord 关键字
     * @param orderBy 0：最新注册，1：最早注册，2：成交额
     * @return
     */
    public static JSONObject listMineFriends(String keyWord, int orderBy) {
        Map params = ParamsUtil.getCommonParams4();
        params.put("keyWord", keyWord);//关键字
        // A negative orderBy leaves the key out, so passing -1 sends no ordering at all, while 0
        // is still sent.
        if (orderBy >= 0) {
            params.put("orderBy", orderBy);
        }
        return paramsToJsonObject(params);
    }

    /**
     * 客户经理获取 渠道专员的简单信息
     *
     * @param emAccount 环信账号
     * @return
     */
    public static JSONObject channelManagerGetEaseCache(String emAccount) {
        Map params = ParamsUtil.getCommonParams4();
        // The single account string is sent under the key accounts.
        params.put("accounts", emAccount);
        return paramsToJsonObject(params);
    }

    /**
     * 经纪人获取环信账号信息
     *
     * @param emAccounts 环信账号，用逗号间隔
     * @return
     */
    public static JSONObject agentGetEaseCache(String emAccounts) {
        Map params = ParamsUtil.getCommonParams4();
        // A comma-joined list of accounts goes out as one string; nothing here splits or checks
        // it.
        params.put("emAccounts", emAccounts);
        return paramsToJsonObject(params);
    }

    /**
     * 收藏/取消收藏产品
     *
     * @param productId 产品id
     * @return
     */
    public static JSONObject favoriteProduct(long productId) {
        // Adds the app version from AppProperty on top of the getCommonParams base; listShareUser
        // below builds an identical body.
        Map params = ParamsUtil.getCommonParams();
        params.put("version", AppProperty.getVersion());
        params.put("productId", productId);
        return paramsToJsonObject(params);
    }

    public static JSONObject listShareUser(long productId) {
        Map params = ParamsUtil.getCommonParams();
        params.put("version", AppProperty.getVersion());
        params.put("productId", productId);
        return paramsToJsonObject(params);
    }

    /**
     * 获取产品名称
     *
     * @param keyWord
     * @return
     */
    public static JSONObject getPropertyName(String keyWord) {
        Map params = ParamsUtil.getCommonParams();
        params.put("keyWord", keyWord);//关键字
        return paramsToJsonObject(params);
    }

    /**
     * 获取楼栋
     *
     * @param propertyId
     * @return
     */
    public static JSONObject getBuilding(String propertyId) {
        // getBuilding and getHouses are the JSON builders matching SearchBuilding and SearchHouse,
        // but they use the getCommonParams base instead of getCommonParams4.
        Map params = ParamsUtil.getCommonParams();
        params.put("propertyId", propertyId);
        return paramsToJsonObject(params);
    }

    /**
     * 获取房号
     *
     * @param buildingId
     * @return
     */
    public static JSONObject getHouses(String buildingId) {
        Map params = ParamsUtil.getCommonParams();
        params.put("buildingId", buildingId);
        return paramsToJsonObject(params);
    }

    /**
     * 银行贷款匹配  提交按揭参数获取匹配的产品  匹配结果
     *
     * @param type 按揭类型（单/ 分） 1：按房型贷款 0：按月还款
     * @param productType  按揭 10 抵押 20 赋予 30 信用
     * @param matchNo
     * @return
     */
    public static JSONObject getLoanMatch(int type, int productType, String matchNo) {
        // type, productType and matchNo are sent together with the app version; the two ints
        // serialise as numbers.
        Map params = ParamsUtil.getCommonParams();
        params.put("version", AppProperty.getVersion());
        params.put("type", type);
        params.put("productType", productType);
        params.put("matchNo", matchNo);
        return paramsToJsonObject(params);
    }

    /**
     * listSearchProductSuggestion
     * 获取产品下拉搜索列表
     *
     * @param keyWord
     * @param regionCode
     * @return
     */
    public static JSONObject listSearchProductSuggestion(String keyWord, String regionCode) {
        Map params = ParamsUtil.getCommonParams();
        // A null or empty keyWord is replaced with an empty string, so the keyWord key is always
        // present, unlike the methods that drop it.
        params.put("keyWord", TextUtils.isEmpty(keyWord) ? "" : keyWord);
        params.put("regionCode", regionCode);
        return paramsToJsonObject(params);
    }

    /**
     * 获取热门搜索关键字
     *
     * @return
     */
    public static JSONObject getHotProductKeyword() {
        Map params = ParamsUtil.getCommonParams4();
        // regionCode is read from the stored location city code at call time.
        params.put("regionCode", SpManager.getInstance().getLocationCityCode());
        return paramsToJsonObject(params);
    }

    /**
     * 上传错误或警告的日志
     *
     * @param reason 日志说明
     * @param type   E:错误
     *               W:警告
     * @return
     */
    public static JSONObject addErrorLog(String reason, String type, String sversion) {
        // Carries both the app version from AppProperty and a caller-supplied sversion, so the two
        // are sent side by side under separate keys.
        Map params = ParamsUtil.getCommonParams();
        params.put("version", AppProperty.getVersion());
        params.put("reason", reason);
        params.put("type", type);
        params.put("sversion", sversion);
        return paramsToJsonObject(params);
    }

    /**
     * 获取当前城市贷款机构列表
     *
     * @param productType 产品类型（用于筛选所在城市拥有该产品的贷款机构）
     *                    可传空
     * @return
     */
    public static JSONObject listLoanAgencies(int productType) {
        Map params = ParamsUtil.getCommonParams4();
        params.put("regionCode", SpManager.getInstance().getLocationCityCode());
        // productType is an int and cannot be null, so a negative value is how the filter is left
        // out; for example -1 omits it and 10 sends 10.
        if (productType >= 0) {
            params.put("productType", productType);
        }
        return paramsToJsonObject(params);
    }

    /**
     * 获取当前城市权限可见的所有贷款产品
     *
     * @param productTypes   产品类型筛选（多选用逗号隔开）
     * @param tagIds         产品标签筛选（多选用逗号隔开），还款方式id（和范围标签一样）
     *                       可传空
     * @param rangeTagIds    范围标签筛选（多选用逗号隔开），担保范围id
     *                       可传空
     * @param loanAgencyTypes 贷款机构类型筛选（多选用逗号隔开）
     *                        可传空
     * @param loanAgencyIds  所属贷款机构筛选（多选用逗号隔开）
     *                       可传空
     * @param sequence       排序方式（1：贷款额度从高到低，2：最长贷款期限(贷款额度大者优先) 3：利率最低(额度高低作为第二排序条件)，4：渠道奖励最高, 5.推荐值由高到)(默认为3)
     * @param loanAmount     贷款金额 (不填为默认全城市。 输入数字（如 50）代表 50W元 之内的产品)
     *                       可传空
     * @param loanPeriod     贷款年限 (不填为默认全城市。 输入数字（如 20）代表 20 年限之内的产品)
     *                       可传空
     * @param start          起始下标
     * @param pageSize       分页大小
     * @param keyWord        关键字，可传空
     * @return
     */
    public static JSONObject getCoincideProducts(String productTypes, String tagIds, String rangeTagIds,
                                                 String loanAgencyTypes,
                                                 String loanAgencyIds, int sequence, double loanAmount, int loanPeriod, int start,
                                                 int pageSize, String keyWord) {
        Map params = ParamsUtil.getCommonParams4();
        // Each comma-joined filter string is added only when non-empty, so passing null or "" for
        // a filter means no filtering on it.
        if (!TextUtils.isEmpty(productTypes)) {
            params.put("productTypes", productTypes);
        }
        if (!TextUtils.isEmpty(tagIds)) {
            params.put("tagIds", tagIds);
        }
        if (!TextUtils.isEmpty(rangeTagIds)) {
            params.put("rangeTagIds", rangeTagIds);
        }
        if (!TextUtils.isEmpty(loanAgencyTypes)) {
            params.put("loanAgencyTypes", loanAgencyTypes);
        }
        if (!TextUtils.isEmpty(loanAgencyIds)) {
            params.put("loanAgencyIds", loanAgencyIds);
        }
        params.put("sequence", sequence);
        // The numeric loan filters are added only when above zero, so 0 or 0.0 means no limit on
        // amount or period.
        if (loanAmount > 0) {
            params.put("loanAmount", loanAmount);
        }
        if (loanPeriod > 0) {
            params.put("loanPeriod", loanPeriod);
        }
        params.put("start", start);
        params.put("pageSize", pageSize);
        params.put("regionCode", SpManager.getInstance().getLocationCityCode());
        // sequence, start, pageSize and the stored city code are always sent; keyWord is put even
        // when null, in which case the JSON round trip drops it.
        params.put("keyWord", keyWord);
        return paramsToJsonObject(params);
    }

    /**
     * 获取当前城市权限可见的所有贷款产品数量
     *
     * @param productTypes   产品类型筛选（多选用逗号隔开）
     *                       可传空
     * @param tagIds         产品标签筛选（多选用逗号隔开），还款方式id（和范围标签一样）
     *                       可传空
     * @param loanAgencyIds  所属贷款机构筛选（多选用逗号隔开）
     *                       可传空
     * @param productIds     刷选指定的产品（多选多用逗号隔开）
     *                       可传空
     * @param loanAmount     贷款金额 ，可传空
     * @param loanPeriod     贷款年限 ，可传空
     * @param rangeTagIds    范围标签筛选（多选用逗号隔开），担保范围id，可传空
     * @param keyWord        关键字，可传空
     * @return
     */
    public static JSONObject getCoincideProductCount(String productTypes, String tagIds, String loanAgencyIds,
                                                     String productIds, double loanAmount, int loanPeriod,
                                                     String rangeTagIds, String keyWord) {
        // Applies the same filters as getCoincideProducts with the same empty and zero rules, plus
        // productIds, but without sequence or paging; keyWord here is skipped when empty as well
        // as when null.
        Map params = ParamsUtil.getCommonParams4();
        if (!TextUtils.isEmpty(productTypes)) {
            params.put("productTypes", productTypes);
        }
        if (!TextUtils.isEmpty(tagIds)) {
            params.put("tagIds", tagIds);
        }
        if (!TextUtils.isEmpty(rangeTagIds)) {
            params.put("rangeTagIds", rangeTagIds);
        }
        if (!TextUtils.isEmpty(loanAgencyIds)) {
            params.put("loanAgencyIds", loanAgencyIds);
        }
        if (!TextUtils.isEmpty(productIds)) {
            params.put("productIds", productIds);
        }
        if (loanAmount > 0) {
            params.put("loanAmount", loanAmount);
        }
        if (loanPeriod > 0) {
            params.put("loanPeriod", loanPeriod);
        }
        if (!TextUtils.isEmpty(keyWord)) {
            params.put("keyWord", keyWord);
        }
        params.put("regionCode", SpManager.getInstance().getLocationCityCode());
        return paramsToJsonObject(params);
    }

    /**
     * 获取 智能匹配 历史记录
     *
     * @param start
     * @param pageSize
     * @return
     */
    public static JSONObject getMineMatchRecords(int start, int pageSize) {
        // Pages match history on the getCommonParams base with the app version added.
        Map params = ParamsUtil.getCommonParams();
        params.put("version", AppProperty.getVersion());
        params.put("start", start);
        params.put("pageSize", pageSize);
        return paramsToJsonObject(params);
    }

    /**
     * 删除指定的 智能匹配 记录
     *
     * @param ids 匹配流水ID（多选用逗号间隔）
     * @return
     */
    public static JSONObject deleteMineMatchRecodes(String ids) {
        Map params = ParamsUtil.getCommonParams();
        params.put("version", AppProperty.getVersion());
        // The comma-joined ids go under matchNos.
        params.put("matchNos", ids);
        return paramsToJsonObject(params);
    }

    /**
     * 获取快捷回复/推荐小区楼盘的话术模版
     *
     * @return
     */
    public static JSONObject getTemplates() {
        Map params = ParamsUtil.getCommonParams4();
        return paramsToJsonObject(params);
    }

    /**
     * 获取投诉理由
     *
     * @return
     */
    public static JSONObject getSystemComplains() {
        Map params = ParamsUtil.getCommonParams4();
        return paramsToJsonObject(params);
    }

    /**
     * 客户经理 投诉渠道专员
     *
     * @param complainId      投诉理由id
     * @param easeMobAccount  渠道专员环信id
     * @return
     */
    public static JSONObject applyAgentComplain(@NonNull int complainId, @NonNull String easeMobAccount) {
        Map params = ParamsUtil.getCommonParams4();
        // Both values are sent as given; complainId serialises as a number.
        params.put("complainId", complainId);
        params.put("easeMobAccount", easeMobAccount);
        return paramsToJsonObject(params);
    }

    /**
     * 客户经理获取全部的环信账号
     *
     * @return
     */
    public static JSONObject getIMEaseMobAccounts() {
        Map params = ParamsUtil.getCommonParams4();
        return paramsToJsonObject(params);
    }

    /**
     * 获取聊天快捷语
     * @return
     */
    public static JSONObject getFreqWords(){
        Map params = ParamsUtil.getCommonParams4();
        // Paging is fixed rather than taken from the caller: start is 1 and pageSize is 100.
        params.put("start", 1);
        params.put("pageSize", 100);
        return paramsToJsonObject(params);
    }

    /**
     * 添加快捷短语
     * @return
     */
    public static JSONObject addFreqWord(@NonNull String content){
        Map params = ParamsUtil.getCommonParams4();
        params.put("content", content);
        return paramsToJsonObject(params);
    }
    /**
     * 删除快捷短语
     * @return
     */
    public static JSONObject deleteFreqWord(long wordId){
        Map params = ParamsUtil.getCommonParams4();
        params.put("wordId", wordId);
        return paramsToJsonObject(params);
    }

    /**
     *
     * 获取接南城市
     * @param name
     * @return
     */
    public static JSONObject getCityList(String name){
        Map params = ParamsUtil.getCommonParams4();
        // An empty or null name leaves cityName out of the request, so only the base map is sent.
        if(!TextUtils.isEmpty(name)) {
            params.put("cityName", name);
        }
        return paramsToJsonObject(params);
    }

    /**
     * 获取渠道专员休息时间配置
     * @return
     */
    public static JSONObject getChannelRestMode(){
        Map params = ParamsUtil.getCommonParams4();
        return paramsToJsonObject(params);
    }

    /**
     * 法律专家 获取休息时间配置
     * @return
     */
    public static JSONObject getExpertRestModel(){
        Map params = ParamsUtil.getCommonParams4();
        return paramsToJsonObject(params);
    }

    /**
     * 法律专家 修改休息时间配置
     * @return
     */
    public static JSONObject modifyExpertRestModel(){
        Map params = ParamsUtil.getCommonParams4();
        return paramsToJsonObject(params);
    }

    public static JSONObject getAgentOrdersWithChannel(String easeMobUUID){
        Map params = ParamsUtil.getCommonParams4();
        // The easeMobUUID parameter is sent under easeMobAccount.
        params.put("easeMobAccount", easeMobUUID);
        return paramsToJsonObject(params);
    }

    public static JSONObject recordRegion(int regionCode){
        Map params = ParamsUtil.getCommonParams4();
        // regionCode is an int here and serialises as a number, whereas
        // SpManager.getLocationCityCode returns a String, as the local in viewProductPolicy shows.
        params.put("regionCode",regionCode);
        return paramsToJsonObject(params);
    }


    /**
     * 获取APP版本号
     * @return
     */
    public static JSONObject getAppVersion(){
        Map params = ParamsUtil.getCommonParams4();
        // Channel and version both pass through String.valueOf, so they are always sent as JSON
        // strings whatever types those helpers return.
        params.put("channel",String.valueOf(AppChannelUtil.getChannelValue()));
        params.put("version",String.valueOf(AppProperty.getVersion()));
        return paramsToJsonObject(params);
    }

    /**
     * 发送统一订单 未读通知
     * @param unifyType:int：统一订单类型 1. （详询 看房 贷款） 2. (预处理)
     * @param unifyNo:String：订单号 详询 和 预处理的订单号
     * @param notifyType:int： 0：渠道专员通知经纪人 1：经纪人通知渠道专员
     * @return
     */
    public static JSONObject sendUnifyOrderUnReadNotify(int unifyType, String unifyNo, int notifyType){
        Map params = ParamsUtil.getCommonParams4();
        // The three values are put as given; the two ints serialise as numbers.
        params.put("unifyType",unifyType);
        params.put("unifyNo",unifyNo);
        params.put("notifyType",notifyType);
        return paramsToJsonObject(params);
    }

    /**
     * 计算渠道专员的超时响应时间
     * @param inquiryNos
     * @return
     */
    public static JSONObject calcChannelManagerResponseTime(String inquiryNos) {
        Map params = ParamsUtil.getCommonParams4();
        // inquiryNos is sent under orderNos.
        params.put("orderNos",inquiryNos);
        return paramsToJsonObject(params);
    }

    /**
     * 经纪人校验登录状态
     * @return
     */
    public static JSONObject checkLoginStatus(){
        Map params = ParamsUtil.getCommonParams4();
        return paramsToJsonObject(params);
    }

    /**
     * 获取 广告图和专属页面
     * @return
     */
    public static JSONObject getSplash(){
        Map params = ParamsUtil.getCommonParams4();
        params.put("regionCode",SpManager.getInstance().getLocationCityCode());
        return paramsToJsonObject(params);
    }

    /**
     * getSplash and getAdverts build identical bodies: the base map plus the stored city code.
     */
    public static JSONObject getAdverts() {
        Map params = ParamsUtil.getCommonParams4();
        params.put("regionCode", SpManager.getInstance().getLocationCityCode());
        return paramsToJsonObject(params);
    }

    /**
     * 获取 指定 的 文件夹 包括里面内容
     * @return
     */
    public static JSONObject listTrayFile(@Nullable String keyWord,@Nullable long folderPid,@Nullable int sequence){
        Map params = ParamsUtil.getCommonParams4();
        // Each filter is optional: keyWord is dropped when empty, folderPid when zero or negative,
        // sequence when negative. For example (null, 0, -1) sends only the base map, while ("x",
        // 5, 0) sends all three.
        if(!TextUtils.isEmpty(keyWord)){
            params.put("keyWord", keyWord);
        }
        if(folderPid > 0){
            params.put("folderPid", folderPid);
        }
        if(sequence >= 0){
            params.put("sequence", sequence);
        }
        return paramsToJsonObject(params);
    }

    /**
     * 添加 新的 文件夹
     * @return
     */
    public static JSONObject trayAddFolder(@Nullable long folderPid,@NonNull String folderName){
        Map params = ParamsUtil.getCommonParams4();
        // A folderPid of zero or below omits the parent key; folderName is always put.
        if(folderPid > 0){
            params.put("folderPid", folderPid);
        }
        params.put("folderName", folderName);
        return paramsToJsonObject(params);
    }

    /**
     * 修改 文件夹名称
     * @return
     */
    public static JSONObject trayRenameFolder(@NonNull String folderName, @NonNull long folderId){
        Map params = ParamsUtil.getCommonParams4();
        // Both the new name and the folder id are always sent, including an id of zero.
        params.put("folderName", folderName);
        params.put("folderId", folderId);
        return paramsToJsonObject(params);
    }

    /**
     * 移动 文件夹
     * @return
     */
    public static JSONObject trayMoveFolder(long folderId, long folderPid){
        Map params = ParamsUtil.getCommonParams4();
        // Both ids are always sent, including zero.
        params.put("folderId", folderId);
        params.put("folderPid", folderPid);
        return paramsToJsonObject(params);
    }

    /**
     * 删除 文件夹
     * @return
     */
    public static JSONObject trayDeleteFolder(@NonNull long folderId){
        Map params = ParamsUtil.getCommonParams4();
        params.put("folderId", folderId);
        return paramsToJsonObject(params);
    }

    /**
     * 添加 邮箱文件
     * @param fileAliName
     * @param fileName
     * @param fileSize
     * @param fileLink
     * @param folderId
     * @return
     */
    public static JSONObject trayAddFile(@NonNull String fileAliName,@NonNull String fileName,@NonNull double fileSize,@NonNull String fileLink,@Nullable long folderId){
        Map params = ParamsUtil.getCommonParams4();
        params.put("fileAliName", fileAliName);
        params.put("fileName", fileName);
        // fileSize is a double and serialises as a JSON number; folderId is left out when zero or
        // negative, while the four file fields are always put.
        params.put("fileSize", fileSize);
        params.put("fileLink", fileLink);
        if(folderId > 0){
            params.put("folderId", folderId);
        }
        return paramsToJsonObject(params);
    }

    /**
     *修改 邮箱 文件名称
     * @param fileAliName
     * @param fileId
     * @return
     */
    public static JSONObject trayRenameFile(String fileAliName, long fileId){
        Map params = ParamsUtil.getCommonParams4();
        // The new alias name is sent under fileName, not under fileAliName as in trayAddFile.
        params.put("fileName", fileAliName);
        params.put("fileId", fileId);
        return paramsToJsonObject(params);
    }

    /**
     *移动 邮箱 文件
     * @param fileId
     * @param folderId
     * @return
     */
    public static JSONObject trayMoveFile(long fileId, long folderId){
        Map params = ParamsUtil.getCommonParams4();
        params.put("folderId", folderId);
        params.put("fileId", fileId);
        return paramsToJsonObject(params);
    }

    /**
     *删除 邮箱 文件
     * @param fileId
     * @return
     */
    public static JSONObject trayDeleteFile(long fileId){
        Map params = ParamsUtil.getCommonParams4();
        params.put("fileId", fileId);
        return paramsToJsonObject(params);
    }

    /**
     * 查询 渠道专员 的 直推和团队 合 预计收益总和
     * @return
     */
    public static JSONObject mineEarningSummarize(){
        Map params = ParamsUtil.getCommonParams4();
        return paramsToJsonObject(params);
    }

    /**
     *
     * 添加银行账号
     * @param acName
     * @param acAccount
     * @param acMobile
     * @return
     */
    public static JSONObject addBankAccount(String acName, String acAccount,String acMobile) {
        Map params = ParamsUtil.getCommonParams4();
        // The puts sit inside the try after all three encryptions, so if any encryption throws,
        // none of name, account or mobile is added and only the base map is returned. The
        // parameters are reassigned with their encrypted values before being put.
        try {
            acName = RSADefault.encrypt(acName);
            acAccount = RSADefault.encrypt(acAccount);
            acMobile = RSADefault.encrypt(acMobile);
            params.put("name",acName);
            params.put("account",acAccount);
            params.put("mobile",acMobile);
        }catch (Exception e){
            e.printStackTrace();
        }
        return paramsToJsonObject(params);
    }

    /**
     * 获取渠道专员和法律专家我的银行账号
     *
     * @return
     */
    public static JSONObject listMyBankAccount() {
        Map params = ParamsUtil.getCommonParams4();
        return paramsToJsonObject(params);
    }

    /**
     * 删除 银行账号
     * @return
     */
    public static JSONObject deleteBankAccount(long accountId){
        Map params = ParamsUtil.getCommonParams4();
        params.put("accountId",accountId);
        return paramsToJsonObject(params);
    }

    /**
     * 获取 提现历史
     * @return
     */
    public static JSONObject getWithdrawRecords(int start, int pageSize){
        Map params = ParamsUtil.getCommonParams4();
        params.put("start",start);
        params.put("pageSize",pageSize);
        return paramsToJsonObject(params);
    }

    /**
     * 获取 我的收益提现历史记录
     * @param start
     * @param pageSize
     * @return
     */
    public static JSONObject getMineWithdrawRecords(int start, int pageSize){
        // getWithdrawRecords and getMineWithdrawRecords build identical bodies; only the endpoint
        // the caller sends them to tells them apart.
        Map params = ParamsUtil.getCommonParams4();
        params.put("start",start);
        params.put("pageSize",pageSize);
        return paramsToJsonObject(params);
    }

    /**
     * 我的收益 提现
     * @param applyAmount:double：申请提现的金额
     * @param settlementNos:String：申请提现的结算单号(可选，为空时提现最新结算)
     * @param bankAccountId:long：银行账号id
     * @return
     */
    public static JSONObject submitWithDrawApply(double applyAmount, String settlementNos, long bankAccountId){
        Map params = ParamsUtil.getCommonParams4();
        params.put("applyAmount",applyAmount);
        // settlementNos is added only when non-empty; applyAmount and bankAccountId are always
        // present, so a zero amount is still sent.
        if(!TextUtils.isEmpty(settlementNos)) {
            params.put("settlementNos", settlementNos);
        }
        params.put("bankAccountId",bankAccountId);
        return paramsToJsonObject(params);
    }

    /**
     * 获取我的可提现金额
     * @return
     */
    public static JSONObject getMyWithdrawalsAmount(){
        Map params = ParamsUtil.getCommonParams4();
        return paramsToJsonObject(params);
    }

    /**
     * 查询我的收益明细
     * @param settlementNo:String：结算单号
     * @return
     */
    public static JSONObject getMineEarningsDetail(String settlementNo){
        Map params = ParamsUtil.getCommonParams4();
        params.put("settlementNo",settlementNo);
        return paramsToJsonObject(params);
    }


    /**
     * 查询渠道专员我的待结算列表 直 团
     * @param month 月份，不传代表查询所有 2019-05
     * @return
     */
    public static JSONObject getMineEarningsDetails(String month, int start, int pageSize){
        Map params = ParamsUtil.getCommonParams4();
        // month is put directly, so a null month is dropped in the JSON round trip while an empty
        // string is still sent.
        params.put("month",month);
        params.put("start", start);
        params.put("pageSize", pageSize);
        return paramsToJsonObject(params);
    }

    /**
     * 获取我的信息
     * @return
     */
    public static JSONObject getMineInformation(){
        Map params = ParamsUtil.getCommonParams4();
        return paramsToJsonObject(params);
    }

    /**
     * 根据Id 或者 订单号 查询评估列表
     * @param productId
     * @param pretrialNo
     * @return
     */
    public static JSONObject getPretrials(Long productId,String pretrialNo){
        Map params = ParamsUtil.getCommonParams4();
        // productId is a boxed Long, so null is allowed and is then dropped from the JSON, as is a
        // null pretrialNo.
        params.put("productId", productId);
        params.put("pretrialNo", pretrialNo);
        return paramsToJsonObject(params);
    }

    /**
     * 经纪人 查询评估汇总列表
     * @param idCardNo:String：身份证
     * @param type:int：客户经理评估（type = 1）、渠道评估（type = 0 ）渠道详情用渠道预评详情接口
     * @param start:int
     * @param pageSize:int
     * @return
     */
    public static JSONObject getMinePretrialSummarizes(@NonNull String idCardNo,int type,int start,int pageSize){
        Map params = ParamsUtil.getCommonParams4();
        params.put("idCardNo", idCardNo);
        params.put("type", type);
        params.put("start", start);
        params.put("pageSize", pageSize);
        return paramsToJsonObject(params);
    }

    /**
     * 经纪人查询客户列表匹配名字
     * @param customerName:String：客户名字
     * @return
     */
    public static JSONObject getMineCustomers(@Nullable String customerName){
        Map params = ParamsUtil.getCommonParams4();
        // A non-empty name is sent under the key cusrName; otherwise only the base map is sent.
        if(!TextUtils.isEmpty(customerName) ) {
            params.put("cusrName", customerName);
        }
        return paramsToJsonObject(params);
    }

    /**
     * 经纪人催办
     * @param pretrialNo:String：基础信息（20190103xxxx）
     * @param type:int：客户经理预评（0）、渠道预评（1）、渠道预评详情（2）
     * @return
     */
    public static JSONObject urgeMinePretrialNotify(@NonNull String pretrialNo,@NonNull int type){
        Map params = ParamsUtil.getCommonParams4();
        params.put("pretrialNo", pretrialNo);
        params.put("type", type);
        return paramsToJsonObject(params);
    }

    /**
     * 经纪人再次申请
     * @param pretrialNo:String：基础信息（20190103xxxx）
     * @param channleMobile:String：渠道经理的手机号
     * @return
     */
    public static JSONObject applyPretrialAgain(String pretrialNo, String channleMobile){
        Map params = ParamsUtil.getCommonParams4();
        params.put("pretrialNo", pretrialNo);
        // The key is spelled channleMobile and is sent exactly so.
        params.put("channleMobile", channleMobile);
        return paramsToJsonObject(params);
    }

    /**
     * 查询我的评估汇总列表
     * @param start:int开始
     * @param pageSize:int分页信息
     * @param keyWord:String搜索关键字（可匹配联系人名字、创建时间）
     * @param type:int：1：渠道 4：客户经理 5：共享
     * @return
     */
    public static JSONObject getAgentPretrialSummarizes(int start, int pageSize, @Nullable String keyWord, @NonNull int type){
        Map params = ParamsUtil.getCommonParams4();
        params.put("start", start);
        params.put("pageSize", pageSize);
        // keyWord is put directly, so a null one is dropped by the JSON round trip while an empty
        // one is sent as empty text; getAgentHistoryPretrialSummarizes follows the same rule.
        params.put("keyWord", keyWord);
        params.put("type", type);
        return paramsToJsonObject(params);
    }

    /**
     * 渠道经理分页查询当前满足贷款条件的所有成功记录
     * @param start
     * @param pageSize
     * @return
     */
    public static JSONObject getAgentHistoryPretrialSummarizes(int start, int pageSize, @Nullable String keyWord){
        Map params = ParamsUtil.getCommonParams4();
        params.put("start", start);
        params.put("pageSize", pageSize);
        params.put("keyWord", keyWord);
        return paramsToJsonObject(params);
    }

    /**
     * 渠道经理获取拒件原因接口
     * @param type 1-客户经理预申请 2-渠道联系人
     * @return
     */

    public static JSONObject getSystemPretrialReplyReasons(@NonNull int type){
        Map params = ParamsUtil.getCommonParams4();
        params.put("type", type);
        return paramsToJsonObject(params);
    }

    /**
     *提交批复至客户经理
     * @param pretrialNo:String申请编号
     * @param status:int批件 0, 拒件 1
     * @param loanAmount:double备注的贷款金额
     * @param opinion:String批件内容
     * @param reasonId:int拒绝原因Id
     * @return
     */
    public static JSONObject submitPretrialReply(String pretrialNo, int status, double loanAmount, String opinion, int reasonId){

        Map params = ParamsUtil.getCommonParams4();
        params.put("pretrialNo", pretrialNo);
        params.put("status", status);
        // Fields depend on status: 0 adds loanAmount and opinion; 1 adds opinion and, when
        // reasonId is above zero, reasonId; any other status sends only pretrialNo and status. For
        // example status 1 with reasonId 0 sends opinion alone, and with reasonId 3 sends both.
        if(status == 0){
            params.put("loanAmount", loanAmount);
            params.put("opinion", opinion);
        }else if(status == 1){
            //大于0：选择了拒绝原因
            if (reasonId > 0) {
                params.put("reasonId", reasonId);
            }
            params.put("opinion",opinion);
        }
        return paramsToJsonObject(params);
    }

    public static JSONObject getMinePretrialDetail(String orderNo){
        Map params = ParamsUtil.getCommonParams4();
        params.put("pretrialNo", orderNo);
        return paramsToJsonObject(params);
    }

    /**
     * getMinePretrialDetail, getAgentPretrialDetail, affirmLoanPretrial, reserveInterView and
     * repealMinPretrial all send orderNo under pretrialNo and nothing else, so only the endpoint
     * differs.
     */
    public static JSONObject getAgentPretrialDetail(String orderNo){
        Map params = ParamsUtil.getCommonParams4();
        params.put("pretrialNo", orderNo);
        return paramsToJsonObject(params);
    }

    /**
     * 同意预评申请
     * @param orderNo
     * @return
     */
    public static JSONObject affirmLoanPretrial(String orderNo){
        Map params = ParamsUtil.getCommonParams4();
        params.put("pretrialNo", orderNo);
        return paramsToJsonObject(params);
    }

    /**
     * 经纪人对预评进行预约面谈
     * @param orderNo
     * @return
     */
    public static JSONObject reserveInterView(String orderNo){
        Map params = ParamsUtil.getCommonParams4();
        params.put("pretrialNo", orderNo);
        return paramsToJsonObject(params);
    }

    public static JSONObject repealMinPretrial(String orderNo){
        Map params = ParamsUtil.getCommonParams4();
        params.put("pretrialNo", orderNo);
        return paramsToJsonObject(params);
    }

    public static JSONObject getMineCustPretrials(long productId, String idCardNo){
        Map params = ParamsUtil.getCommonParams4();
        // productId is a primitive long here, so it is always sent, unlike the boxed Long in
        // getPretrials.
        params.put("productId", productId);
        params.put("idCardNo", idCardNo);
        return paramsToJsonObject(params);
    }

    /**
     * 在线撤单 - 撤单申请
     * @param orderNo: String: 订单号
     * @param reasonId: int: 客户经理撤单原因ID
     * @param opinion: String: 备注（用户选择其他原因撤单时填写。若选了原因id，则不需传备注）
     * @return
     */
    public static JSONObject repealOrder(String orderNo,int reasonId,String opinion){
        Map params = ParamsUtil.getCommonParams4();
        params.put("orderNo",orderNo);
        // A reason id above zero is sent instead of the note; with 0 or less the opinion text is
        // sent instead, and a null opinion is then dropped, leaving only orderNo. So ("A1", 4,
        // "x") sends reasonId 4 and no opinion.
        if(reasonId>0){
            params.put("reasonId",reasonId);
        } else {
            params.put("opinion",opinion);
        }

        return paramsToJsonObject(params);
    }

    /**
     * 经纪人评价服务
     * @param orderNo: String: 订单号
     * @param services: int: 服务态度评分（0~5）
     * @param majors: int: 专业性评分（0~5）
     * @param attitudes: int: 客服水平评分（0~5）
     * @param opinion: String: 备注
     * @return
     */
    public static JSONObject evaluateOrder(String orderNo,
                                           int services,
                                           int majors,
                                           int attitudes,
                                           String opinion){
        Map params = ParamsUtil.getCommonParams4();
        params.put("orderNo",orderNo);
        // The three scores are put as given; keeping them within the 0 to 5 range is up to the
        // caller. agentEvaluateOrder builds the same body.
        params.put("services",services);
        params.put("majors",majors);
        params.put("attitudes",attitudes);
        params.put("opinion",opinion);
        return paramsToJsonObject(params);
    }

    /**
     * 进度条 完成
     * @param orderNo: String: 订单号
     * @param reason: String: 完成信息（备注）
     * @param amount: double：实际到账（可选）
     * @param provePics: String：图片链接(多张用逗号隔开)
     * @return
     */
    public static JSONObject completeOrderProgressV430(String orderNo, String reason, double amount, String provePics){
        Map params = ParamsUtil.getCommonParams4();
        params.put("orderNo",orderNo);
        params.put("reason", reason);
        params.put("provePics", provePics);
        // amount is included when zero or above, so the caller passes a negative value such as -1
        // to omit it, and 0 is still sent; completeExpertOrderProgress instead requires above zero
        // and sends the amount as text.
        if(amount >= 0) {
            params.put("amount", amount);
        }
        return paramsToJsonObject(params);
    }

    /**
     * 进度条 失败 拒件/撤单
     * @param orderNo: String: 订单号
     * @param orderType: int: 0:无效件 1:拒件 2:撤单
     * @param reason: String: 失败信息（备注,如果拒绝原因有ID，就不提交reason）
     * @param reasonId: int: 拒绝原因ID
     * @return
     */
    public static JSONObject failOrderProgressV430(String orderNo, int orderType, String reason, int reasonId){
        Map params = ParamsUtil.getCommonParams4();
        params.put("orderNo",orderNo);
        params.put("orderType", orderType);
        // Either reasonId, when above zero, or reason is sent, never both; failExpertOrderProgress
        // instead adds each one independently when present.
        if(reasonId > 0){
            params.put("reasonId", reasonId);
        }else {
            params.put("reason", reason);
        }
        return paramsToJsonObject(params);
    }

    /**
     * 获取订单详情
     * @param orderNo
     * @return
     */
    public static JSONObject getNewOrderDetail(String orderNo,int orderType){
        Map params = ParamsUtil.getCommonParams4();
        params.put("orderNo",orderNo);
        params.put("orderType",orderType);
        return paramsToJsonObject(params);
    }

    /**
     * 渠道专员详情 查询 三种订单类型的 详情
     * @param orderNo
     * @param orderType
     * @return
     */
    public static JSONObject getChannelOrderDetailV430(String orderNo, int orderType){
        // Builds the same orderNo and orderType body as getNewOrderDetail.
        Map params = ParamsUtil.getCommonParams4();
        params.put("orderNo",orderNo);
        params.put("orderType",orderType);
        return paramsToJsonObject(params);
    }

    /**
     * 过渡判断 智能匹配 是否开放
     * @return
     */
    public static JSONObject canUseIntelligentMatch(){
        Map params = ParamsUtil.getCommonParams4();
        params.put("regionCode", SpManager.getInstance().getLocationCityCode());
        return paramsToJsonObject(params);
    }


    /**
     * 查询筛选出来可能的 产品列表 借口
     * @param sequence ： int： 排序方式（1：贷款额度从高到低，2：最长贷款期限(贷款额度大者优先) 3：利率最低(额度高低作为第二排序条件)，4：渠道奖励最高, 5. 推荐值由高到低)
     * @param productTypes ： int： 产品类型筛选
     * @param productIds ： String： 刷选指定的产品（多选多用逗号隔开）可传空
     * @param loanAmount ： double： 借款金额（最低1万，单位：万元） 可传空
     * @param regionCode ： String： 城市代码 可传空
     * @param matchNo ： String： 智能匹配后 的 匹配流水号 可传空
     * @return
     */
    public static JSONObject getIntelligentMatchFilterLoanProducts(int sequence, int productTypes, String productIds, double loanAmount, String regionCode,String matchNo ){
        Map params = ParamsUtil.getCommonParams4();
        // sequence, productTypes and loanAmount are always sent as numbers, so a loanAmount of 0
        // goes out as 0 rather than being omitted; productIds and regionCode are dropped only when
        // null, and matchNo is skipped when empty.
        params.put("sequence", sequence);
        params.put("productTypes", productTypes);
        params.put("productIds", productIds);
        params.put("loanAmount", loanAmount);
        params.put("regionCode", regionCode);
        if(!TextUtils.isEmpty(matchNo)) {
            params.put("matchNo", matchNo);
        }
        return paramsToJsonObject(params);
    }

    /**
     * 获取某一次 匹配记录的详情
     * @param matchNo ；String:匹配流水号
     * @return
     */
    public static JSONObject getMatchRecordDetail(String matchNo){
        Map params = ParamsUtil.getCommonParams4();
        params.put("matchNo", matchNo);
        return paramsToJsonObject(params);
    }

    /**
     *查询批量的评估记录
     * @param ids
     * @return
     */
    public static JSONObject getBatchPretrials(String ids){
        Map params = ParamsUtil.getCommonParams4();
        // The ids string goes under productIds; getMineBatchCustPretrials below adds idCardNo to
        // the same key.
        params.put("productIds", ids);
        return paramsToJsonObject(params);
    }

    /**
     *查询批量的评估
     * @param ids
     * @param idCardNo
     * @return
     */
    public static JSONObject getMineBatchCustPretrials(String ids,String idCardNo){
        Map params = ParamsUtil.getCommonParams4();
        params.put("productIds", ids);
        params.put("idCardNo", idCardNo);
        return paramsToJsonObject(params);
    }

    /**
     *经纪人删除待处理的评估记录
     * @param orderNo
     * @return
     */
    public static JSONObject agetDeletePretrialRecord(String orderNo){
        Map params = ParamsUtil.getCommonParams4();
        // orderNo is sent under pretrialNo, as in the other pretrial calls.
        params.put("pretrialNo",orderNo);
        return paramsToJsonObject(params);
    }

    /**
     * 查询详询接口
     * @param projectName
     * @param projectId
     * @param buildingName
     * @param buildingId
     * @param houseName
     * @param houseId
     * @param buildArea
     * @return
     */
    public static JSONObject queryEnquiry(String projectName,String projectId,String buildingName,String buildingId,String houseName,String houseId,String buildArea){
        Map params = ParamsUtil.getCommonParams4();
        // Names and ids for project, building and house are all put directly; any null one is
        // dropped by the JSON round trip.
        params.put("projectName",projectName);
        params.put("projectId",projectId);
        params.put("buildingId",buildingId);
        params.put("houseName",houseName);
        params.put("buildingName",buildingName);
        params.put("buildArea",buildArea);
        params.put("houseId",houseId);
        return paramsToJsonObject(params);
    }


    /**
     * 获取 图形验证码 mobile : String: 手机号
     * @return
     */
    public static JSONObject getPicVerifyCode(String mobile){
        Map params = ParamsUtil.getCommonParams();
        // An empty or null mobile skips encryption and is put as it is, so null ends up with no
        // mobile key after the round trip and an empty string is sent empty; this uses the
        // getCommonParams base.
        if(!TextUtils.isEmpty(mobile)) {
            try {
                mobile = RSADefault.encrypt(mobile);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        params.put("mobile", mobile);
        return paramsToJsonObject(params);
    }

    /**
     * 付费升级 H5 链接
     * @return
     */
    public static String getPayToUpgradeUrl(){
        String payToUpgradeUrl = RequestUrl.BASE_URL + "estate/agent/h5/member/center/v/index";
        // With no account data, invitationCode is an empty string and the URL is still built, with
        // an empty invitationCode pair before the regionCode pair.
        String invitationCode = UserAccountManager.getInstance().getData() != null ? MD5.simpleMD5(UserAccountManager.getInstance().getData().getInviteCode()) : "";
        StringBuilder builder = new StringBuilder(payToUpgradeUrl);
        // Query pairs are appended in a fixed order, giving base + path +
        // ?device=android&version=V&invitationCode=H&regionCode=C.
        builder.append("?device=android");
        builder.append("&version=" + AppProperty.getVersion());
        builder.append("&invitationCode=" + invitationCode);
        builder.append("&regionCode=" + SpManager.getInstance().getLocationCityCode());
        return builder.toString();
    }

    /**
     * 查询我的收藏产品列表
     * @param productType: int: 产品类型(10-按揭类 20-抵押 30-信用) 0为全部
     * @param productName: String: 产品名称
     * @return
     */
    public static JSONObject getMineFavoriteProducts(int productType, String productName, int start, int pageSize){
        Map params = ParamsUtil.getCommonParams4();
        // productType is always sent, including 0; productName only when non-empty; the stored
        // city code and the paging values always.
        params.put("productType",productType);
        if(!TextUtils.isEmpty(productName)) {
            params.put("productName", productName);
        }
        params.put("regionCode", SpManager.getInstance().getLocationCityCode());
        params.put("start", start);
        params.put("pageSize", pageSize);
        return paramsToJsonObject(params);
    }

    /**
     * 经纪人删除客户
     * @param idCardNo: String: 客户身份证
     * @return
     */
    public static JSONObject deleteMineCustomer(String idCardNo){
        Map params = ParamsUtil.getCommonParams4();
        params.put("idCardNo",idCardNo);
        return paramsToJsonObject(params);
    }

    /**
     * 查询产品政策
     * @param productId: long: 产品ID
     * @param elementId: long：节点ID（非必填，不传查询产品全部政策，具体政策材料用 详情接口）
     * @return
     */
    public static JSONObject getProductPolicy(long productId, long elementId){
        Map params = ParamsUtil.getCommonParams4();
        params.put("productId",productId);
        // An elementId of zero or below leaves the key out, so only productId is sent.
        if(elementId > 0) {
            params.put("elementId", elementId);
        }
        return paramsToJsonObject(params);
    }

    /**
     * 按揭发布会列表(扩充产品)
     * @param productId 产品id
     * @return
     */
    public static JSONObject getProductPolicyReleases(long productId) {
        Map params = ParamsUtil.getCommonParams4();
        params.put("productId", productId);
        return paramsToJsonObject(params);
    }

    /**
     * 查询单个多媒体详情
     * @param mediaId : long : 多媒体ID
     * @return
     */
    public static JSONObject getProductMediaById(long mediaId){
        Map params = ParamsUtil.getCommonParams4();
        params.put("mediaId",mediaId);
        return paramsToJsonObject(params);
    }

    /**
     *解读详情-按揭
     * @param mediaId ： Long ： 多媒体ID
     * @return
     */
    public static JSONObject getAnalysisDetail(long mediaId){
        Map params = ParamsUtil.getCommonParams4();
        params.put("mediaId",mediaId);
        return paramsToJsonObject(params);
    }

    /**
     * 扩充 / 播放 多媒体统计
     * @param mediaId ： Long ： 多媒体ID
     * @return
     */
    public static JSONObject playProductNewMedia(long mediaId){
        // getProductMediaById, getAnalysisDetail and playProductNewMedia send the same
        // mediaId-only body.
        Map params = ParamsUtil.getCommonParams4();
        params.put("mediaId",mediaId);
        return paramsToJsonObject(params);
    }

    /**
     * 获取团队预评 列表信息
     * @param type:int：我的团队评估汇总（列表）类型
     * @param keyWord:String：搜索关键字（可匹配联系人名字）
     * @param start:int：起始点
     * @param pageSize
     * @return
     */
    public static JSONObject getTeamPretrialList(int type, String keyWord, int start, int pageSize){
        Map params = ParamsUtil.getCommonParams4();
        params.put("type",type);
        params.put("start",start);
        params.put("pageSize",pageSize);
        // keyWord is added only when non-empty; type and the paging values are always sent.
        if(!TextUtils.isEmpty(keyWord)) {
            params.put("keyWord", keyWord);
        }
        return paramsToJsonObject(params);
    }

    /**
     * 渠道经理团队评估历史查詢
     * @param start:int
     * @param pageSize
     * @return
     */
    public static JSONObject getTeamPretrialHistory(int start, int pageSize){
        Map params = ParamsUtil.getCommonParams4();
        params.put("start",start);
        params.put("pageSize",pageSize);
        return paramsToJsonObject(params);
    }

    public static JSONObject getMyChannelProduct(int start, int pageSize){
        Map params = ParamsUtil.getCommonParams4();
        params.put("start",start);
        params.put("pageSize",pageSize);
        return paramsToJsonObject(params);
    }

    /**
     * 客户经理获取首页案例
     * @return
     */
    public static JSONObject getManagerOrderCase(){
        Map params = ParamsUtil.getCommonParams4();
        return paramsToJsonObject(params);
    }

    public static JSONObject getChannelManagerAdverts() {
        Map params = ParamsUtil.getCommonParams4();
        params.put("regionCode", SpManager.getInstance().getLocationCityCode());
        return paramsToJsonObject(params);
    }

    /**
     * 客户经理获取法律专家的端广告
     * @return
     */
    public static JSONObject getExpertAdverts(){
        // getChannelManagerAdverts and getExpertAdverts build identical bodies: the base map plus
        // the stored city code.
        Map params = ParamsUtil.getCommonParams4();
        params.put("regionCode", SpManager.getInstance().getLocationCityCode());
        return paramsToJsonObject(params);
    }

    public static JSONObject getLoanTrail(){
        Map params = ParamsUtil.getCommonParams4();
        return paramsToJsonObject(params);
    }

    public static JSONObject getLoanOrderUnifyCase(String regionCode){
        Map params = ParamsUtil.getCommonParams4();
        // Takes regionCode from the caller rather than from SpManager.
        params.put("regionCode",regionCode);
        return paramsToJsonObject(params);
    }

    /**
     * 查询未下单的收藏产品列表
     * @param start :int :
     * @param pageSize :int :
     * @return
     */
    public static JSONObject getBrowseProducts(int start, int pageSize){
        Map params = ParamsUtil.getCommonParams4();
        params.put("start",start);
        params.put("pageSize",pageSize);
        return paramsToJsonObject(params);
    }

    /**
     * 删除统一订单
     * @param unifyType：int:统一订单类型 1（直接下单）2：预处理 3：渠道专员
     * @param unifyNo:String：单个订单号
     * @return
     */
    public static JSONObject deleteOrderUnify(int unifyType, String unifyNo){
        Map params = ParamsUtil.getCommonParams4();
        // Sends the same two keys as deleteChannelOrder and deleteManagerOrder.
        params.put("unifyType", unifyType);
        params.put("unifyNo", unifyNo);
        return paramsToJsonObject(params);
    }

    /**
     * 分页获取统一订单汇总列表
     * 统一订单计算(详询、客户经理下单、渠道专员统一处理)
     * @param type
     * @param keyWord
     * @param start
     * @param pageSize
     * @return
     */
    public static JSONObject getUnifyOrderSummarizes(int type,String regionCode,String keyWord,int start,int pageSize){
        Map params = ParamsUtil.getCommonParams4();
        params.put("type", type);
        // regionCode and keyWord are put directly; null values are dropped by the JSON round trip.
        params.put("regionCode", regionCode);
        params.put("keyWord", keyWord);
        params.put("start", start);
        params.put("pageSize", pageSize);
        return paramsToJsonObject(params);
    }

    public static JSONObject getChannelManagerByProId(long productId, String regionCode){
        Map params = ParamsUtil.getCommonParams4();
        params.put("productId",productId);
        params.put("regionCode",regionCode);
        return paramsToJsonObject(params);
    }

    /**
     * 渠道专员获取订单列表
     * @param type:int:统一订单类型 1（直接下单）2：预处理 3：渠道专员4：详询
     * @param keyWord:String:搜索关键字（可匹配客户名字、产品名字）
     * @param start:int
     * @param sort:int：排序参数，0-降序，1-升序
     * @param valid:int：0 所有 1 有效 2 无效
     * @return
     */
    public static JSONObject getChannelUnifyOrderList(@NonNull int type,@Nullable String keyWord,int start, int sort,int valid){
        Map params = ParamsUtil.getCommonParams4();
        params.put("type",type);
        if(!TextUtils.isEmpty(keyWord)){
            params.put("keyWord", keyWord);
        }
        params.put("start", start);
        // Page size is fixed at 10 here rather than taken from the caller, and the region is
        // always the stored location city code.
        params.put("pageSize",10);
        params.put("regionCode",SpManager.getInstance().getLocationCityCode());
        params.put("sort",sort);
        params.put("valid",valid);

        return paramsToJsonObject(params);
    }

    public static JSONObject deleteChannelOrder(int unifyType, String unifyNo){
        Map params = ParamsUtil.getCommonParams4();
        params.put("unifyType",unifyType);
        params.put("unifyNo",unifyNo);
        return paramsToJsonObject(params);
    }


    /**
     * 扩充 查询筛选条件
     * @return
     */
    public static JSONObject getMoreCondition460(int optionType){
        Map params = ParamsUtil.getCommonParams4();
        // The single optionType int is sent under productType, whereas getMoreCondition500 sends a
        // comma-joined productTypes string and omits it when empty.
        params.put("productType",optionType);
        params.put("regionCode",SpManager.getInstance().getLocationCityCode());
        return paramsToJsonObject(params);
    }

    /**
     * 扩充 查询筛选条件
     * @param productTypes:String: 产品类型刷选（多个用逗号隔开，如：10,20,30）
     *
     * @return
     */
    public static JSONObject getMoreCondition500(String productTypes){
        Map params = ParamsUtil.getCommonParams4();
        if(!TextUtils.isEmpty(productTypes)) {
            params.put("productTypes", productTypes);
        }
        params.put("regionCode",SpManager.getInstance().getLocationCityCode());
        return paramsToJsonObject(params);
    }

    /**
     * 查询我的邀友列表 start : int分页信息
     * @param start
     * @param pageSize
     * @return
     */
    public static JSONObject getInviteList(int start, int pageSize){
        Map params = ParamsUtil.getCommonParams4();
        params.put("start",start);
        params.put("pageSize",pageSize);
        return paramsToJsonObject(params);
    }

    /**
     * 邀请经纪人
     * @return
     */
    public static String getInviteAgentUrlWithParams(){
        // Calls getData() without a null check, so it needs account data to be present; with none,
        // the getInviteCode call throws NullPointerException. The code is hashed with
        // MD5.simpleMD5 and the current millisecond time is added as v, so two calls produce
        // different URLs.
        String invitationCode = MD5.simpleMD5(UserAccountManager.getInstance().getData().getInviteCode());
        String device = "android";
        String version = String.valueOf(AppProperty.getVersion());
        return TextUtils.concat(RequestUrl.BASE_URL, "estate/agent/h5/register/v/invite",
                "?invitationCode=", invitationCode, "&device=", device, "&version=", version,"&v=",String.valueOf(System.currentTimeMillis())).toString();
    }

    /**
     * 邀请好友
     * @return
     */
    public static String getInviteFriendWithParams(){

        // Sends the invite code unhashed under inviteCode, unlike the agent invite URL, which
        // hashes it and names the key invitationCode; it also reads getData() without a null check
        // and adds no timestamp.
        String invitationCode = UserAccountManager.getInstance().getData().getInviteCode();
        String device = "android";
        String version = String.valueOf(AppProperty.getVersion());
        return TextUtils.concat(RequestUrl.BASE_URL, "app/extra/h5/user/invite/inviteFriend",
                "?inviteCode=", invitationCode, "&device=", device, "&version=", version).toString();
    }

    public static String getInviteFriendCopyLink() {
        // Appends getInvitationCode() as it is after tiny?code=, with no hashing.
        return RequestUrl.BASE_URL + "tiny?code=" + UserAccountManager.getInstance().getInvitationCode();
    }

    /**
     * 获取群成员列表
     * @param groupId
     * @return
     */
    public static JSONObject getGroupAgentMobs(String groupId){
        Map params = ParamsUtil.getCommonParams4();
        params.put("groupId",groupId);
        return paramsToJsonObject(params);
    }

    /**
     * 屏蔽环信群 groupId : String : 环信群组ID
     * @return
     */
    public static JSONObject shieldEasemobGroup(String groupId){
        // getGroupAgentMobs and shieldEasemobGroup send the same groupId-only body.
        Map params = ParamsUtil.getCommonParams4();
        params.put("groupId",groupId);
        return paramsToJsonObject(params);
    }


    public static JSONObject getShieldEasemobGroups(){
        Map params = ParamsUtil.getCommonParams4();
        return paramsToJsonObject(params);
    }

    public static JSONObject getMineTeamReport(int recently,int type, int kind){
        Map params = ParamsUtil.getCommonParams4();
        params.put("recently",recently);
        params.put("type",type);
        params.put("kind",kind);
        return paramsToJsonObject(params);
    }

    public static JSONObject getMineTeamMember(int sType, String levelNo, String keyWord, int order, int start, int pageSize){
        Map params = ParamsUtil.getCommonParams4();
        params.put("memberType",sType);
        params.put("levelNo",levelNo);
        checkNull(params, "keyWord", keyWord);
        // Ordering and paging are sent only when sType is 0; any other member type sends
        // memberType, levelNo and an optional keyWord only. keyWord goes through checkNull, so an
        // empty string is still sent.
        if(sType == 0) {
            params.put("sequence", order);
            params.put("start", start);
            params.put("pageSize", pageSize);
        }
        return paramsToJsonObject(params);
    }

    /**
     * 获取团队成员详情
     * @param mobile
     * @param agentUid
     * @return
     */
    public static JSONObject getMineTeamMemberDetail(String mobile, String agentUid){
        Map params = ParamsUtil.getCommonParams4();
        // Both lookup keys pass through checkNull, so the caller may supply either one and leave
        // the other null.
        checkNull(params, "mobile", mobile);
        checkNull(params, "agentUid", agentUid);
        return paramsToJsonObject(params);
    }

    /**
     * 编辑渠道专员在团队中的备注
     * @param mobile
     * @param markName
     * @return
     */
    public static JSONObject editMineTeamMemberMark(String mobile, String markName){
        Map params = ParamsUtil.getCommonParams4();
        params.put("mobile", mobile);
        // An empty or null markName leaves the key out, while mobile is always put.
        if(!TextUtils.isEmpty(markName)) {
            params.put("markName", markName);
        }
        return paramsToJsonObject(params);
    }

    /**
     * 团队订单汇总
     * @param start:int开始
     * @param pageSize:int分页信息
     * @param type:int: 1（直接下单）2：预处理 3：渠道专员 4:详询
     * @param keyWord:String搜索关键字（可匹配客户名字、产品名字）
     * @return
     */
    public static JSONObject getMineTeamOrderUnify(int start, int pageSize, int type, String keyWord){
        Map params = ParamsUtil.getCommonParams4();
        params.put("start",start);
        params.put("pageSize",pageSize);
        params.put("type",type);
        params.put("keyWord",keyWord);
        return paramsToJsonObject(params);
    }

    /**
     * 获取团队订单单个详情
     * @param orderNo
     * @return
     */
    public static JSONObject getTeamOrderDetail(String orderNo){
        Map params = ParamsUtil.getCommonParams4();
        params.put("orderNo",orderNo);
        return paramsToJsonObject(params);
    }

    /**
     * 获取 团队成员 未完成统一业务订单详询，看房，下单
     * @param keyWord 可传空
     * @return
     */
    public static JSONObject getTeamLoanOrderUnReads(String keyWord){
        Map params = ParamsUtil.getCommonParams4();
        // keyWord is put directly, so null is dropped while an empty string is still sent.
        params.put("keyWord",keyWord);
        return paramsToJsonObject(params);
    }

    /**
     * 团队成员详询记录
     * @param start
     * @param pageSize
     * @param keyWord
     * @return
     */
    public static JSONObject getTeamConsultList(int start, int pageSize,String keyWord){
        Map params = ParamsUtil.getCommonParams4();
        params.put("start",start);
        params.put("pageSize",pageSize);
        params.put("keyWord",keyWord);
        return paramsToJsonObject(params);
    }

    /**
      * type: int: 看房类型 1（相关）2：预处理
     * @return
     */
    public static JSONObject getTeamAppointList(int start, int pageSize, int type, String keyWord){
        Map params = ParamsUtil.getCommonParams4();
        params.put("start",start);
        params.put("pageSize",pageSize);
        params.put("type",type);
        params.put("keyWord",keyWord);
        return paramsToJsonObject(params);
    }

    public static JSONObject getTeamAppointDetail(String appointNo){
        Map params = ParamsUtil.getCommonParams4();
        params.put("appointNo",appointNo);
        return paramsToJsonObject(params);
    }

    /**
     * 团队预评获取单个评估详情
     * @param unifyNo
     * @return
     */
    public static JSONObject getMineTeamPretrialDetail(String unifyNo){
        Map params = ParamsUtil.getCommonParams4();
        params.put("unifyNo",unifyNo);
        return paramsToJsonObject(params);
    }

    /**
     * 获取微信客服二维码
     * @return
     */
    public static JSONObject getWeiChatServiceQrCode(){
        Map params = ParamsUtil.getCommonParams4();
        return paramsToJsonObject(params);
    }

    /**
     * 解绑微信
     * @return
     */
    public static JSONObject unBindWeiChat(){
        Map map = ParamsUtil.getCommonParams4();
        return paramsToJsonObject(map);

    }

    /**
     * 原手机号发送验证码
     * @return
     */
    public static JSONObject getChangePhoneAuthCode(String mobile, int type){
        Map map = ParamsUtil.getCommonParams4();
        // mobile is sent as given alongside the int type, with no encryption step.
        map.put("mobile",mobile);
        map.put("type",type);
        return paramsToJsonObject(map);
    }

    /**
     * 原手机号进行校验
     * @param verifyCode
     * @return
     */
    public static JSONObject verifyAuthCode(String verifyCode){
        Map map = ParamsUtil.getCommonParams4();
        map.put("verifyCode",verifyCode);
        return paramsToJsonObject(map);
    }

    /**
     * 更换手机号
     * @param mobile
     * @param verifyCode
     * @return
     */
    public static JSONObject changePhone(String mobile, String verifyCode){
        Map map = ParamsUtil.getCommonParams4();
        map.put("mobile",mobile);
        map.put("verifyCode",verifyCode);
        return paramsToJsonObject(map);
    }

    /**
     * 圈子分页查询
     * @param start
     * @param pageSize
     * @return
     */
    public static JSONObject getAgentCircleSpeaks(int start, int pageSize){
        Map map = ParamsUtil.getCommonParams4();
        map.put("start",start);
        map.put("pageSize",pageSize);
        return paramsToJsonObject(map);
    }

    /**
     * 获取资讯详情
     * @param id
     * @return
     */
    public static String getConsultDetailUrl(long id){
        // Builds an absolute page URL, not a request body; id 15 yields BASE_URL followed by
        // app/extra/home/consult/info/detail?id=15.
        return TextUtils.concat(RequestUrl.BASE_URL, "app/extra/home/consult/info/detail", "?id=", String.valueOf(id)).toString();

    }


    public static JSONObject getProductShieldOption(){
        Map map = ParamsUtil.getCommonParams4();
        return paramsToJsonObject(map);
    }


    public static JSONObject applyProductShield(long productId, int optId) {
        Map map = ParamsUtil.getCommonParams4();
        // productId and optId are both sent as numbers.
        map.put("productId", productId);
        map.put("optId", optId);
        return paramsToJsonObject(map);
    }

    public static String getH5PayCard() {
        // Falls back to an empty invitationCode when there is no account data; the query pairs
        // come in the order device, version, invitationCode.
        String invitationCode = UserAccountManager.getInstance().getData() != null ?
                MD5.simpleMD5(UserAccountManager.getInstance().getData().getInviteCode()) : "";
        StringBuffer stringBuffer = new StringBuffer(RequestUrl.BASE_URL + "estate/agent/h5/pay/card/v/index")
                .append("?device=android")
                .append("&version=").append(AppProperty.getVersion())
                .append("&invitationCode=").append(invitationCode);
        return stringBuffer.toString();
    }

    public static String productShareUrl(long productId,String regionCode) {
        // Checks getData() for null but hashes getInvitationCode(); when data is absent the
        // invitationCode pair is empty. regionCode and productId come from the arguments.
        String invitationCode = UserAccountManager.getInstance().getData() != null ?
                MD5.simpleMD5(UserAccountManager.getInstance().getInvitationCode()) : "";
        StringBuffer stringBuffer = new StringBuffer(RequestUrl.BASE_URL + "home/h5/loan/product/statistics/share/v/index")
                .append("?device=android")
                .append("&version=").append(AppProperty.getVersion())
                .append("&invitationCode=").append(invitationCode)
                .append("&regionCode=").append(regionCode)
                .append("&productId=").append(productId);
        return stringBuffer.toString();
    }

    public static JSONObject productShareSuccess(long productId){
        Map map = ParamsUtil.getCommonParams4();
        map.put("productId",productId);
        return paramsToJsonObject(map);
    }

    /**
     * 扩展团队赚取现金
     * @return
     */
    public static String expandTeamEarn(){
        // expandTeamEarn, expandTeamShare and expandTeamPartnerEnquity add the same query to three
        // static HTML pages: device, version and the hashed invitation code, empty when there is
        // no account data.
        String invitationCode = UserAccountManager.getInstance().getData() != null ?
                MD5.simpleMD5(UserAccountManager.getInstance().getInvitationCode()) : "";
        StringBuffer url = new StringBuffer(RequestUrl.BASE_URL+"html/activity/invite-how-mark-money.html")
                .append("?device=android")
                .append("&version=").append(AppProperty.getVersion())
                .append("&invitationCode=").append(invitationCode);
        return url.toString();
    }

    public static String expandTeamShare(){
        String invitationCode = UserAccountManager.getInstance().getData() != null ?
                MD5.simpleMD5(UserAccountManager.getInstance().getInvitationCode()) : "";
        StringBuffer url = new StringBuffer(RequestUrl.BASE_URL+"html/activity/invite-how-share.html")
                .append("?device=android")
                .append("&version=").append(AppProperty.getVersion())
                .append("&invitationCode=").append(invitationCode);
        return url.toString();
    }

    public static String expandTeamPartnerEnquity(){
        String invitationCode = UserAccountManager.getInstance().getData() != null ?
                MD5.simpleMD5(UserAccountManager.getInstance().getInvitationCode()) : "";
        StringBuffer url = new StringBuffer(RequestUrl.BASE_URL+"html/activity/invite-parnter-enquity.html")
                .append("?device=android")
                .append("&version=").append(AppProperty.getVersion())
                .append("&invitationCode=").append(invitationCode);
        return url.toString();
    }

    public static JSONObject notifyCustomService(){
        Map map = ParamsUtil.getCommonParams4();
        return paramsToJsonObject(map);
    }

    /**
     * 广告点击次数统计
     * @param advertId
     * @return
     */
    public static JSONObject statisticsAvd(long advertId){
        Map map = ParamsUtil.getCommonParams4();
        map.put("advertId", advertId);
        return paramsToJsonObject(map);
    }

    /**
     * 验证经纪人身份信息
     * @param idCardNo
     * @param passWord
     * @return
     */
    public static JSONObject verifyIdentityInfo(String idCardNo, String passWord){
        Map map = ParamsUtil.getCommonParams4();
        // idCardNo is sent as given, while passWord is replaced by its encrypted form before being
        // put.
        map.put("idCardNo",idCardNo);
        try {
            passWord = RSADefault.encrypt(passWord);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("passWord",passWord);
        return paramsToJsonObject(map);
    }

    /**
     * 查询经纪人专业认证信息
     * @return
     */
    public static JSONObject getAgentProAuth(){
        Map map = ParamsUtil.getCommonParams4();
        return paramsToJsonObject(map);

    }

    /**
     * 获取 顺德经纪人所属区域
     * @return
     */
    public static JSONObject getBizRegion(){
        Map map = ParamsUtil.getCommonParams4();
        map.put("regionCode", SpManager.getInstance().getLocationCityCode());
        return paramsToJsonObject(map);

    }
    public static JSONObject getBizCompany(){
        Map map = ParamsUtil.getCommonParams4();
        return paramsToJsonObject(map);

    }

    /**
     * 提交顺德认证信息
     * @param bizId:long: 所属公司ID
     * @param name:String: 姓名
     * @param mobile:String: 手机号
     * @param industry:String: 行业
     * @param visitCard:String: 名片图片
     * @param workCard:String: 工牌图片
     * @param jobProve:String: 在职证明图片
     * @return
     */
    public static JSONObject applyAgentProAuth(long bizId,String name, String mobile,String industry,String visitCard,String workCard,String jobProve){
        Map map = ParamsUtil.getCommonParams4();
        map.put("bizId",bizId);
        map.put("name",name);
        map.put("mobile",mobile);
        map.put("industry",industry);
        // The three image fields pass through checkNull and may be null; bizId, name, mobile and
        // industry are always put.
        checkNull(map, "visitCard", visitCard);
        checkNull(map, "workCard", workCard);
        checkNull(map, "jobProve", jobProve);
        return paramsToJsonObject(map);
    }

    /**
     * 获取合伙人主页面信息
     */
    public static JSONObject  getPartnerHomepageInfo(){
        Map map = ParamsUtil.getCommonParams4();
        return paramsToJsonObject(map);
    }

    /**
     *统计合伙人统计数据
     */
    public static JSONObject getPartnerStatistics(){
        Map map = ParamsUtil.getCommonParams4();
        return paramsToJsonObject(map);
    }


    /**
     * 获取合伙人简要信息
     */
    public static JSONObject getMineBriefInfo(){
        Map params = ParamsUtil.getCommonParams4();
        params.put("regionCode", SpManager.getInstance().getLocationCityCode());
        return paramsToJsonObject(params);
    }

    /**
     * 获取  产品开户 条件
     * @return
     */
    public static JSONObject getProductCondition(){
        Map params = ParamsUtil.getCommonParams4();
        params.put("regionCode", SpManager.getInstance().getLocationCityCode());
        return paramsToJsonObject(params);
    }


    /**
     * 获取 服务保障条款 H5页
     * @return
     */
    public static String getServiceGuaranteeUrl(){
        // Turns the H5 common map into a query string with parseToString and joins it after a
        // question mark; a null or empty map leaves the URL ending in a bare question mark.
        String commonUrl = parseToString(ParamsUtil.getH5CommonParams());
        return TextUtils.concat(RequestUrl.BASE_URL, "/home/h5/loan/product/statistics/share/v/serveSecurityPage","?",commonUrl).toString();
    }

    /**
     * 查看产品 开户 条件
     * @param productId:long产品id
     * @return
     */
    public static JSONObject viewProductPolicy(long productId){
        Map params = ParamsUtil.getCommonParams4();
        String createCityCode = SpManager.getInstance().getLocationCityCode();
        params.put("productId", productId);
        params.put("regionCode", createCityCode);
        return paramsToJsonObject(params);
    }

    /**
     * 信用卡进度H5页面
     * @param bank 银行代码
     * @return
     */
    public static String creditCardProgress(String bank){
        Map params = ParamsUtil.getH5CommonParams();
        // bank is optional; invitationCode and regionCode are put into the H5 map afterwards, so
        // they replace any same-named keys that map already held.
        if(!TextUtils.isEmpty(bank)) {
            params.put("bank", bank);
        }
        // The invitation code is hashed with MD5.getMessageDigest over its getBytes bytes, so
        // getInvitationCode() must not return null here.
        params.put("invitationCode", MD5.getMessageDigest(UserAccountManager.getInstance().getInvitationCode().getBytes()));
        params.put("regionCode",SpManager.getInstance().getLocationCityCode());
        String commonUrl = parseToString(params);
        return TextUtils.concat(RequestUrl.BASE_URL,"estate/h5/credit/card/schedule/v/home","?", commonUrl).toString();
    }
    /**
     * 统一订单H5页面
     * @return
     */
    public static String loanOrderWeb(){
        // Same construction as creditCardProgress without the bank field, pointed at the loan
        // order web index path.
        Map params = ParamsUtil.getH5CommonParams();
        params.put("invitationCode", MD5.getMessageDigest(UserAccountManager.getInstance().getInvitationCode().getBytes()));
        params.put("regionCode",SpManager.getInstance().getLocationCityCode());
        String commonUrl = parseToString(params);
        return TextUtils.concat(RequestUrl.BASE_URL,"app/extra/loan/order/web/index","?", commonUrl).toString();
    }
    /**
     * 快速申请咨询 / 申请咨询(多媒体)
     * @param amount : double : 资金需求（万元）
     * @param loanType : int : 贷款方式
     * @param sketch : String : 客户基本情况
     * @param images : String : 附加图片（多张图片用,隔开）
     * @return
     */
    public static JSONObject quickApplyConsult(double amount, int loanType, String sketch, String images){
        Map params = ParamsUtil.getCommonParams4();
        params.put("regionCode", SpManager.getInstance().getLocationCityCode());
        // amount is sent as loanAmount only when above zero; images go under pic when non-empty;
        // sketch and loanType are always put.
        if(amount > 0) {
            params.put("loanAmount", amount);
        }
        params.put("loanType", loanType);
        params.put("sketch", sketch);
        if(!TextUtils.isEmpty(images)) {
            params.put("pic", images);
        }
        return paramsToJsonObject(params);
    }

    /**
     *查询已申请咨询的客户经理列表
     * @return
     */
    public static JSONObject getMineTalkedAides(){
        Map params = ParamsUtil.getCommonParams4();
        return paramsToJsonObject(params);
    }

    /**
     * 客戶经理获取 咨询项目信息
     * @param consultIds:String:咨询流水号（多选用逗号间隔）
     * @param easeMobUserName:String:法律专家的环信ID
     * @return
     */
    public static JSONObject getAideConsultInfo(String consultIds, String easeMobUserName){
        Map params = ParamsUtil.getCommonParams4();
        params.put("consultIds", consultIds);
        params.put("easeMobUserName", easeMobUserName);
        return paramsToJsonObject(params);
    }

    public static JSONObject channelManagerGetInquiries(String imUserName){
        Map params = ParamsUtil.getCommonParams4();
        params.put("easeMobUserName", imUserName);
        return paramsToJsonObject(params);
    }

    public static JSONObject getUnifyOrderList500(int start,int pageSize,int type,String keyWord){
        Map params = ParamsUtil.getCommonParams4();
        params.put("start",start);
        params.put("pageSize",pageSize);
        params.put("type",type);
        params.put("regionCode",SpManager.getInstance().getLocationCityCode());
        // keyWord is added only when non-empty, while paging, type and the stored city code are
        // always sent.
        if(!TextUtils.isEmpty(keyWord)) {
            params.put("keyWord", keyWord);
        }
        return paramsToJsonObject(params);
    }

    /**
     * Unlike deleteOrderUnify, this one also sends the stored city code.
     */
    public static JSONObject deleteUnifyOrder(String unifyNo,int unifyType){
        Map params = ParamsUtil.getCommonParams4();
        params.put("unifyNo",unifyNo);
        params.put("unifyType",unifyType);
        params.put("regionCode",SpManager.getInstance().getLocationCityCode());
        return paramsToJsonObject(params);
    }

    /**
     * Adds the stored city code, which getManagerAppointDetail and getTeamAppointDetail do not.
     */
    public static JSONObject getAppointDetail(String appointsNo){
        Map params = ParamsUtil.getCommonParams4();
        params.put("appointNo",appointsNo);
        params.put("regionCode",SpManager.getInstance().getLocationCityCode());
        return paramsToJsonObject(params);
    }

    /**
     * 提交 法律专家 咨询反馈
     * @param imAccount 环信账号
     * @param feedback 反馈内容
     * @return
     */
    public static JSONObject submitConsultFeedback(String imAccount,String feedback){
        Map params = ParamsUtil.getCommonParams4();
        params.put("easeMobUserName",imAccount);
        params.put("content",feedback);
        params.put("regionCode",SpManager.getInstance().getLocationCityCode());
        return paramsToJsonObject(params);
    }

    /**
     * 查询 法律专家 建议反馈记录
     * @param imAccount 环信账号 可以传空进行查询
     * @param consultId 咨询订单 可以传空进行查询
     * @return
     */
    public static JSONObject getConsultFeedbackList(String imAccount, long consultId){
        Map params = ParamsUtil.getCommonParams4();
        // Both filters are optional: an empty account or a consultId of zero or below leaves that
        // key out, so (null, 0) queries with only the city code.
        if(!TextUtils.isEmpty(imAccount)) {
            params.put("easeMobUserName", imAccount);
        }
        if(consultId > 0) {
            params.put("consultId", consultId);
        }
        params.put("regionCode",SpManager.getInstance().getLocationCityCode());
        return paramsToJsonObject(params);
    }

    /**
     * 查询好友的分享详情统计
     * @return
     */
    public static JSONObject getShareFriends(){
        Map params = ParamsUtil.getCommonParams4();
        return paramsToJsonObject(params);
    }

    /**
     * 服务费
     * @param productId:long:产品ID
     * @param regionCode:String:城市代码
     * @return
     */
    public static JSONObject getServiceChargeBreif(long productId, String regionCode){
        Map params = ParamsUtil.getCommonParams4();
        params.put("productId", productId);
        params.put("regionCode", regionCode);
        return paramsToJsonObject(params);
    }

    /**
     * 查询是否关联客户详询记录
     * @param idCardNo
     * @return
     */
    public static JSONObject getRelevanceConsultAppoints(String idCardNo){
        Map params = ParamsUtil.getCommonParams4();
        params.put("idCardNo", idCardNo);
        return paramsToJsonObject(params);
    }

    /**
     * 客户经理申请贷款
     * @param params
     * @return
     */
    public static JSONObject managerApplyLoan(Map<String,Object> params){
        // Merges the caller's map over the base, the same pattern as expertBatchApply,
        // applyInquiryAppoint, saveLoanMatchRecord and applyInquiryCustomer; caller keys win over
        // shared keys of the same name.
        Map map = ParamsUtil.getCommonParams4();
        map.putAll(params);
        return paramsToJsonObject(map);
    }

    /**
     * 批量申请评估
     * @param params
     * @return
     */
    public static JSONObject expertBatchApply(Map<String,Object> params){
        Map map = ParamsUtil.getCommonParams4();
        map.putAll(params);
        return paramsToJsonObject(map);
    }

    /**
     * 查询 产品简易信息
     * @param productIds
     * @return
     */
    public static JSONObject getLoanProductBriefs(String productIds){
        Map params = ParamsUtil.getCommonParams4();
        params.put("productIds", productIds);
        return paramsToJsonObject(params);
    }

    /**
     * 查询订单详情
     * @param orderNo
     * @return
     */
    public static JSONObject expertGetOrderDetail(String orderNo){
        Map params = ParamsUtil.getCommonParams4();
        params.put("orderNo", orderNo);
        params.put("regionCode",SpManager.getInstance().getLocationCityCode());
        return paramsToJsonObject(params);
    }

    /**
     * 完成订单
     * @param orderNo
     * @param reason
     * @param amount
     * @param provePics
     * @return
     */
    public static JSONObject completeExpertOrderProgress(String orderNo, String reason, double amount, String provePics){
        Map params = ParamsUtil.getCommonParams4();
        params.put("orderNo", orderNo);
        if(!TextUtils.isEmpty(reason)) {
            params.put("reason", reason);
        }
        if(amount > 0){
            // amount is converted with String.valueOf, so 12.5 is sent as the text "12.5" and 12.0
            // as "12.0"; zero or less leaves it out.
            params.put("amount", String.valueOf(amount));
        }
        if(!TextUtils.isEmpty(provePics)) {
            params.put("provePics", provePics);
        }

        params.put("regionCode", SpManager.getInstance().getLocationCityCode());

        return paramsToJsonObject(params);
    }


    /**
     * 失败订单
     * @param orderNo
     * @param reason
     * @param reasonId
     * @return
     */
    public static JSONObject failExpertOrderProgress(String orderNo, String reason, int reasonId){
        Map params = ParamsUtil.getCommonParams4();
        params.put("orderNo", orderNo);
        // reason and reasonId are independent here: each is added when present, so both can be
        // sent together.
        if(!TextUtils.isEmpty(reason)) {
            params.put("reason", reason);
        }

        if(reasonId > 0){
            params.put("reasonId", reasonId);
        }

        params.put("regionCode", SpManager.getInstance().getLocationCityCode());

        return paramsToJsonObject(params);
    }

    /**
     * 获取专家详情
     * @param imAccount
     * @return
     */
    public static JSONObject getExpertDetail(String imAccount){
        Map params = ParamsUtil.getCommonParams4();
        // The IM account is sent under aideMobile, as in toggleFavoriteExpert and
        // normalApplyConsult.
        params.put("aideMobile",imAccount);
        params.put("regionCode",SpManager.getInstance().getLocationCityCode());
        return paramsToJsonObject(params);
    }

    public static JSONObject applyInquiryAppoint(Map<String,Object> paramas){
        Map params = ParamsUtil.getCommonParams4();
        params.putAll(paramas);
        return paramsToJsonObject(params);
    }

    public static JSONObject getApplyRecords(){
        Map params = ParamsUtil.getCommonParams4();
        return paramsToJsonObject(params);
    }

    public static JSONObject getCustomerProfiles(String name){
        Map params = ParamsUtil.getCommonParams4();
        params.put("name", name);
        return paramsToJsonObject(params);
    }

    public static JSONObject getCustomerOrders(long profileId,int start,int pageSize){
        Map params = ParamsUtil.getCommonParams4();
        params.put("profileId", profileId);
        params.put("start", start);
        params.put("pageSize", pageSize);
        return paramsToJsonObject(params);
    }

    public static JSONObject getAppoints(int start,int pageSize){
        Map params = ParamsUtil.getCommonParams4();
        params.put("start",start);
        params.put("pageSize",pageSize);
        params.put("regionCode",SpManager.getInstance().getLocationCityCode());
        return paramsToJsonObject(params);
    }

    /**
     * 咨询状态改变
     * @param consultId:long:咨询ID
     * @param status:int:状态 0：联系不上 1：已转介绍 2：已提交申请 3：无效 4：有效
     * @return
     */
    public static JSONObject changeConsultStatus(long consultId, int status){
        Map params = ParamsUtil.getCommonParams4();
        params.put("consultId", consultId);
        params.put("status",status);
        return paramsToJsonObject(params);
    }


    /**
     * 回复法律专家
     * @param imAccount : String : 法律专家的环信ID
     * @param content : String : 回复内容
     */
    public static JSONObject expertQuickApplyConsult(String imAccount, String content) {
        Map params = ParamsUtil.getCommonParams4();
        params.put("easeMobUserName", imAccount);
        params.put("content", content);
        params.put("regionCode", SpManager.getInstance().getLocationCityCode());
        return paramsToJsonObject(params);
    }

    /**
     * 客户经理申请渠道专员创建群聊接口
     * @param imAccount：环信交谈用户ID
     * @return
     */
    public static JSONObject applyConsultInvite(String imAccount){
        Map params = ParamsUtil.getCommonParams4();
        params.put("easeMobUserName",imAccount);
        return paramsToJsonObject(params);
    }

    /**
     * 常规 邀请法律专家
     * @param productId 产品ID
     * @param loanType 1:个人, 2:企业
     * @param regionCode 城市代码
     * @param imAccount 环信账号
     * @return
     */
    public static JSONObject normalApplyConsult(long productId, int loanType, String regionCode, String imAccount){
        Map params = ParamsUtil.getCommonParams4();
        params.put("productId", productId);
        params.put("loanType", loanType);
        // regionCode comes from the argument rather than from SpManager.
        params.put("regionCode", regionCode);
        params.put("aideMobile", imAccount);
        return paramsToJsonObject(params);
    }

    /**
     * 法律专家查询约见记录
     * @param imAccount
     * @param start
     * @param pageSize
     * @return
     */
    public static JSONObject expertGetAppoints(String imAccount, int start, int pageSize){
        Map params = ParamsUtil.getCommonParams4();
        params.put("easeMobUserName", imAccount);
        params.put("start", start);
        params.put("pageSize", pageSize);
        return paramsToJsonObject(params);
    }

    /**
     * 获取 智能匹配 详情
     * @param matchNo ；String:匹配流水号
     * @param regionCode ； String:地区代码
     * @return
     */
    public static JSONObject getIntelligentConsultDetail(String matchNo, String regionCode){
        Map params = ParamsUtil.getCommonParams4();
        params.put("matchNo", matchNo);
        params.put("regionCode", regionCode);
        return paramsToJsonObject(params);
    }

    /**
     *保存 扩充  贷款产品匹配
     * @param params
     * @return
     */
    public static JSONObject saveLoanMatchRecord(Map<String,Object> params){
        Map map = ParamsUtil.getCommonParams4();
        map.putAll(params);
        return paramsToJsonObject(map);
    }

    /**
     * 智能匹配 一键咨询
     * @param matchNo ： String: 匹配流水号
     * @param regionCode ： String： 地区代码
     * @return
     */
    public static JSONObject intelligentApplyConsult(String matchNo, String regionCode){
        // Builds the same matchNo and regionCode body as getIntelligentConsultDetail.
        Map params = ParamsUtil.getCommonParams4();
        params.put("matchNo", matchNo);
        params.put("regionCode", regionCode);
        return paramsToJsonObject(params);
    }

    /**
     * 获取经纪人接单、分佣数量
     * @return
     */
    public static JSONObject getAgentOrderCount(String orderNo){
        Map params = ParamsUtil.getCommonParams4();
        // The orderNo argument is sent under keyWord.
        params.put("keyWord", orderNo);
        params.put("regionCode",SpManager.getInstance().getLocationCityCode());
        return paramsToJsonObject(params);
    }

    /**
     * 渠道专员获取订单列表
     * @param start
     * @param pageSize
     * @param type
     * @param keyWord
     * @return
     */
    public static JSONObject getAgentOrderList(int start, int pageSize,int type, String keyWord){
        Map params = ParamsUtil.getCommonParams4();
        params.put("start", start);
        params.put("pageSize", pageSize);
        params.put("type",type);
        if(!TextUtils.isEmpty(keyWord)) {
            params.put("keyWord", keyWord);
        }
        params.put("regionCode",SpManager.getInstance().getLocationCityCode());
        return paramsToJsonObject(params);
    }


    public static JSONObject getAgentOrderDetail(String orderNo){
        Map params = ParamsUtil.getCommonParams4();
        params.put("orderNo", orderNo);
        params.put("regionCode",SpManager.getInstance().getLocationCityCode());
        return paramsToJsonObject(params);
    }

    /**
     * 经纪人删除已完成的订单
     * @param orderNo
     * @return
     */
    public static JSONObject agentDeleteOrder(String orderNo){
        Map params = ParamsUtil.getCommonParams4();
        params.put("orderNo", orderNo);
        params.put("regionCode",SpManager.getInstance().getLocationCityCode());
        return paramsToJsonObject(params);
    }

    public static JSONObject agentEvaluateOrder(String orderNo,int services,int majors,int attitudes,String opinion){
        Map params = ParamsUtil.getCommonParams4();
        params.put("orderNo", orderNo);
        params.put("services", services);
        params.put("majors", majors);
        params.put("attitudes", attitudes);
        params.put("opinion", opinion);
        return paramsToJsonObject(params);
    }

    /**
     * 获取团队咨询追踪
     * @param consultNo
     * @return
     */
    public static JSONObject getTeamConsultTrails(String consultNo){
        Map params = ParamsUtil.getCommonParams4();
        // consultNo is sent under inquiryNo, as in partnerApplyConsultTrail.
        params.put("inquiryNo", consultNo);
        return paramsToJsonObject(params);
    }

    /**
     *客户经理申请咨询渠道专员追踪用
     *申请 渠道联系人 对应详询 添加渠道联系人消息
     * @param consultNo
     * @param content
     * @return
     */
    public static JSONObject partnerApplyConsultTrail(String consultNo, String content){
        Map params = ParamsUtil.getCommonParams4();
        params.put("inquiryNo", consultNo);
        params.put("content", content);
        return paramsToJsonObject(params);
    }

    public static JSONObject getChannelManagerList(int start,int pageSize,long productId){
        Map map = ParamsUtil.getCommonParams4();
        map.put("start", start);
        map.put("pageSize", pageSize);
        map.put("productId", productId);
        return paramsToJsonObject(map);
    }

    /**
     * 切换法律专家的收藏状态
     * @param imAccount：String：法律专家的环信ID
     * @return
     */
    public static JSONObject toggleFavoriteExpert(String imAccount){
        Map params = ParamsUtil.getCommonParams4();
        params.put("aideMobile", imAccount);
        return paramsToJsonObject(params);
    }

    public static JSONObject getMineFavoriteExpert(int start, int pageSize){
        Map params = ParamsUtil.getCommonParams4();
        params.put("start", start);
        params.put("pageSize", pageSize);
        return paramsToJsonObject(params);
    }

    /**
     *法律专家获取该咨询客户的详情和法律需求
     * @param imAccount：String：客户的环信ID
     * @return
     */
    public static JSONObject getInquiryCustomer(String imAccount){
        Map params = ParamsUtil.getCommonParams4();
        params.put("easeMobUserName", imAccount);
        return paramsToJsonObject(params);
    }

    /**
     *法律专家发送法律需求至团队
     * @param params
     * @return
     */
    public static JSONObject applyInquiryCustomer(Map<String,Object> params){
        Map map = ParamsUtil.getCommonParams4();
        map.putAll(params);
        return paramsToJsonObject(map);

    }

    public static JSONObject deleteBrowseProduct(String ids){
        Map params = ParamsUtil.getCommonParams4();
        params.put("productIds", ids);
        return paramsToJsonObject(params);
    }

    /**
     * The account value is appended after easeMobAccount= and followed by the version pair;
     * getChannelManagerHomeUrlByMobile builds the same page URL keyed by mobile instead.
     */
    public static String getChannelManagerHomeUrl(String imAccount) {
        return new StringBuilder(RequestUrl.BASE_URL).append("home/h5/channel/manager/v/detail?")
                .append("easeMobAccount=").append(imAccount)
                .append("&version=" + AppProperty.getVersion())
                .toString();
    }

    /**
     *根据经纪人手机获取渠道经理 H5链接
     * @param mobile:String：渠道经理的手机号
     * @return
     */
    public static String getChannelManagerHomeUrlByMobile(String mobile) {
        return new StringBuilder(RequestUrl.BASE_URL).append("home/h5/channel/manager/v/detail?")
                .append("mobile=").append(mobile)
                .append("&version=" ).append(AppProperty.getVersion())
                .toString();
    }

    public static String getPartnerPaymentH5() {
        String invitationCode = UserAccountManager.getInstance().getInvitationCode();
        // Hashes the code with MD5.simpleMD5 only when it is non-empty; otherwise the pair is sent
        // empty. The URL ends with a millisecond timestamp and the stored city code.
        invitationCode = !TextUtils.isEmpty(invitationCode) ? MD5.simpleMD5(invitationCode) : "";

        return new StringBuilder(RequestUrl.BASE_URL)
                .append("fin/partner/h5/dues/v/oauth2")
                .append("?invitationCode=").append(invitationCode)
                .append("&device=").append("android")
                .append("&version=").append(AppProperty.getVersion())
                .append("&v=").append(String.valueOf(System.currentTimeMillis()))
                .append("&regionCode=").append(SpManager.getInstance().getLocationCityCode())
                .toString();
    }


    /**
     *合伙人邀请
     * @return
     */
    public static JSONObject getPartnerInviteInfo(){
        Map params = ParamsUtil.getCommonParams4();
        return paramsToJsonObject(params);
    }

    /**
     * 合伙人邀请规则
     * @return
     */
    public static String getPartnerInviteRuleH5(){
        // Carries only a millisecond timestamp as v, so each call gives a different URL.
        return new StringBuilder(RequestUrl.BASE_URL).append("fin/partner/h5/dues/v/rule")
                .append("?v=")
                .append(String.valueOf(System.currentTimeMillis()))
                .toString();
    }

    /**
     * 获取 推荐历史
     * @param ids:String:产品ID
     * @param keyWord:String:搜索关键字
     * @return
     */
    public static JSONObject getChannelHistoryUser(String ids, String keyWord){
        Map params = ParamsUtil.getCommonParams4();
        // The ids go under productIds and keyWord is put directly, so a null keyWord is dropped.
        params.put("productIds", ids);
        params.put("keyWord", keyWord);
        return paramsToJsonObject(params);
    }

    /**
     *获取 推荐历史的  推荐详情 记录（型如咨询进度）
     * @param keyWord:String:身份证
     * @return
     */
    public static JSONObject getHistoryRcmds(String keyWord){
        Map params = ParamsUtil.getCommonParams4();
        params.put("keyWord", keyWord);
        return paramsToJsonObject(params);
    }

    /**
     * 获取 规格 up 提现流程
     * @return
     */
    public static JSONObject getEarningsWithdraws(){
        Map params = ParamsUtil.getCommonParams4();
        return paramsToJsonObject(params);
    }

    public static JSONObject getToolUnify(){
        Map params = ParamsUtil.getCommonParams4();
        return paramsToJsonObject(params);
    }

    /**
     * 获取一个产品对应的渠道专员
     * @param productId
     * @return
     */
    public static JSONObject getProductChannel(String productId){
        Map params = ParamsUtil.getCommonParams4();
        // productId is a String here and serialises as JSON text, unlike the long productId used
        // elsewhere.
        params.put("productId", productId);
        return paramsToJsonObject(params);
    }

    /**
     * 获取个人的贷款详询列表
     * @param type
     * @param start
     * @param pageSize
     * @return
     */
    public static JSONObject getLoanInquiries(int type,int start, int pageSize,String keyWord){
        Map params = ParamsUtil.getCommonParams4();
        // A negative type leaves the filter out and keyWord is added only when non-empty;
        // getManagerAppointList and getManagerOrderList follow the same rules.
        if(type >= 0) {
            params.put("type", type);
        }
        params.put("start", start);
        params.put("pageSize", pageSize);
        if(!TextUtils.isEmpty(keyWord)) {
            params.put("keyWord", keyWord);
        }
        return paramsToJsonObject(params);
    }

    /**
     * 直接预评申请
     * @param map
     * @param matchNo
     * @return
     */
    public static JSONObject pretrialApply(Map map, String matchNo){
        Map params = ParamsUtil.getCommonParams4();
        // The caller's map is merged over the base first, then matchNo is added only when
        // non-null, so a non-null matchNo replaces any matchNo the caller's map held.
        params.putAll(map);
        checkNull(params, "matchNo", matchNo);
        return paramsToJsonObject(params);
    }

    /**
     * 结束详询
     * @param inquiryNo:String:订单号
     * @param data:String:原因
     * @return
     */
    public static JSONObject closeLoanInquiry(String inquiryNo, String data){
        Map params = ParamsUtil.getCommonParams4();
        params.put("inquiryNo", inquiryNo);
        // data is sent under reason.
        params.put("reason", data);
        return paramsToJsonObject(params);
    }

    /**
     * 根据详询单号获取详情记录
     * @param inquiryNo:String:订单号
     * @return
     */
    public static JSONObject getInquiryDetail(String inquiryNo){
        Map params = ParamsUtil.getCommonParams4();
        params.put("inquiryNo", inquiryNo);
        return paramsToJsonObject(params);
    }

    /**
     *根据类型获取 客户经理首页的待办事项 列表信息
     * @param type（0、待处理单， 1进行中的单）
     * @param start
     * @param pageSize
     * @return
     */
    public static JSONObject getPending(int type, int start, int pageSize){
        Map params = ParamsUtil.getCommonParams4();
        params.put("type", type);
        params.put("start", start);
        params.put("pageSize", pageSize);
        return paramsToJsonObject(params);
    }

    /**
     *待办事项 统计
     * @param keyWord:String:搜索关键字（只支持 按揭和抵押）
     * @return
     */
    public static JSONObject getTodoCount(String keyWord){
        Map params = ParamsUtil.getCommonParams4();
        if(!TextUtils.isEmpty(keyWord)) {
            params.put("keyWord", keyWord);
        }
        return paramsToJsonObject(params);
    }

    public static JSONObject getManagerAppointDetail(String appointNo){
        Map params = ParamsUtil.getCommonParams4();
        params.put("appointNo", appointNo);
        return paramsToJsonObject(params);
    }

    public static JSONObject cancelAppointByManager(String appointNo, String reason){
        Map params = ParamsUtil.getCommonParams4();
        params.put("appointNo", appointNo);
        params.put("reason", reason);
        return paramsToJsonObject(params);
    }

    public static JSONObject getManagerAppointList( int type, int start, int pageSize, String keyWord){
        Map params = ParamsUtil.getCommonParams4();
        if(type >= 0) {
            params.put("type", type);
        }
        params.put("start", start);
        params.put("pageSize", pageSize);
        if(!TextUtils.isEmpty(keyWord)) {
            params.put("keyWord", keyWord);
        }
        return paramsToJsonObject(params);
    }

    /**
     *客户经理订单 列表 查询
     * @param type
     * @param start
     * @param pageSize
     * @param keyWord
     * @return
     */
    public static JSONObject getManagerOrderList(int type, int start, int pageSize, String keyWord){
        Map params = ParamsUtil.getCommonParams4();
        if(type >= 0) {
            params.put("type", type);
        }
        params.put("start", start);
        params.put("pageSize", pageSize);
        if(!TextUtils.isEmpty(keyWord)) {
            params.put("keyWord", keyWord);
        }
        return paramsToJsonObject(params);
    }

    /**
     *客户经理删除处理完的 订单
     * @param unifyType:int(统一订单类型 0. 没有 1. （直接下单）2：预处理 3：渠道专员)
     * @param unifyNo:String：订单号）
     * @return
     */
    public static JSONObject deleteManagerOrder(int unifyType, String unifyNo){
        Map params = ParamsUtil.getCommonParams4();
        params.put("unifyType",unifyType);
        params.put("unifyNo", unifyNo);
        return paramsToJsonObject(params);
    }

    /**
     * 客户经理根据单号查询订单
     * @param orderNo
     * @return
     */
    public static JSONObject managerGetOrderDetail(String orderNo){
        Map params = ParamsUtil.getCommonParams4();
        params.put("orderNo",orderNo);
        return paramsToJsonObject(params);
    }

    /**
     * 获取经纪人详询追踪
     * @param inquiryNo
     * @return
     */
    public static JSONObject getManagerInquiryTrail(String inquiryNo){
        Map params = ParamsUtil.getCommonParams4();
        params.put("inquiryNo",inquiryNo);
        return paramsToJsonObject(params);
    }

    /**
     * 申请 客户经理 追踪
     * @param inquiryNo
     * @param content
     * @return
     */
    public static JSONObject applyInquiryTrail(String inquiryNo, String content){
        Map params = ParamsUtil.getCommonParams4();
        params.put("inquiryNo",inquiryNo);
        params.put("content",content);
        return paramsToJsonObject(params);
    }

    /**
     * 查询看房 邮寄地址信息
     * @return
     */
    public static JSONObject getAppointAddress(){
        Map params = ParamsUtil.getCommonParams4();
        return paramsToJsonObject(params);
    }

    /**
     * 保存看房地址信息
     * @param addressId （不大于0时不传，代表新增地址，否则更新）
     * @param name
     * @param mobile
     * @param province
     * @param city
     * @param region
     * @param address
     * @param isDefault
     * @return
     */
    public static JSONObject saveAppointAddress(long addressId, String name, String mobile, String province, String city, String region, String address, boolean isDefault){
        Map params = ParamsUtil.getCommonParams4();
        // With addressId at zero or below no addressId key is sent; the six text fields go through
        // checkNull, and isDefault is always sent as a boolean.
        if(addressId > 0) {
            params.put("addressId", addressId);
        }
        checkNull(params, "name",name);
        checkNull(params, "mobile",mobile);
        checkNull(params, "province",province);
        checkNull(params, "city",city);
        checkNull(params, "region",region);
        checkNull(params, "address",address);
        params.put("isDefault", isDefault);
        return paramsToJsonObject(params);
    }

    public static JSONObject deleteAppointAddress(long addressId){
        Map params = ParamsUtil.getCommonParams4();
        params.put("addressId", addressId);
        return paramsToJsonObject(params);
    }

    /**
     *查询当前详询项目匹配的银行
     * @param inquiryNo:String详询流水号
     * @return
     */
    public static JSONObject getLoanInquiryMatch(String inquiryNo){
        Map params = ParamsUtil.getCommonParams4();
        params.put("inquiryNo", inquiryNo);
        return paramsToJsonObject(params);
    }


    /**
     * 圈子查询
     * @param type:int:1联系人, 2团队, 5公司, 99全部
     * @param start:int分页信息
     * @param pageSize:页码
     * @return
     */
    public static JSONObject getCircleSpeak(int type, int start, int pageSize){
        Map params = ParamsUtil.getCommonParams4();
        params.put("type",type);
        params.put("start",start);
        params.put("pageSize",pageSize);
        return paramsToJsonObject(params);
    }

    /**
     * 获取首页菜单列表
     * @return
     */
    public static JSONObject getHomeMenu(){
        Map params = ParamsUtil.getCommonParams4();
        return paramsToJsonObject(params);
    }
    /**
     * getHomeMenu and getWorkBenchMenu send the same bare base map.
     */
    public static JSONObject getWorkBenchMenu(){
        Map params = ParamsUtil.getCommonParams4();
        return paramsToJsonObject(params);
    }

    public static JSONObject phoneFastLogin(String token) {
        Map params = ParamsUtil.getCommonParams4();
        // Carries only the token on the base map.
        params.put("token", token);
        return paramsToJsonObject(params);
    }

    public static JSONObject register(String phone, String code, String password) {
        Map params = ParamsUtil.getCommonParams4();
        params.put("mobile", phone);
        params.put("verifyCode", code);
        // pwd defaults to empty, so if encryption throws, the passWord key is still sent with
        // empty text; mobile and verifyCode are sent as given.
        String pwd = "";
        try {
            pwd = RSADefault.encrypt(password);
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("passWord", pwd);
        return paramsToJsonObject(params);
    }

    public static JSONObject loginBindPhone(String phone, String code, int type, String cover, String name, String openId) {
        // The int type goes under app, as in openLogin, and the picture and display name under
        // cover and nickName; null values are dropped by the JSON round trip.
        Map params = ParamsUtil.getCommonParams4();
        params.put("mobile", phone);
        params.put("verifyCode", code);
        params.put("app", type);
        params.put("cover", cover);
        params.put("nickName", name);
        params.put("openId", openId);
        return paramsToJsonObject(params);
    }

    /**
     * 第三方登录
     *
     * @param code 第三方平台获取的openId,weixin采用unionid
     * @param type 1，微信；2，QQ；3，微博
     */
    public static JSONObject openLogin(String code, int type) {
        Map params = ParamsUtil.getCommonParams4();
        params.put("openId", code);
        params.put("app", type);
        return paramsToJsonObject(params);
    }

    public static JSONObject bindOpenPlatform(String openId, int platform) {
        // Sends the int under platform, whereas openLogin and loginBindPhone put their int type
        // argument under app.
        Map params = ParamsUtil.getCommonParams4();
        params.put("openId", openId);
        params.put("platform", platform);
        return paramsToJsonObject(params);
    }
}
