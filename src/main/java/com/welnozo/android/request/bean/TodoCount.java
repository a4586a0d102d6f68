/*
 * Serializable trio of int counters for inquiries, appoints and orders. Ints default to 0, so a
 * count that is never set reads as 0 and cannot be told apart from a real zero.
 */
package com.welnozo.android.request.bean;

import java.io.Serializable;

public class TodoCount implements Serializable {
    private int inquiries;
    private int appoints;
    private int orders;

    public int getInquiries() {
        return inquiries;
    }

    public void setInquiries(int inquiries) {
        this.inquiries = inquiries;
    }

    public int getAppoints() {
        return appoints;
    }

    public void setAppoints(int appoints) {
        this.appoints = appoints;
    }

    public int getOrders() {
        return orders;
    }

    public void setOrders(int orders) {
        this.orders = orders;
    }
}
