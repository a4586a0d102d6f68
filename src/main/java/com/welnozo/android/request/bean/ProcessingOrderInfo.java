/*
 * Response wrapper whose overriding getData returns the list of ProcessingOrder items, which stays
 * null until setData is called.
 */
package com.welnozo.android.request.bean;

import java.util.List;

/**
 * 处理中订单
 */
public class ProcessingOrderInfo extends BaseResutInfo {

    private List<ProcessingOrder> data;

    @Override
    public List<ProcessingOrder> getData() {
        return data;
    }

    public void setData(List<ProcessingOrder> data) {
        this.data = data;
    }
}
