/*
 * Result wrapper whose getData returns the payload as a list of Friend entries, null until set.
 */
package com.welnozo.android.request.bean;

import java.util.List;

public class FriendInfo extends BaseResutInfo {
    private List<Friend> data;

    @Override
    public List<Friend> getData() {
        return data;
    }

    public void setData(List<Friend> data) {
        this.data = data;
    }
}
