/*
 * Holds one order row: unify type and number, order type, product id and name, loan amount and
 * period, agency icon and name, status code and text, customer name and ID card number, a
 * ChannelManager object, and two permission flags. The class is Serializable, so a non-null
 * ChannelManager in channel is written along with the order. That object must itself be
 * serializable when the order is written, otherwise Java serialization throws; a null channel
 * needs nothing.
 */
package com.welnozo.android.request.bean;

import java.io.Serializable;

public class LoanOrderUnify implements Serializable {
    /**
     * Kept as raw int codes; nothing in this class maps them to meanings.
     */
    private int unifyType;
    private String unifyNo;
    private int orderType;
    private long productId;
    private String idCardNo;
    private String productName;
    /**
     * Stored as a double, so fractional amounts survive, but arithmetic can pick up binary
     * rounding: 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double loanAmount;
    /**
     * The period is text, not a number, so any arithmetic on it needs parsing first.
     */
    private String loanPeriod;
    private String loanAgencyIcon;
    private String loanAgencyName;
    private String statusName;
    private String custName;
    private ChannelManager channel;
    /**
     * status holds the code and statusName holds the text. They are set separately, and nothing
     * here keeps them consistent.
     */
    private int status;
    /**
     * Both flags default to false when their setters are never called.
     */
    private boolean canDelete;
    private boolean canEvaluate;

    public int getUnifyType() {
        return unifyType;
    }

    public void setUnifyType(int unifyType) {
        this.unifyType = unifyType;
    }

    public String getUnifyNo() {
        return unifyNo;
    }

    public void setUnifyNo(String unifyNo) {
        this.unifyNo = unifyNo;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public double getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(double loanAmount) {
        this.loanAmount = loanAmount;
    }

    public String getLoanPeriod() {
        return loanPeriod;
    }

    public void setLoanPeriod(String loanPeriod) {
        this.loanPeriod = loanPeriod;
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

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public ChannelManager getChannel() {
        return channel;
    }

    public void setChannel(ChannelManager channel) {
        this.channel = channel;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isCanDelete() {
        return canDelete;
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    public boolean isCanEvaluate() {
        return canEvaluate;
    }

    public void setCanEvaluate(boolean canEvaluate) {
        this.canEvaluate = canEvaluate;
    }
}
