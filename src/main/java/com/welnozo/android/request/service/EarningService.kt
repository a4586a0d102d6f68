/*
 * Declares the earnings and withdrawal endpoints as a Retrofit interface. Each method sends a
 * form-encoded POST whose fields come from the given fastjson JSONObject, used as a map, and each
 * relative path resolves against the base URL of the Retrofit that created the instance. With the
 * RxJava adapter the returned Observables are cold, so a request goes out only on subscribe, and
 * the converter fills the declared bean type.
 */
package com.welnozo.android.request.service

import com.alibaba.fastjson.JSONObject
import com.welnozo.android.request.bean.BaseDataRequestInfo
import com.welnozo.android.request.bean.DoubleResultInfo
import com.welnozo.android.request.bean.EarningsDetailInfo
import com.welnozo.android.request.bean.EarningsDetailsInfo
import com.welnozo.android.request.bean.Statement
import com.welnozo.android.request.bean.WithdrawRecord500

import retrofit.http.FieldMap
import retrofit.http.FormUrlEncoded
import retrofit.http.POST

import rx.Observable

interface EarningService {
    @FormUrlEncoded
    @POST("app/interior/finance/earnings/getMineEarningsDetails")
    fun earnList(@FieldMap params: JSONObject): Observable<EarningsDetailsInfo>

    /**
     * List results arrive wrapped in BaseDataRequestInfo, and earnWithdraw below uses the same
     * wrapper.
     */
    @FormUrlEncoded
    @POST("app/interior/finance/with/draw/apply/getMineWithDrawRecords")
    fun withdrawRecord(@FieldMap params: JSONObject): Observable<BaseDataRequestInfo<List<WithdrawRecord500>>>

    @FormUrlEncoded
    @POST("app/interior/finance/with/draw/apply/getMineWithDrawalAmount")
    fun withdrawAmount(@FieldMap params: JSONObject): Observable<DoubleResultInfo>

    @FormUrlEncoded
    @POST("app/interior/finance/earnings/mineEarningSummarize")
    fun myEarn(@FieldMap params: JSONObject): Observable<DoubleResultInfo>

    @FormUrlEncoded
    @POST("app/interior/finance/earnings/getMineEarningsDetail")
    fun earnDetail(@FieldMap params: JSONObject): Observable<EarningsDetailInfo>

    @FormUrlEncoded
    @POST("app/interior/finance/earnings/getEarningsWithDraws")
    fun earnWithdraw(@FieldMap params: JSONObject): Observable<BaseDataRequestInfo<List<Statement>>>
}
