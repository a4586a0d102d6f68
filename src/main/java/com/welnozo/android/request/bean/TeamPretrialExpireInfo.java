/*
 * Response wrapper whose getData override returns the List of TeamPretrial directly instead of the
 * base class's return type.
 */
package com.welnozo.android.request.bean;

import java.util.List;

public class TeamPretrialExpireInfo extends BaseResutInfo {


    private List<TeamPretrial> data;

    @Override
    public List<TeamPretrial> getData() {
        return data;
    }

    public void setData(List<TeamPretrial> data) {
        this.data = data;
    }

}
