package com.welnozo.android.request.bean;

import java.util.List;

/**
 * Response wrapper. getData narrows the base result type to a list of SystemComplain.
 */
public class SystemComplainInfo extends BaseResutInfo {

    private List<SystemComplain> data;

    @Override
    public List<SystemComplain> getData() {
        return data;
    }

    public void setData(List<SystemComplain> data) {
        this.data = data;
    }
}
