/*
 * Gives BaseResutInfo a CoincideProduct payload, returned from getData and null until it is set.
 */
package com.welnozo.android.request.bean;

public class CoincideProductInfo460 extends BaseResutInfo {
    private CoincideProduct data;

    @Override
    public CoincideProduct getData() {
        return data;
    }

    public void setData(CoincideProduct data) {
        this.data = data;
    }
}
