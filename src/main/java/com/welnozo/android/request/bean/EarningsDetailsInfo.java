/*
 * Carries an EarningsDetails summary as response data; getData overrides the inherited method with
 * this narrower return type.
 */
package com.welnozo.android.request.bean;

public class EarningsDetailsInfo extends BaseResutInfo {
    private EarningsDetails data;

    @Override
    public EarningsDetails getData() {
        return data;
    }

    public void setData(EarningsDetails data) {
        this.data = data;
    }
}
