package com.welnozo.android.module.login.thirdlogin.request

import com.welnozo.android.module.login.thirdlogin.bean.WbUserInfo
import com.welnozo.android.module.login.thirdlogin.bean.WxAccessTokenResult
import com.welnozo.android.module.login.thirdlogin.bean.WxUserInfo
import retrofit.http.GET
import retrofit.http.QueryMap
import rx.Observable

/**
 * 第三方登录接口service
 *
 * 有微信和微博两部分，注意区分
 *
 */
interface ThirdLoginService {
    //获取微信的access_token
    @GET(ThirdLoginApi.WX_GET_ACCESS_TOKEN)
    fun wxGetAccessToken(@QueryMap map: Map<String, Any>): Observable<WxAccessTokenResult>
    //获取微信的用户信息
    @GET(ThirdLoginApi.WX_GET_USER_INFO)
    fun wxGetUserInfo(@QueryMap map: Map<String, Any>): Observable<WxUserInfo>

    //微博的获取用户信息的接口
    @GET(ThirdLoginApi.WB_GET_USER_INFO)
    fun wbGetUserInfo(@QueryMap map: Map<String, Any>): Observable<WbUserInfo>

}
