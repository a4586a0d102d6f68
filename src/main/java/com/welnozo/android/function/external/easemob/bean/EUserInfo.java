/*
 * Carries a list of EUser records next to the fields inherited from BaseResutInfo;
 * EaseUserCacheManager reads the list through getData when it fills its user cache.
 */
package com.welnozo.android.function.external.easemob.bean;

import com.welnozo.android.request.bean.BaseResutInfo;

import java.util.List;

public class EUserInfo extends BaseResutInfo {
    private List<EUser> data;
    public List<EUser> getData() {
        return data;
    }
    public void setData(List<EUser> data) {
        this.data = data;
    }
}
