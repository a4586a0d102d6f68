/*
 * Single-method contract for a model that starts a network request.
 */
package com.welnozo.android.mvp.contract.base;

public interface BaseModel {

    void context();//请求网络
}
