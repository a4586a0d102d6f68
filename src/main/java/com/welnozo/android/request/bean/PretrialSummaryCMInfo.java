/*
 * Response wrapper whose getData override returns a typed list of PretrialSummaryCM rows, so
 * callers need no cast.
 */
package com.welnozo.android.request.bean;

import java.util.List;

public class PretrialSummaryCMInfo extends BaseResutInfo {
    private List<PretrialSummaryCM> data;

    @Override
    public List<PretrialSummaryCM> getData() {
        return data;
    }

    public void setData(List<PretrialSummaryCM> data) {
        this.data = data;
    }
}
