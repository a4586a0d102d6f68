/*
 * Response wrapper whose data is a list of BankCard, returned by the overridden getData.
 */
package com.welnozo.android.request.bean;

import java.util.List;

public class BandCardListInfo extends BaseResutInfo {
    private List<BankCard> data;

    @Override
    public List<BankCard> getData() {
        return data;
    }

    public void setData(List<BankCard> data) {
        this.data = data;
    }
}
