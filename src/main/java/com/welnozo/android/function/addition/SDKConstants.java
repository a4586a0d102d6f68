/*
 * Holds the application identifiers and keys that the third-party SDKs need: WeChat, QQ and Sina
 * Weibo sharing or login, Easemob customer service, and Alibaba Cloud phone number verification.
 */
package com.welnozo.android.function.addition;

public class SDKConstants {

    //微信
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String WX_APP_SECRET = "YOUR_WX_APP_SECRET";

    //QQ
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    public static final String QQ_APP_KEY = "YOUR_QQ_APP_KEY";

    //新浪
    public static final String SINA_APP_KEY = "YOUR_SINA_APP_KEY";
    public static final String SINA_APP_SECRET = "YOUR_SINA_APP_SECRET";
    /**
     * Weibo OAuth redirect address, which has to match the callback configured for the Sina app
     * key.
     */
    public static final String REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";

    //环信客服
    public static final String EASEMOB_KEFU_APPKEY = "YOUR_EASEMOB_KEFU_APPKEY";
    public static final String EASEMOB_KEFU_TENANTID = "YOUR_EASEMOB_KEFU_TENANTID";


    // 阿里云号码认证token
    public static final String ALI_PHONE_NUMBER_TOKEN = "YOUR_ALI_PHONE_NUMBER_TOKEN";


}
