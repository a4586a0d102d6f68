/*
 * Carries one Double result: getData returns null until setData is called, and setData boxes the
 * double it is given.
 */
package com.welnozo.android.request.bean;

public class DoubleResultInfo extends BaseResutInfo {

    private Double  data;

    @Override
    public Double  getData() {
        return data;
    }

    public void setData(double  data) {
        this.data = data;
    }
}
