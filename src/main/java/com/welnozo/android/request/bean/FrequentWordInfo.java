/*
 * Carries a list of FrequnetWord as response data; the field has package access, so classes in
 * this package can reach it without the getter.
 */
package com.welnozo.android.request.bean;

import java.util.List;

public class FrequentWordInfo extends BaseResutInfo {
    List<FrequnetWord> data;

    @Override
    public List<FrequnetWord> getData() {
        return data;
    }

    public void setData(List<FrequnetWord> data) {
        this.data = data;
    }
}
