/*
 * Result of a loan application held as two strings, the order number and an API link, each exposed
 * through a getter and setter.
 */
package com.welnozo.android.request.bean;

import java.io.Serializable;

public class ApplyLoanResult implements Serializable {
    private String orderNo;
    private String apiLink;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getApiLink() {
        return apiLink;
    }

    public void setApiLink(String apiLink) {
        this.apiLink = apiLink;
    }
}
