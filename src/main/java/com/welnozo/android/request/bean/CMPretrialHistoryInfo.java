/*
 * Response wrapper whose data field is a list of PretrialSummaryCM entries.
 */
package com.welnozo.android.request.bean;

import java.util.List;

public class CMPretrialHistoryInfo extends BaseResutInfo {

    private List<PretrialSummaryCM> data;

    /**
     * This covariant override gives callers the typed list without a cast. It returns null when
     * data was never set.
     */
    @Override
    public List<PretrialSummaryCM> getData() {
        return data;
    }

    public void setData(List<PretrialSummaryCM> data) {
        this.data = data;
    }
}
