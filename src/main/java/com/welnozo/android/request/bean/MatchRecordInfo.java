/*
 * Wraps a response whose data is a list of MatchRecord items; getData overrides the base method to
 * return that list type.
 */
package com.welnozo.android.request.bean;

import java.util.List;

public class MatchRecordInfo extends BaseResutInfo {
    private List<MatchRecord> data;

    @Override
    public List<MatchRecord> getData() {
        return data;
    }

    public void setData(List<MatchRecord> data) {
        this.data = data;
    }
}
