/*
 * A response wrapper whose getData override narrows the inherited result to a list of
 * PretrialCustomer records. The list is null until setData supplies one.
 */
package com.welnozo.android.request.bean;

import java.util.List;

public class PretrialCustomerInfo extends BaseResutInfo {
    private List<PretrialCustomer> data;

    @Override
    public List<PretrialCustomer> getData() {
        return data;
    }

    public void setData(List<PretrialCustomer> data) {
        this.data = data;
    }
}
