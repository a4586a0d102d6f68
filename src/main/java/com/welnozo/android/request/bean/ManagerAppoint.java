/*
 * Holds an appointment record of seventeen fields: an int status, a long product id and fifteen
 * strings covering agency, product, person, times, reference numbers, contact and address. It
 * flattens them into a Parcel and reads them back. The write list and the read list must match
 * field by field and type by type, because a Parcel stores values in sequence without names.
 */
package com.welnozo.android.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** An appointment; handed to LoanApplyAct as a Parcelable extra. */
public class ManagerAppoint implements Parcelable {
    /**
     * An int code with no meaning attached here. It is the first value in the Parcel layout.
     */
    private int status;
    private String loanAgencyIcon;
    private String loanAgencyName;
    private String productName;
    private long productId;
    private String name;
    /**
     * The appointment time is kept as text, as is applyTimeStr, so comparing or sorting times
     * needs parsing first.
     */
    private String appointTime;
    private String remark;
    private String idCardNo;
    private String appointNo;
    private String inquiryNo;
    private String agentMobile;
    private String regionName;
    private String applyTimeStr;
    private String contact;
    private String mobile;
    private String address;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAppointTime() {
        return appointTime;
    }

    public void setAppointTime(String appointTime) {
        this.appointTime = appointTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getAppointNo() {
        return appointNo;
    }

    public void setAppointNo(String appointNo) {
        this.appointNo = appointNo;
    }

    public String getInquiryNo() {
        return inquiryNo;
    }

    public void setInquiryNo(String inquiryNo) {
        this.inquiryNo = inquiryNo;
    }

    public String getAgentMobile() {
        return agentMobile;
    }

    public void setAgentMobile(String agentMobile) {
        this.agentMobile = agentMobile;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getApplyTimeStr() {
        return applyTimeStr;
    }

    public void setApplyTimeStr(String applyTimeStr) {
        this.applyTimeStr = applyTimeStr;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * A no-argument constructor sits beside the Parcel one, so callers can build an empty object
     * and fill it through the setters.
     */
    public ManagerAppoint() {
    }

    /**
     * Reads in writeToParcel's order: one int, three strings, one long, then twelve strings. If
     * one side swapped two neighbouring strings, for example reading appointTime before name, each
     * field would receive the other's value. Reading productId with readInt instead of readLong
     * would misread it and every field after it.
     */
    protected ManagerAppoint(Parcel in) {
        status = in.readInt();
        loanAgencyIcon = in.readString();
        loanAgencyName = in.readString();
        productName = in.readString();
        productId = in.readLong();
        name = in.readString();
        appointTime = in.readString();
        remark = in.readString();
        idCardNo = in.readString();
        appointNo = in.readString();
        inquiryNo = in.readString();
        agentMobile = in.readString();
        regionName = in.readString();
        applyTimeStr = in.readString();
        contact = in.readString();
        mobile = in.readString();
        address = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Status goes first as an int, and the constructor reads it first with readInt.
        dest.writeInt(status);
        dest.writeString(loanAgencyIcon);
        dest.writeString(loanAgencyName);
        dest.writeString(productName);
        // productId is the only long, and it sits fifth in the layout; the read side must keep it
        // at the same place.
        dest.writeLong(productId);
        dest.writeString(name);
        dest.writeString(appointTime);
        dest.writeString(remark);
        dest.writeString(idCardNo);
        dest.writeString(appointNo);
        dest.writeString(inquiryNo);
        dest.writeString(agentMobile);
        dest.writeString(regionName);
        dest.writeString(applyTimeStr);
        dest.writeString(contact);
        dest.writeString(mobile);
        dest.writeString(address);
    }

    /**
     * Zero means the object carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by name to rebuild objects from a Parcel, for example when an
     * Intent extra is read back; newArray returns an array of nulls.
     */
    public static final Creator<ManagerAppoint> CREATOR = new Creator<ManagerAppoint>() {
        @Override
        public ManagerAppoint createFromParcel(Parcel in) {
            return new ManagerAppoint(in);
        }

        @Override
        public ManagerAppoint[] newArray(int size) {
            return new ManagerAppoint[size];
        }
    };
}
