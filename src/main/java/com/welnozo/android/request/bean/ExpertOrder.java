/*
 * Holds one order's progress, loan, applicant and agent fields and parcels them between
 * components. writeToParcel and the Parcel constructor list the fields in the same order, which
 * differs from the declaration order, so a new field must go at the same position in both. Two
 * accessor pairs, getLoanPeroid and getLoanPeriod with their setters, read and write the one
 * loanPeriod field.
 */
package com.welnozo.android.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ExpertOrder implements Parcelable {

    private int progress;

    private String progressName;

    private String nextProgressName;

    private String loanAgencyIcon;

    private String loanAgencyName;

    private String productName;

    private String regionName;

    private String orderNo;

    /**
     * loanAmount, successAmount and interviewAmount are kept as strings, so no numeric formatting
     * or arithmetic happens here. Callers get whatever text was set or parceled.
     */
    private String loanAmount;

    private String loanPeriod;

    private String applyTimeStr;

    private String name;

    private String idCardNo;

    private String idCardFrontImg;

    private String idCardVersonImg;

    private String agentName;

    private String agentCover;

    private String agentMobile;

    private String easeMobUserName;

    private int progressStatus;

    private String progressCustHint;

    /**
     * Sent as a single byte, 1 for true and 0 for false, because the write path uses writeByte.
     */
    private boolean finish;

    private String pendProgressName;

    private String appointNo;

    private String inquiryNo;

    /**
     * A long, so it is written with writeLong and must be read with readLong; reading it with any
     * other width would misalign every value after it.
     */
    private long consultId;

    private String successAmount;

    private String interviewAmount;

    private String refundWayStr;

    /**
     * Leaves every field at its default (null strings, 0 numbers, false), so instances can be
     * filled through setters instead of only from a Parcel.
     */
    public ExpertOrder() {
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getProgressName() {
        return progressName;
    }

    public void setProgressName(String progressName) {
        this.progressName = progressName;
    }

    public String getNextProgressName() {
        return nextProgressName;
    }

    public void setNextProgressName(String nextProgressName) {
        this.nextProgressName = nextProgressName;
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

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(String loanAmount) {
        this.loanAmount = loanAmount;
    }

    /**
     * Returns the same field as getLoanPeriod; either name gives the value.
     */
    public String getLoanPeroid() {
        return loanPeriod;
    }

    /**
     * Writes the same loanPeriod field as setLoanPeriod, so the setter that runs last decides the
     * value.
     */
    public void setLoanPeroid(String loanPeroid) {
        this.loanPeriod = loanPeroid;
    }

    public String getApplyTimeStr() {
        return applyTimeStr;
    }

    public void setApplyTimeStr(String applyTimeStr) {
        this.applyTimeStr = applyTimeStr;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getIdCardFrontImg() {
        return idCardFrontImg;
    }

    public void setIdCardFrontImg(String idCardFrontImg) {
        this.idCardFrontImg = idCardFrontImg;
    }

    public String getIdCardVersonImg() {
        return idCardVersonImg;
    }

    public void setIdCardVersonImg(String idCardVersonImg) {
        this.idCardVersonImg = idCardVersonImg;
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

    public String getEaseMobUserName() {
        return easeMobUserName;
    }

    public void setEaseMobUserName(String easeMobUserName) {
        this.easeMobUserName = easeMobUserName;
    }

    public int getProgressStatus() {
        return progressStatus;
    }

    public void setProgressStatus(int progressStatus) {
        this.progressStatus = progressStatus;
    }

    public String getLoanPeriod() {
        return loanPeriod;
    }

    public void setLoanPeriod(String loanPeriod) {
        this.loanPeriod = loanPeriod;
    }

    public String getProgressCustHint() {
        return progressCustHint;
    }

    public void setProgressCustHint(String progressCustHint) {
        this.progressCustHint = progressCustHint;
    }

    public boolean isFinish() {
        return finish;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }

    public String getPendProgressName() {
        return pendProgressName;
    }

    public void setPendProgressName(String pendProgressName) {
        this.pendProgressName = pendProgressName;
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

    public long getConsultId() {
        return consultId;
    }

    public void setConsultId(long consultId) {
        this.consultId = consultId;
    }

    public String getSuccessAmount() {
        return successAmount;
    }

    public void setSuccessAmount(String successAmount) {
        this.successAmount = successAmount;
    }

    public String getInterviewAmount() {
        return interviewAmount;
    }

    public void setInterviewAmount(String interviewAmount) {
        this.interviewAmount = interviewAmount;
    }

    public String getRefundWayStr() {
        return refundWayStr;
    }

    public void setRefundWayStr(String refundWayStr) {
        this.refundWayStr = refundWayStr;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.progress);
        dest.writeInt(this.progressStatus);
        dest.writeString(this.progressName);
        dest.writeString(this.pendProgressName);
        dest.writeString(this.nextProgressName);
        dest.writeString(this.progressCustHint);
        dest.writeString(this.loanAgencyIcon);
        dest.writeString(this.loanAgencyName);
        dest.writeString(this.productName);
        dest.writeString(this.regionName);
        dest.writeString(this.orderNo);
        dest.writeString(this.loanAmount);
        dest.writeString(this.loanPeriod);
        dest.writeString(this.applyTimeStr);
        dest.writeString(this.refundWayStr);
        dest.writeString(this.name);
        dest.writeString(this.idCardNo);
        dest.writeString(this.idCardFrontImg);
        dest.writeString(this.idCardVersonImg);
        dest.writeString(this.agentName);
        dest.writeString(this.agentCover);
        dest.writeString(this.agentMobile);
        dest.writeString(this.easeMobUserName);
        // true becomes 1 and false becomes 0; the constructor turns any nonzero byte back into
        // true.
        dest.writeByte(this.finish ? (byte) 1 : (byte) 0);
        dest.writeString(this.appointNo);
        dest.writeString(this.inquiryNo);
        dest.writeLong(this.consultId);
        dest.writeString(this.successAmount);
        dest.writeString(this.interviewAmount);
    }

    /**
     * Reads each value in the write order. A Parcel keeps no field names, so reading a string
     * where an int was written would shift every later value.
     */
    protected ExpertOrder(Parcel in) {
        this.progress = in.readInt();
        this.progressStatus = in.readInt();
        this.progressName = in.readString();
        this.pendProgressName = in.readString();
        this.nextProgressName = in.readString();
        this.progressCustHint = in.readString();
        this.loanAgencyIcon = in.readString();
        this.loanAgencyName = in.readString();
        this.productName = in.readString();
        this.regionName = in.readString();
        this.orderNo = in.readString();
        this.loanAmount = in.readString();
        this.loanPeriod = in.readString();
        this.applyTimeStr = in.readString();
        this.refundWayStr = in.readString();
        this.name = in.readString();
        this.idCardNo = in.readString();
        this.idCardFrontImg = in.readString();
        this.idCardVersonImg = in.readString();
        this.agentName = in.readString();
        this.agentCover = in.readString();
        this.agentMobile = in.readString();
        this.easeMobUserName = in.readString();
        // Any nonzero byte counts as true, which matches the 1 written for true.
        this.finish = in.readByte() != 0;
        this.appointNo = in.readString();
        this.inquiryNo = in.readString();
        this.consultId = in.readLong();
        this.successAmount = in.readString();
        this.interviewAmount = in.readString();
    }

    /**
     * readParcelable finds this CREATOR, which is how ExpertOrderDetail rebuilds its order; it
     * also lets lists or arrays of orders be parceled.
     */
    public static final Parcelable.Creator<ExpertOrder> CREATOR = new Parcelable.Creator<ExpertOrder>() {
        @Override
        public ExpertOrder createFromParcel(Parcel source) {
            return new ExpertOrder(source);
        }

        @Override
        public ExpertOrder[] newArray(int size) {
            return new ExpertOrder[size];
        }
    };
}
