/*
 * Holds one withdrawal entry as a twelve-field bean, with getters, setters and Parcelable support,
 * so the record can be passed between Android components. The Parcel constructor reads the fields
 * back in the same order that writeToParcel writes them, which here matches the declaration order.
 * CREATOR rebuilds instances from a parcel.
 */
package com.welnozo.android.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class WithdrawRecord implements Parcelable{

    private String applyNo;
    private double applyAmount;
    private String bankUserName;
    private String bankAccount;
    private String bankCardName;
    private String bankBelong;
    private String bankLogo;
    /**
     * statusStr and status are set and parceled independently; nothing here keeps the text in step
     * with the numeric code.
     */
    private String statusStr;
    private int status;
    private String voucherNo;
    private String remark;
    private String createTimeStr;

    /**
     * Fields stay at their defaults until set: null strings, a 0.0 amount and a 0 status.
     */
    public WithdrawRecord() {
    }

    /**
     * Mirrors writeToParcel one value at a time. An added field must go into both methods at the
     * same position, or every later value is read from the wrong offset.
     */
    protected WithdrawRecord(Parcel in) {
        applyNo = in.readString();
        applyAmount = in.readDouble();
        bankUserName = in.readString();
        bankAccount = in.readString();
        bankCardName = in.readString();
        bankBelong = in.readString();
        bankLogo = in.readString();
        statusStr = in.readString();
        status = in.readInt();
        voucherNo = in.readString();
        remark = in.readString();
        createTimeStr = in.readString();
    }

    /**
     * Required Parcelable hook, found by its exact name, that turns a parcel back into a
     * WithdrawRecord or allocates an array of them.
     */
    public static final Creator<WithdrawRecord> CREATOR = new Creator<WithdrawRecord>() {
        @Override
        public WithdrawRecord createFromParcel(Parcel in) {
            return new WithdrawRecord(in);
        }

        @Override
        public WithdrawRecord[] newArray(int size) {
            return new WithdrawRecord[size];
        }
    };

    public String getApplyNo() {
        return applyNo;
    }

    public void setApplyNo(String applyNo) {
        this.applyNo = applyNo;
    }

    public double getApplyAmount() {
        return applyAmount;
    }

    public void setApplyAmount(double applyAmount) {
        this.applyAmount = applyAmount;
    }

    public String getBankUserName() {
        return bankUserName;
    }

    public void setBankUserName(String bankUserName) {
        this.bankUserName = bankUserName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getBankCardName() {
        return bankCardName;
    }

    public void setBankCardName(String bankCardName) {
        this.bankCardName = bankCardName;
    }

    public String getBankBelong() {
        return bankBelong;
    }

    public void setBankBelong(String bankBelong) {
        this.bankBelong = bankBelong;
    }

    public String getBankLogo() {
        return bankLogo;
    }

    public void setBankLogo(String bankLogo) {
        this.bankLogo = bankLogo;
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

    public String getVoucherNo() {
        return voucherNo;
    }

    public void setVoucherNo(String voucherNo) {
        this.voucherNo = voucherNo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(applyNo);
        dest.writeDouble(applyAmount);
        dest.writeString(bankUserName);
        dest.writeString(bankAccount);
        dest.writeString(bankCardName);
        dest.writeString(bankBelong);
        dest.writeString(bankLogo);
        dest.writeString(statusStr);
        dest.writeInt(status);
        dest.writeString(voucherNo);
        dest.writeString(remark);
        dest.writeString(createTimeStr);
    }
}
