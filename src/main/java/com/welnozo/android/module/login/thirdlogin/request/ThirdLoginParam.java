package com.welnozo.android.module.login.thirdlogin.request;

import com.welnozo.android.function.addition.SDKConstants;

import java.util.HashMap;
import java.util.Map;

/**
 * Query parameters for the third-party login calls of ThirdLoginService (WeChat and Weibo open
 * APIs); each map is sent as the @QueryMap of the matching request.
 */
public class ThirdLoginParam {

    /**
     * WeChat: exchanges the authorization code from SendAuth.Resp for an access token.
     */
    public static Map<String, Object> wxGetAccessToken(String code) {
        Map<String, Object> params = new HashMap<>();
        params.put("appid", SDKConstants.WX_APP_ID);
        params.put("secret", SDKConstants.WX_APP_SECRET);
        params.put("code", code);
        params.put("grant_type", "authorization_code");
        return params;
    }

    /**
     * WeChat: user info (nickname, head image, openid) for an access token and openid.
     */
    public static Map<String, Object> wxGetUserInfo(String accessToken, String openId) {
        Map<String, Object> params = new HashMap<>();
        params.put("access_token", accessToken);
        params.put("openid", openId);
        return params;
    }

    /**
     * Weibo: user info (users/show) for an access token and uid.
     */
    public static Map<String, Object> wbGetUserInfo(String accessToken, String uid) {
        Map<String, Object> params = new HashMap<>();
        params.put("access_token", accessToken);
        params.put("uid", uid);
        return params;
    }
}
