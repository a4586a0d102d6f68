/*
 * Generic result wrapper: getData overrides the inherited accessor to return the payload typed as
 * T.
 */
package com.welnozo.android.request.bean;

public class BaseDataRequestInfo<T> extends BaseResutInfo {
    private T data;

    @Override
    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
