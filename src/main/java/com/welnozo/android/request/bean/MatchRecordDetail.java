/*
 * Holds one match record's detail: a product type code, a customer name, a hint text, the matched
 * product ids as one string, and a loan amount as a double. The class is Serializable and has no
 * logic; every field is stored and returned as given.
 */
package com.welnozo.android.request.bean;

import java.io.Serializable;

public class MatchRecordDetail implements Serializable {
    private int productType;
    private String custName;
    private String matchHint;
    private String productIds;
    /**
     * Defaults to 0.0 when never set, which cannot be told apart from a real zero amount.
     */
    private double loanAmount;

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getMatchHint() {
        return matchHint;
    }

    public void setMatchHint(String matchHint) {
        this.matchHint = matchHint;
    }

    public String getProductIds() {
        return productIds;
    }

    public void setProductIds(String productIds) {
        this.productIds = productIds;
    }

    public double getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(double loanAmount) {
        this.loanAmount = loanAmount;
    }
}
