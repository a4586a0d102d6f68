/*
 * Serializable record of one team appointment: a read flag, appointment and inquiry numbers, an
 * order count, status text, agent and channel details, a name, ID-card number, loan amount,
 * contact and address, and an appointment time and remark. Every field is a plain mutable value;
 * strings stay null and numbers 0 or false until set, and no accessor checks or converts input.
 */
package com.welnozo.android.request.bean;

import java.io.Serializable;

public class TeamAppoint implements Serializable {
    /**
     * false until set, so an unset record reads as unread.
     */
    private boolean read;
    /**
     * appointNo and inquiryNo are independent strings; nothing here links the two.
     */
    private String appointNo;
    /**
     * An int count, defaulting to 0 when never set.
     */
    private int orders;
    /**
     * Only the status text is held; there is no matching int code in this record.
     */
    private String statusStr;
    private String agentCover;
    private String agentName;
    private String name;
    /**
     * A raw string, so ordering appointments by it compares text, not times.
     */
    private String appointTime;
    private String remark;
    private String inquiryNo;
    /**
     * Channel mobile, chat user name, cover and name are set one by one; nothing keeps them
     * consistent.
     */
    private String channelMobile;
    private String channelEaseMobUserName;
    private String channelCover;
    private String channelName;
    private String idCardNo;
    /**
     * Amount is text; any arithmetic needs parsing first.
     */
    private String loanAmount;
    /**
     * contact and address are free strings with no format checks.
     */
    private String contact;
    private String address;

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public String getAppointNo() {
        return appointNo;
    }

    public void setAppointNo(String appointNo) {
        this.appointNo = appointNo;
    }

    public int getOrders() {
        return orders;
    }

    public void setOrders(int orders) {
        this.orders = orders;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public String getAgentCover() {
        return agentCover;
    }

    public void setAgentCover(String agentCover) {
        this.agentCover = agentCover;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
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

    public String getInquiryNo() {
        return inquiryNo;
    }

    public void setInquiryNo(String inquiryNo) {
        this.inquiryNo = inquiryNo;
    }

    public String getChannelMobile() {
        return channelMobile;
    }

    public void setChannelMobile(String channelMobile) {
        this.channelMobile = channelMobile;
    }

    public String getChannelEaseMobUserName() {
        return channelEaseMobUserName;
    }

    public void setChannelEaseMobUserName(String channelEaseMobUserName) {
        this.channelEaseMobUserName = channelEaseMobUserName;
    }

    public String getChannelCover() {
        return channelCover;
    }

    public void setChannelCover(String channelCover) {
        this.channelCover = channelCover;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(String loanAmount) {
        this.loanAmount = loanAmount;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
