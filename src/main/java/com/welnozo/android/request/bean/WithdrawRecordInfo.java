/*
 * Wraps a list of WithdrawRecord entries, which getData returns as its list type; the list is null
 * until set.
 */
package com.welnozo.android.request.bean;

import java.util.List;

public class WithdrawRecordInfo extends BaseResutInfo {

    private List<WithdrawRecord> data;

    @Override
    public List<WithdrawRecord> getData() {
        return data;
    }

    public void setData(List<WithdrawRecord> data) {
        this.data = data;
    }
}
