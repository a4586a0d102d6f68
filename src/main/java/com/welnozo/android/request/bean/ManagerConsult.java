/*
 * Holds one consultation record and lets Android pass it between components through a Parcel. The
 * Parcel constructor and writeToParcel must handle the fields in exactly the same order with
 * matching read and write calls, because a Parcel stores no field names. The platform rebuilds
 * instances through CREATOR. The getters and setters only store and return values with no checks,
 * so any field may be null or zero.
 */
package com.welnozo.android.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ManagerConsult implements Parcelable {
    private String inquiryNo;
    private String loanAgencyIcon;
    private String loanAgencyName;
    private int productId;
    private String productName;
    private int status;
    private String custName;
    private String idCardNo;
    private String applyTimeStr;
    private String regionName;
    private String agentName;
    private String agentCover;
    private String agentMobile;
    private String agentEaseMobUserName;
    private List<String> creditReportImgs;
    private String reason;
    private String matchNo;

    /**
     * Leaves every string and the list null and both ints zero, until the setters fill them in.
     */
    public ManagerConsult() {
    }

    /**
     * Reads values back in the order writeToParcel wrote them: fourteen strings, two ints and one
     * string list. Reading an int where a string was written, or skipping one entry, shifts every
     * later value into the wrong field.
     */
    protected ManagerConsult(Parcel in) {
        this.inquiryNo = in.readString();
        this.loanAgencyIcon = in.readString();
        this.loanAgencyName = in.readString();
        // productId and status are the only ints, at the fourth and sixth positions, so they must
        // stay int on both sides to keep the layout aligned.
        this.productId = in.readInt();
        this.productName = in.readString();
        this.status = in.readInt();
        this.custName = in.readString();
        this.idCardNo = in.readString();
        this.applyTimeStr = in.readString();
        this.regionName = in.readString();
        this.agentName = in.readString();
        this.agentCover = in.readString();
        this.agentMobile = in.readString();
        this.agentEaseMobUserName = in.readString();
        // createStringArrayList is the counterpart of writeStringList, and a list written as null
        // comes back as null rather than empty, so callers of getCreditReportImgs still need a
        // null check.
        this.creditReportImgs = in.createStringArrayList();
        this.reason = in.readString();
        this.matchNo = in.readString();
    }

    /**
     * A new field must be added here and in the Parcel constructor at the same position, or every
     * value after it is read into the wrong field. flags goes unused because no nested Parcelable
     * is written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.inquiryNo);
        dest.writeString(this.loanAgencyIcon);
        dest.writeString(this.loanAgencyName);
        dest.writeInt(this.productId);
        dest.writeString(this.productName);
        dest.writeInt(this.status);
        dest.writeString(this.custName);
        dest.writeString(this.idCardNo);
        dest.writeString(this.applyTimeStr);
        dest.writeString(this.regionName);
        dest.writeString(this.agentName);
        dest.writeString(this.agentCover);
        dest.writeString(this.agentMobile);
        dest.writeString(this.agentEaseMobUserName);
        dest.writeStringList(this.creditReportImgs);
        dest.writeString(this.reason);
        dest.writeString(this.matchNo);
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields holds a file descriptor.
        return 0;
    }

    /**
     * The platform finds this static field by name when it unparcels the class. createFromParcel
     * delegates to the protected constructor, and newArray only allocates an array of nulls of the
     * given size.
     */
    public static final Creator<ManagerConsult> CREATOR = new Creator<ManagerConsult>() {
        @Override
        public ManagerConsult createFromParcel(Parcel in) {
            return new ManagerConsult(in);
        }

        @Override
        public ManagerConsult[] newArray(int size) {
            return new ManagerConsult[size];
        }
    };

    public String getInquiryNo() {
        return inquiryNo;
    }

    public void setInquiryNo(String inquiryNo) {
        this.inquiryNo = inquiryNo;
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

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public String getApplyTimeStr() {
        return applyTimeStr;
    }

    public void setApplyTimeStr(String applyTimeStr) {
        this.applyTimeStr = applyTimeStr;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getAgentCover() {
        return agentCover;
    }

    public void setAgentCover(String agentCover) {
        this.agentCover = agentCover;
    }

    public String getAgentMobile() {
        return agentMobile;
    }

    public void setAgentMobile(String agentMobile) {
        this.agentMobile = agentMobile;
    }

    public String getAgentEaseMobUserName() {
        return agentEaseMobUserName;
    }

    public void setAgentEaseMobUserName(String agentEaseMobUserName) {
        this.agentEaseMobUserName = agentEaseMobUserName;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object and
     * in what writeToParcel later writes.
     */
    public List<String> getCreditReportImgs() {
        return creditReportImgs;
    }

    public void setCreditReportImgs(List<String> creditReportImgs) {
        this.creditReportImgs = creditReportImgs;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getMatchNo() {
        return matchNo;
    }

    public void setMatchNo(String matchNo) {
        this.matchNo = matchNo;
    }
}
