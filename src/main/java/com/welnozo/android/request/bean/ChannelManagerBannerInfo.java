/*
 * Result wrapper whose getData override returns the payload as a list of Banner entries, null
 * until set.
 */
package com.welnozo.android.request.bean;

import java.util.List;

public class ChannelManagerBannerInfo extends BaseResutInfo {
    private List<Banner> data;

    @Override
    public List<Banner> getData() {
        return data;
    }

    public void setData(List<Banner> data) {
        this.data = data;
    }
}
