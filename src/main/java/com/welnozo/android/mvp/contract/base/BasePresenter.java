/*
 * Presenter contract: start a request, parse the response, handle failure.
 */
package com.welnozo.android.mvp.contract.base;

public interface BasePresenter {

     void transfer();//请求网络

     <T extends Object> T getFunc(T response);//数据解析

     void getFaildResponse(Throwable e);//网络请求失败结果

}
