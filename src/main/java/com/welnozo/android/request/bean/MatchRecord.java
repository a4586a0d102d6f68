/*
 * Plain holder for one match record, with getters and setters and no logic. Its fields mix
 * primitive ints with boxed Integers, so when unset some read as 0 and others as null.
 */
package com.welnozo.android.request.bean;

public class MatchRecord {

    private String matchNo;

    private String custName;

    /**
     * grade, productType and refundWay are Integer rather than int, so they can be null. Assigning
     * one of these getter results to an int unboxes it, which throws NullPointerException when the
     * value is null.
     */
    private Integer grade;

    /**
     * productCount is stored independently of productIds and is not derived from it, so the two
     * can disagree.
     */
    private int productCount;

    private String createTimeStr;

    private int step;

    private double loanAmount;

    private Integer productType;

    private Integer refundWay;

    /**
     * All the ids are held in a single String, and nothing here splits or parses it.
     */
    private String productIds;

    private int sortType;

    private int pretrials;

    public String getMatchNo() {
        return matchNo;
    }

    public void setMatchNo(String matchNo) {
        this.matchNo = matchNo;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public Integer getGrade() {
        return grade;
    }

    public void setGrade(Integer grade) {
        this.grade = grade;
    }

    public int getProductCount() {
        return productCount;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public double getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(double loanAmount) {
        this.loanAmount = loanAmount;
    }

    public Integer getProductType() {
        return productType;
    }

    public void setProductType(Integer productType) {
        this.productType = productType;
    }

    public Integer getRefundWay() {
        return refundWay;
    }

    public void setRefundWay(Integer refundWay) {
        this.refundWay = refundWay;
    }

    public String getProductIds() {
        return productIds;
    }

    public void setProductIds(String productIds) {
        this.productIds = productIds;
    }

    public int getSortType() {
        return sortType;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public int getPretrials() {
        return pretrials;
    }

    public void setPretrials(int pretrials) {
        this.pretrials = pretrials;
    }
}
