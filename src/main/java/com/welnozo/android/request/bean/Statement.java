/*
 * Serializable record of one statement entry: a group label, int status, settlement and business
 * numbers, title, double amount, int earnings type and a creation-time string. Each field is set
 * and read directly with no checks.
 */
package com.welnozo.android.request.bean;

import java.io.Serializable;

public class Statement implements Serializable {
    /**
     * A plain string label; nothing here derives it from createTimeStr.
     */
    private String group;
    private int status;
    private String settlementNo;
    /**
     * A double, so sums of many amounts can drift by binary rounding; format before display.
     */
    private double amount;
    private String businessNo;
    private String title;
    /**
     * An int code like status; 0 is both the default and the unset value.
     */
    private int earningsType;
    private String createTimeStr;

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSettlementNo() {
        return settlementNo;
    }

    public void setSettlementNo(String settlementNo) {
        this.settlementNo = settlementNo;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getBusinessNo() {
        return businessNo;
    }

    public void setBusinessNo(String businessNo) {
        this.businessNo = businessNo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getEarningsType() {
        return earningsType;
    }

    public void setEarningsType(int earningsType) {
        this.earningsType = earningsType;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }
}
