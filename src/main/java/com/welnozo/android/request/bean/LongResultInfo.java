/*
 * Narrows the inherited getData to return a Long, which stays null until setData is called.
 */
package com.welnozo.android.request.bean;

public class LongResultInfo extends BaseResutInfo{

    private Long data;

    @Override
    public Long getData() {
        return data;
    }

    public void setData(Long data) {
        this.data = data;
    }
}
