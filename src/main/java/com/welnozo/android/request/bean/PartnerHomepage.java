/*
 * Mutable Serializable holder for one partner's profile page: personal details, grade and business
 * names, a cover reference, four integer counters and a recommend flag. Every field is set and
 * read through plain accessors with no checks, so unset strings stay null and unset numbers stay 0
 * or false.
 */
package com.welnozo.android.request.bean;

import java.io.Serializable;

public class PartnerHomepage implements Serializable {
    private String name;
    /**
     * Coded as an int; nothing here maps it to a meaning, and 0 is also the unset value.
     */
    private int sex;
    /**
     * Kept as a raw string; no parsing or format check happens here.
     */
    private String birthDay;
    private String gradeName;
    private String mobile;
    private String idCardNo;
    /**
     * Also a raw string, so ordering or comparing these values compares text, not times.
     */
    private String joinTime;
    private String bizName;
    private String cover;
    /**
     * These counters default to 0, so a missing value cannot be told apart from a real zero.
     */
    private int members;
    private int orders;
    private int consults;
    private int appoints;
    /**
     * Defaults to false when never set.
     */
    private boolean recommend;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(String joinTime) {
        this.joinTime = joinTime;
    }

    public String getBizName() {
        return bizName;
    }

    public void setBizName(String bizName) {
        this.bizName = bizName;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getMembers() {
        return members;
    }

    public void setMembers(int members) {
        this.members = members;
    }

    public int getOrders() {
        return orders;
    }

    public void setOrders(int orders) {
        this.orders = orders;
    }

    public int getConsults() {
        return consults;
    }

    public void setConsults(int consults) {
        this.consults = consults;
    }

    public int getAppoints() {
        return appoints;
    }

    public void setAppoints(int appoints) {
        this.appoints = appoints;
    }

    public boolean isRecommend() {
        return recommend;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }
}
