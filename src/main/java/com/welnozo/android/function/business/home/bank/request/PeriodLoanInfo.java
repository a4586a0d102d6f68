package com.welnozo.android.function.business.home.bank.request;

import com.welnozo.android.request.bean.BaseResutInfo;

import java.util.List;

/**
 * Response wrapper whose payload is a plain list of strings (loan periods, config fields, loan
 * percents, loan years); getData returns null until setData is called.
 */
public class PeriodLoanInfo extends BaseResutInfo {

    private List<String> data;

    public void setData(List<String> data) {
        this.data = data;
    }

    @Override
    public List<String> getData() {
        return data;
    }
}
