/*
 * One past order of a customer: order number, the lending agency's icon and name, product and
 * progress names, the applicant's name and ID card number, amount, period and application time.
 * All ten fields are strings, and each accessor reads or writes one field with no checks.
 */
package com.welnozo.android.request.bean;

import java.io.Serializable;

public class CustomerHistoryOrder implements Serializable {
    private String orderNo;
    /**
     * Icon reference kept as given; no loading or validation happens here.
     */
    private String loanAgencyIcon;
    private String loanAgencyName;
    private String productName;
    private String progressName;
    private String name;
    private String idCardNo;
    /**
     * loanAmount and loanPeriod are strings, so any arithmetic needs parsing first; for example a
     * value of "50000" must go through Integer.parseInt or BigDecimal, and non-numeric text would
     * throw NumberFormatException.
     */
    private String loanAmount;
    private String loanPeriod;
    private String applyTimeStr;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getLoanAgencyIcon() {
        return loanAgencyIcon;
    }

    public void setLoanAgencyIcon(String loanAgencyIcon) {
        this.loanAgencyIcon = loanAgencyIcon;
    }

    public String getLoanAgencyName() {
        return loanAgencyName;
    }

    public void setLoanAgencyName(String loanAgencyName) {
        this.loanAgencyName = loanAgencyName;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProgressName() {
        return progressName;
    }

    public void setProgressName(String progressName) {
        this.progressName = progressName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(String loanAmount) {
        this.loanAmount = loanAmount;
    }

    public String getLoanPeriod() {
        return loanPeriod;
    }

    public void setLoanPeriod(String loanPeriod) {
        this.loanPeriod = loanPeriod;
    }

    public String getApplyTimeStr() {
        return applyTimeStr;
    }

    public void setApplyTimeStr(String applyTimeStr) {
        this.applyTimeStr = applyTimeStr;
    }
}
