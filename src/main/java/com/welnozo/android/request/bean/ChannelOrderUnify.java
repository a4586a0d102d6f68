/*
 * Holds one order entry for display and passes it between Android components by Parcel. The fields
 * are Strings, ints, one double and two booleans, with no boxed types, so the parcel layout needs
 * no null markers; writeString already carries null Strings. writeToParcel and the protected
 * Parcel constructor must handle the same 16 values in the same order, and CREATOR rebuilds
 * instances from a parcel.
 */
package com.welnozo.android.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ChannelOrderUnify implements Parcelable {
    /**
     * Set independently of orderType; nothing here relates the two ints.
     */
    private int unifyType;
    private String unifyNo;
    //机构Icon
    private String loanAgencyIcon;
    //机构名称
    private String loanAgencyName;
    //贷款产品
    private String productName;
    //客户名
    private String custName;
    //客户证件号
    private String idCardNo;
    //贷款金额
    private double loanAmount;
    //贷款期限
    private String loanPeriod;
    //创建时间
    private String createTimeStr;
    //状态
    private int status;
    //状态显示名
    private String statusName;
    //经理名称
    private String agentName;
    private int orderType;
    //是否可删除
    private boolean canDelete;
    //是否已读
    private boolean read;

    /**
     * Needed for creating an empty instance, since the other constructor is protected and takes a
     * Parcel.
     */
    public ChannelOrderUnify() {
    }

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

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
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

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public boolean isCanDelete() {
        return canDelete;
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.unifyType);
        dest.writeString(this.unifyNo);
        dest.writeString(this.loanAgencyIcon);
        dest.writeString(this.loanAgencyName);
        dest.writeString(this.productName);
        dest.writeString(this.custName);
        dest.writeString(this.idCardNo);
        dest.writeDouble(this.loanAmount);
        dest.writeString(this.loanPeriod);
        dest.writeString(this.createTimeStr);
        dest.writeInt(this.status);
        dest.writeString(this.statusName);
        dest.writeString(this.agentName);
        dest.writeInt(this.orderType);
        // Each flag becomes one byte, 1 or 0; the reader treats any nonzero byte as true.
        dest.writeByte(canDelete ? (byte) 1 : (byte) 0);
        dest.writeByte(read ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in exactly the order writeToParcel writes; a mismatch shifts every later value into
     * the wrong field.
     */
    protected ChannelOrderUnify(Parcel in) {
        this.unifyType = in.readInt();
        this.unifyNo = in.readString();
        this.loanAgencyIcon = in.readString();
        this.loanAgencyName = in.readString();
        this.productName = in.readString();
        this.custName = in.readString();
        this.idCardNo = in.readString();
        this.loanAmount = in.readDouble();
        this.loanPeriod = in.readString();
        this.createTimeStr = in.readString();
        this.status = in.readInt();
        this.statusName = in.readString();
        this.agentName = in.readString();
        this.orderType = in.readInt();
        this.canDelete = in.readByte() != 0;
        this.read = in.readByte() != 0;
    }

    /**
     * Android finds this public static final CREATOR field when reading ChannelOrderUnify from a
     * Parcel, so its name and modifiers must not change.
     */
    public static final Creator<ChannelOrderUnify> CREATOR = new Creator<ChannelOrderUnify>() {
        @Override
        public ChannelOrderUnify createFromParcel(Parcel source) {
            return new ChannelOrderUnify(source);
        }

        @Override
        public ChannelOrderUnify[] newArray(int size) {
            return new ChannelOrderUnify[size];
        }
    };
}
