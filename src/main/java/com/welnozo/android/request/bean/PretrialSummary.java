/*
 * Parcelable summary of one pretrial for list display. It holds the agency icon and name, product
 * name, pretrial number, status and its text, creation time, loan amount and period, a reply
 * count, a linked order number and type, an expiry flag, a nested ChannelManager and an
 * unread-reply flag. The only constructor takes a Parcel, so outside this package and its
 * subclasses new instances come from CREATOR.
 */
package com.welnozo.android.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 预审摘要
 */

public class PretrialSummary implements Parcelable {
    private String loanAgencyIcon;
    private String loanAgencyName;
    private String productName;
    private String pretrialNo;
    private int status;
    private String statusStr;
    private String createTimeStr;
    private double loanAmount;
    private String loanPeriod;

    /**
     * This is a plain count held as an int; nothing here ties it to an actual list of replies.
     */
    private int replys;
    private String orderNo; // 关联的订单号
    private int orderType; // 关联订单类型
    private boolean expire; // 是否过期
    private ChannelManager channel; // 渠道信息
    private boolean hasUnRead;  // 是否有未读回复

    /**
     * Reads 15 values in exactly the order writeToParcel writes them: four strings, an int, two
     * strings, a double, a string, an int, a string, an int, a byte, a parcelable and a byte. If
     * one read is added or dropped, every field after it is shifted.
     */
    protected PretrialSummary(Parcel in) {
        loanAgencyIcon = in.readString();
        loanAgencyName = in.readString();
        productName = in.readString();
        pretrialNo = in.readString();
        status = in.readInt();
        statusStr = in.readString();
        createTimeStr = in.readString();
        loanAmount = in.readDouble();
        loanPeriod = in.readString();
        replys = in.readInt();
        orderNo = in.readString();
        orderType = in.readInt();
        // Booleans travel as one byte. Any non-zero byte reads back as true, and the writer emits
        // only 1 or 0.
        expire = in.readByte() != 0;
        // readParcelable needs a class loader that can find ChannelManager. The class loader of
        // ChannelManager itself is passed for that, so a default loader does not have to resolve
        // it.
        channel = in.readParcelable(ChannelManager.class.getClassLoader());
        hasUnRead = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(loanAgencyIcon);
        dest.writeString(loanAgencyName);
        dest.writeString(productName);
        dest.writeString(pretrialNo);
        dest.writeInt(status);
        dest.writeString(statusStr);
        dest.writeString(createTimeStr);
        dest.writeDouble(loanAmount);
        dest.writeString(loanPeriod);
        dest.writeInt(replys);
        dest.writeString(orderNo);
        dest.writeInt(orderType);
        // For example, expire == true writes byte 1, which the constructor turns back into true.
        dest.writeByte((byte) (expire ? 1 : 0));
        // writeParcelable records the concrete class name before the object's own data, and a null
        // channel is written as null and comes back as null. The flags from the caller are passed
        // through unchanged.
        dest.writeParcelable(channel, flags);
        dest.writeByte((byte) (hasUnRead ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PretrialSummary> CREATOR = new Creator<PretrialSummary>() {
        @Override
        public PretrialSummary createFromParcel(Parcel in) {
            return new PretrialSummary(in);
        }

        @Override
        public PretrialSummary[] newArray(int size) {
            return new PretrialSummary[size];
        }
    };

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

    public String getPretrialNo() {
        return pretrialNo;
    }

    public void setPretrialNo(String pretrialNo) {
        this.pretrialNo = pretrialNo;
    }

    /**
     * status is a raw int and statusStr its display text. Both are stored and parceled
     * independently, with no mapping between them here.
     */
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

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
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

    public int getReplys() {
        return replys;
    }

    public void setReplys(int replys) {
        this.replys = replys;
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

    public boolean isExpire() {
        return expire;
    }

    public void setExpire(boolean expire) {
        this.expire = expire;
    }

    public ChannelManager getChannel() {
        return channel;
    }

    public void setChannel(ChannelManager channel) {
        this.channel = channel;
    }

    public boolean isHasUnRead() {
        return hasUnRead;
    }

    public void setHasUnRead(boolean hasUnRead) {
        this.hasUnRead = hasUnRead;
    }
}
