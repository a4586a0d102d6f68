/*
 * Result wrapper whose getData override narrows the payload to a nullable Integer.
 */
package com.welnozo.android.request.bean;

public class IntegerResultInfo extends BaseResutInfo {
    private Integer data;

    @Override
    public Integer getData() {
        return data;
    }

    public void setData(Integer data) {
        this.data = data;
    }
}
