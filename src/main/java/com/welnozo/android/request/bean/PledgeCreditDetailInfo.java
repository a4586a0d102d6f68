/*
 * A response wrapper that narrows the inherited getData to return a single LoanProduct held in its
 * own field.
 */
package com.welnozo.android.request.bean;

@Deprecated
public class PledgeCreditDetailInfo extends BaseResutInfo {
    private LoanProduct data;

    @Override
    public LoanProduct getData() {
        return data;
    }

    public void setData(LoanProduct data) {
        this.data = data;
    }

}
