/*
 * A response wrapper that narrows getData to a list of PolicyRelease entries. The list stays null
 * until setData assigns one.
 */
package com.welnozo.android.request.bean;

import java.util.List;

/**
 * 政策发布
 */
public class PolicyReleaseInfo extends BaseResutInfo {
    private List<PolicyRelease> data;

    @Override
    public List<PolicyRelease> getData() {
        return data;
    }

    public void setData(List<PolicyRelease> data) {
        this.data = data;
    }

}
