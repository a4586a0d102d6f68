/*
 * Serializable record of one team pretrial entry: agent, level, agency, product and customer
 * names, a creation time, loan amount and loan period as preformatted text, and a status held both
 * as an int and as display text. Every member is a plain getter/setter pair with no checks, so
 * nulls pass straight through. There is no explicit serialVersionUID, so the stream identity is
 * computed from the class shape, and adding or removing fields stops copies serialized earlier
 * (for example through ACache.put) from being read back.
 */
package com.welnozo.android.request.bean;

import java.io.Serializable;

public class TeamPretrial implements Serializable {
    private String agentName;
    private String levelName;
    private String createTimeStr;
    private String loanAgencyName;
    private String productName;
    private String custName;
    private String loanAmount;
    private String loanPeriod;
    private String statusStr;
    /**
     * Set independently of statusStr; nothing here keeps the two in step.
     */
    private int status;

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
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

    public String getLoanPeriod() {
        return loanPeriod;
    }

    public void setLoanPeriod(String loanPeriod) {
        this.loanPeriod = loanPeriod;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
