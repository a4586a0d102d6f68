/*
 * Response wrapper whose getData narrows the base return type to MineEarning.
 */
package com.welnozo.android.request.bean;

public class MineEarningInfo extends BaseResutInfo {

    private MineEarning data;

    @Override
    public MineEarning getData() {
        return data;
    }

    public void setData(MineEarning data) {
        this.data = data;
    }
}
