/*
 * Carries one EarningsDetail as response data; getData overrides the inherited method with this
 * narrower return type.
 */
package com.welnozo.android.request.bean;

public class EarningsDetailInfo extends BaseResutInfo {
    private EarningsDetail data;

    @Override
    public EarningsDetail getData() {
        return data;
    }

    public void setData(EarningsDetail data) {
        this.data = data;
    }
}
