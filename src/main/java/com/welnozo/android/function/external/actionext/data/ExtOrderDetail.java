/*
 * Holds the order number of an order-detail message; it stays null until setOrderNo is called.
 */
package com.welnozo.android.function.external.actionext.data;

/**
 * 订单详情
 */
public class ExtOrderDetail {

    private String orderNo;    // 订单编号

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

}
