/*
 * Serializable appointment record carrying eighteen text fields. They cover the agent's cover,
 * name, mobile and easeMob user name, the aide's cover, and the channel's name, mobile and easeMob
 * user name. The rest are name, mobile, ID card number, contact, address and loan amount, plus the
 * appointment number, time, status text and remark. Every field is a String with a getter and
 * setter and no logic.
 */
package com.welnozo.android.request.bean;

import java.io.Serializable;

public class Appoint implements Serializable {
    private String agentCover;
    private String agentName;
    /**
     * statusStr is display text only. There is no numeric status, so callers can show it but
     * cannot branch on a code from this class.
     */
    private String statusStr;
    private String name;
    /**
     * appointTime is kept as a string, so no date parsing or time-zone handling happens here.
     */
    private String appointTime;
    private String remark;
    private String appointNo;
    private String aideCover;
    private String channelName;
    private String channelMobile;
    /**
     * channelEaseMobUserName is separate from easeMobUserName, so each side has its own value and
     * neither falls back to the other.
     */
    private String channelEaseMobUserName;
    /**
     * idCardNo and the mobile fields are stored as given; this class applies no masking.
     */
    private String idCardNo;
    private String contact;
    private String address;
    private String agentMobile;
    private String easeMobUserName;
    /**
     * loanAmount is text, so any arithmetic or formatting needs a parse by the caller first.
     */
    private String loanAmount;
    private String mobile;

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

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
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

    public String getAppointNo() {
        return appointNo;
    }

    public void setAppointNo(String appointNo) {
        this.appointNo = appointNo;
    }

    public String getAideCover() {
        return aideCover;
    }

    public void setAideCover(String aideCover) {
        this.aideCover = aideCover;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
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

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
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

    public String getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(String loanAmount) {
        this.loanAmount = loanAmount;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
