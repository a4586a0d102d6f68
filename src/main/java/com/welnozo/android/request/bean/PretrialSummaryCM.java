/*
 * Serializable summary row for one pretrial: its number, a read flag, customer and agency names,
 * product, loan amount and period as text, and a status held both as an int code and as text.
 * pretrialNo has a getter but no setter, so callers cannot assign it through this class; it is
 * filled only by mechanisms that write fields directly, such as deserialization.
 */
package com.welnozo.android.request.bean;

import java.io.Serializable;

public class PretrialSummaryCM implements Serializable {
    private String pretrialNo;
    /**
     * false until set, so an unset row reads as unread.
     */
    private boolean channelRead;
    private String custName;
    private String loanAgencyName;
    private String productName;
    private String createTimeStr;
    private String idCardNo;
    /**
     * Amount and period are strings, so arithmetic on them needs parsing first.
     */
    private String loanAmount;
    private String loanPeriod;
    /**
     * status and statusStr are set independently; nothing here keeps the code and its text in
     * agreement.
     */
    private int status;
    private String statusStr;

    public String getPretrialNo() {
        return pretrialNo;
    }

    public boolean isChannelRead() {
        return channelRead;
    }

    public void setChannelRead(boolean channelRead) {
        this.channelRead = channelRead;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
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

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }
}
