/*
 * Response wrapper whose data payload is a list of RefuseReason, returned through the overridden
 * getData.
 */
package com.welnozo.android.request.bean;

import java.util.List;

public class RefuseReasonInfo extends BaseResutInfo{

    private List<RefuseReason> data;

    @Override
    public List<RefuseReason> getData() {
        return data;
    }

    public void setData(List<RefuseReason> data) {
        this.data = data;
    }
}
