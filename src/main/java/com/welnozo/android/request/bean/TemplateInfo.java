/*
 * Response wrapper whose getData override returns the List of QrTemplate directly; setData stores
 * the given list.
 */
package com.welnozo.android.request.bean;

import java.util.List;

public class TemplateInfo extends BaseResutInfo {

    private List<QrTemplate> data;

    @Override
    public List<QrTemplate> getData() {
        return data;
    }

    public void setData(List<QrTemplate> list) {
        this.data = list;
    }

}
