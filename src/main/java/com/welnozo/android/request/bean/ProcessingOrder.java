/*
 * Serializable record of one in-progress order: channel and agent account strings, loan agency
 * icon and name, product, customer name, loan amount as text, order number, two int type codes and
 * a pretrial number. All fields are plain mutable values with no validation.
 */
package com.welnozo.android.request.bean;

import java.io.Serializable;

public class ProcessingOrder implements Serializable {
    /**
     * Channel-side and agent-side accounts are stored separately; nothing here checks that either
     * is set.
     */
    private String channleEaseMobAccount;
    private String agentEaseMobAccount;
    private String loanAgencyIcon;
    private String loanAgencyName;
    private String productName;
    private String custName;
    /**
     * Amount is text, so any sum or comparison needs parsing first.
     */
    private String loanAmount;
    private String orderNo;
    /**
     * orderType and type are separate int codes that nothing here maps to meanings; both default
     * to 0, which is also the unset value.
     */
    private int orderType;
    private int type;
    /**
     * Independent of orderNo; nothing here links the two numbers.
     */
    private String pretrialNo;

    public String getChannleEaseMobAccount() {
        return channleEaseMobAccount;
    }

    public void setChannleEaseMobAccount(String channleEaseMobAccount) {
        this.channleEaseMobAccount = channleEaseMobAccount;
    }

    public String getAgentEaseMobAccount() {
        return agentEaseMobAccount;
    }

    public void setAgentEaseMobAccount(String agentEaseMobAccount) {
        this.agentEaseMobAccount = agentEaseMobAccount;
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

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(String loanAmount) {
        this.loanAmount = loanAmount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPretrialNo() {
        return pretrialNo;
    }

    public void setPretrialNo(String pretrialNo) {
        this.pretrialNo = pretrialNo;
    }
}
