/*
 * Holds one withdrawal application entry with nine fields, a different shape from WithdrawRecord:
 * it carries a business number, title, earnings type and apply time. As a Parcelable bean,
 * writeToParcel emits its fields in declaration order and the Parcel constructor reads them back
 * in that same order. CREATOR lets Android rebuild it from a parcel.
 */
package com.welnozo.android.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class WithdrawRecord500 implements Parcelable{

    private String businessNo;
    private double applyAmount;
    private String title;
    private int status;
    private String earningsType;
    private String bankUserName;
    private String bankCardName;
    private String bankAccount;
    private String applyTimeStr;

    /**
     * All fields start at their Java defaults until set.
     */
    public WithdrawRecord500() {
    }

    /**
     * The reads must match writeToParcel exactly. The double in second place and the int in fourth
     * fix the layout, so a type mismatch at either point misaligns every later string.
     */
    protected WithdrawRecord500(Parcel in) {
        businessNo = in.readString();
        applyAmount = in.readDouble();
        title = in.readString();
        status = in.readInt();
        earningsType = in.readString();
        bankUserName = in.readString();
        bankCardName = in.readString();
        bankAccount = in.readString();
        applyTimeStr = in.readString();
    }

    /**
     * Android looks this field up by name to create instances and arrays from parcels.
     */
    public static final Creator<WithdrawRecord500> CREATOR = new Creator<WithdrawRecord500>() {
        @Override
        public WithdrawRecord500 createFromParcel(Parcel in) {
            return new WithdrawRecord500(in);
        }

        @Override
        public WithdrawRecord500[] newArray(int size) {
            return new WithdrawRecord500[size];
        }
    };

    public String getBusinessNo() {
        return businessNo;
    }

    public void setBusinessNo(String businessNo) {
        this.businessNo = businessNo;
    }

    public double getApplyAmount() {
        return applyAmount;
    }

    public void setApplyAmount(double applyAmount) {
        this.applyAmount = applyAmount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getEarningsType() {
        return earningsType;
    }

    public void setEarningsType(String earningsType) {
        this.earningsType = earningsType;
    }

    public String getBankUserName() {
        return bankUserName;
    }

    public void setBankUserName(String bankUserName) {
        this.bankUserName = bankUserName;
    }

    public String getBankCardName() {
        return bankCardName;
    }

    public void setBankCardName(String bankCardName) {
        this.bankCardName = bankCardName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getApplyTimeStr() {
        return applyTimeStr;
    }

    public void setApplyTimeStr(String applyTimeStr) {
        this.applyTimeStr = applyTimeStr;
    }

    /**
     * Returns 0 because nothing special, such as a file descriptor, is written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(businessNo);
        dest.writeDouble(applyAmount);
        dest.writeString(title);
        dest.writeInt(status);
        dest.writeString(earningsType);
        dest.writeString(bankUserName);
        dest.writeString(bankCardName);
        dest.writeString(bankAccount);
        dest.writeString(applyTimeStr);
    }
}
