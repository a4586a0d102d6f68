/*
 * Response wrapper whose getData override returns a typed Tag list, sparing callers a cast.
 */
package com.welnozo.android.request.bean;

import java.util.List;

public class ProductConditionInfo500 extends BaseResutInfo {
    private List<Tag> data;

    @Override
    public List<Tag> getData() {
        return data;
    }

    public void setData(List<Tag> data) {
        this.data = data;
    }
}
