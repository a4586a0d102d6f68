/*
 * Result wrapper whose getData override returns the payload as a list of LoanProduct entries, null
 * until set.
 */
package com.welnozo.android.request.bean;

import java.util.List;

public class FavoriteProductInfo extends BaseResutInfo {
    private List<LoanProduct> data;

    @Override
    public List<LoanProduct> getData() {
        return data;
    }

    public void setData(List<LoanProduct> data) {
        this.data = data;
    }
}
