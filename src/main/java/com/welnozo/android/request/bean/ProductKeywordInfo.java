/*
 * Response wrapper whose getData override returns a typed list of strings, sparing callers a cast.
 */
package com.welnozo.android.request.bean;

import java.util.List;

public class ProductKeywordInfo extends BaseResutInfo {
    private List<String> data;

    @Override
    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
