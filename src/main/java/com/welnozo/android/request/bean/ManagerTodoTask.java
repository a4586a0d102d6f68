/*
 * Bundles three lists, of ManagerConsult, ManagerAppoint and ManagerOrder, behind plain accessors.
 * Any of them may be null when unset, and the getters return the stored list itself, so callers
 * should check for null before iterating.
 */
package com.welnozo.android.request.bean;

import java.util.List;

/**
 * 客户经理当前工作
 */

public class ManagerTodoTask {
    private List<ManagerConsult> inquiries;
    private List<ManagerAppoint> appoints;
    private List<ManagerOrder> orders;

    public List<ManagerConsult> getInquiries() {
        return inquiries;
    }

    public void setInquiries(List<ManagerConsult> inquiries) {
        this.inquiries = inquiries;
    }

    public List<ManagerAppoint> getAppoints() {
        return appoints;
    }

    public void setAppoints(List<ManagerAppoint> appoints) {
        this.appoints = appoints;
    }

    public List<ManagerOrder> getOrders() {
        return orders;
    }

    public void setOrders(List<ManagerOrder> orders) {
        this.orders = orders;
    }
}
