/*
 * Holds one earnings record with its loan, borrower and settlement fields, and moves it between
 * Android components as a Parcelable. The Parcel constructor and writeToParcel handle the fields
 * in one fixed order, and CREATOR depends on that order to rebuild instances, so the two must
 * change together. Some string getters turn null or empty values into "" while the others return
 * the raw field. The nullable totalEarnings travels behind a presence byte.
 */
package com.welnozo.android.request.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class EarningsDetail implements Parcelable {

    private String earningsLogo;        //贷款机构logo
    private String loanAgencyName;      //贷款机构名称
    private String productName;         //产品名称
    private String earningsType;        //收益类型
    /**
     * amount and loanAmount are primitive doubles, so an unset value reads as 0.0, unlike
     * totalEarnings below, which can be null.
     */
    private double amount;
    private double loanAmount;
    /**
     * Boxed Double, so a missing total can be told apart from zero; writeToParcel and the Parcel
     * constructor carry that difference with an extra flag byte.
     */
    private Double totalEarnings;       //累计收益
    private String commissionTimeStr;   //收益月份
    private String createTimeStr;       //申请时间
    private String settlementNo;        //结算单号
    private String orderNo;             //订单号
    private String borrower;            //借款人姓名
    private String certNo;              //借款人身份证号
    private String businessType;        //申请渠道
    private String agentWorkers;        //经纪人
    private int settleStatus;           //状态
    private String accountTimeStr;      //结算时间
    private String checkingNo;          //交易单号
    private int type;                   //收益来源

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A Parcel holds no field
     * names, so any swapped or skipped field shifts every later read onto the wrong bytes. This is
     * the only constructor the class declares, so no no-argument constructor exists.
     */
    protected EarningsDetail(Parcel in) {
        earningsLogo = in.readString();
        loanAgencyName = in.readString();
        productName = in.readString();
        earningsType = in.readString();
        amount = in.readDouble();
        loanAmount = in.readDouble();
        // A 0 byte means writeToParcel saw null and wrote no double after it. Any other value
        // means a double follows, and it must be consumed before commissionTimeStr is read.
        if (in.readByte() == 0) {
            totalEarnings = null;
        } else {
            totalEarnings = in.readDouble();
        }
        commissionTimeStr = in.readString();
        createTimeStr = in.readString();
        settlementNo = in.readString();
        orderNo = in.readString();
        borrower = in.readString();
        certNo = in.readString();
        businessType = in.readString();
        agentWorkers = in.readString();
        settleStatus = in.readInt();
        accountTimeStr = in.readString();
        checkingNo = in.readString();
        type = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(earningsLogo);
        dest.writeString(loanAgencyName);
        dest.writeString(productName);
        dest.writeString(earningsType);
        dest.writeDouble(amount);
        dest.writeDouble(loanAmount);
        // For example, a null total writes only byte 0, while 1250.5 writes byte 1 and then
        // 1250.5, so the reader knows whether to read a double.
        if (totalEarnings == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(totalEarnings);
        }
        dest.writeString(commissionTimeStr);
        dest.writeString(createTimeStr);
        dest.writeString(settlementNo);
        dest.writeString(orderNo);
        dest.writeString(borrower);
        dest.writeString(certNo);
        dest.writeString(businessType);
        dest.writeString(agentWorkers);
        dest.writeInt(settleStatus);
        dest.writeString(accountTimeStr);
        dest.writeString(checkingNo);
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        // 0 states that the parcel holds no file descriptors or other special objects, which
        // matches the strings and numbers written here.
        return 0;
    }

    /**
     * Rebuilds instances through the Parcel constructor and allocates typed arrays.
     * EarningsDetails uses it to read back its list of records.
     */
    public static final Creator<EarningsDetail> CREATOR = new Creator<EarningsDetail>() {
        @Override
        public EarningsDetail createFromParcel(Parcel in) {
            return new EarningsDetail(in);
        }

        @Override
        public EarningsDetail[] newArray(int size) {
            return new EarningsDetail[size];
        }
    };

    public String getEarningsLogo() {
        return earningsLogo;
    }

    public void setEarningsLogo(String earningsLogo) {
        this.earningsLogo = earningsLogo;
    }

    public String getLoanAgencyName() {
        // TextUtils.isEmpty is true for both null and "", so this getter never returns null. The
        // same pattern is used in getEarningsType, getCreateTimeStr, getBorrower, getCertNo and
        // getAgentWorkers, while the other string getters can return null.
        return TextUtils.isEmpty(loanAgencyName) ? "" : loanAgencyName;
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

    public String getEarningsType() {
        return TextUtils.isEmpty(earningsType) ? "" : earningsType;
    }

    public void setEarningsType(String earningsType) {
        this.earningsType = earningsType;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(double loanAmount) {
        this.loanAmount = loanAmount;
    }

    /**
     * Returns the boxed value unchanged, so callers must check for null before unboxing it to a
     * double.
     */
    public Double getTotalEarnings() {
        return totalEarnings;
    }

    public void setTotalEarnings(Double totalEarnings) {
        this.totalEarnings = totalEarnings;
    }

    public String getCommissionTimeStr() {
        return commissionTimeStr;
    }

    public void setCommissionTimeStr(String commissionTimeStr) {
        this.commissionTimeStr = commissionTimeStr;
    }

    public String getCreateTimeStr() {
        return TextUtils.isEmpty(createTimeStr) ? "" : createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public String getSettlementNo() {
        return settlementNo;
    }

    public void setSettlementNo(String settlementNo) {
        this.settlementNo = settlementNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getBorrower() {
        return TextUtils.isEmpty(borrower) ? "" : borrower;
    }

    public void setBorrower(String borrower) {
        this.borrower = borrower;
    }

    public String getCertNo() {
        return TextUtils.isEmpty(certNo) ? "" : certNo;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getAgentWorkers() {
        return TextUtils.isEmpty(agentWorkers) ? "" : agentWorkers;
    }

    public void setAgentWorkers(String agentWorkers) {
        this.agentWorkers = agentWorkers;
    }

    public int getSettleStatus() {
        return settleStatus;
    }

    public void setSettleStatus(int settleStatus) {
        this.settleStatus = settleStatus;
    }

    public String getAccountTimeStr() {
        return accountTimeStr;
    }

    public void setAccountTimeStr(String accountTimeStr) {
        this.accountTimeStr = accountTimeStr;
    }

    public String getCheckingNo() {
        return checkingNo;
    }

    public void setCheckingNo(String checkingNo) {
        this.checkingNo = checkingNo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
