/*
 * Describes an agent (cover image, name, mobile, easeMob user name, work number, level name and
 * number, inviter, business grade and two flags) and carries it between components as a
 * Parcelable. writeToParcel and the Parcel constructor walk the same eleven fields in the same
 * order. The getters and setters below only expose those fields.
 */
package com.welnozo.android.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Agent implements Parcelable {
    private String cover;
    private String name;
    private String mobile;
    private String easeMobUserName;
    private String workNo;
    private String levelName;
    private String levelNo;
    private String inviter;
    /**
     * partner and directly are plain flags that default to false on a new Agent.
     */
    private boolean partner;
    private String bizGrade;
    private boolean directly;

    /**
     * No-arg constructor for code that builds an Agent and fills it through the setters.
     */
    public Agent() {
    }

    /**
     * Reads back in write order: eight strings, the partner byte, bizGrade, then the directly
     * byte. bizGrade sits between the two flags, so a new field must go in at the same spot in
     * writeToParcel too. Otherwise every later value is read from the wrong slot.
     */
    protected Agent(Parcel in) {
        cover = in.readString();
        name = in.readString();
        mobile = in.readString();
        easeMobUserName = in.readString();
        workNo = in.readString();
        levelName = in.readString();
        levelNo = in.readString();
        inviter = in.readString();
        partner = in.readByte() != 0;
        bizGrade = in.readString();
        directly = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cover);
        dest.writeString(name);
        dest.writeString(mobile);
        dest.writeString(easeMobUserName);
        dest.writeString(workNo);
        dest.writeString(levelName);
        dest.writeString(levelNo);
        dest.writeString(inviter);
        // Booleans are sent as a byte of 1 or 0, and the reader turns any nonzero byte into true.
        dest.writeByte((byte) (partner ? 1 : 0));
        dest.writeString(bizGrade);
        dest.writeByte((byte) (directly ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Parcel rebuild an Agent or create a typed array of the requested size.
     */
    public static final Creator<Agent> CREATOR = new Creator<Agent>() {
        @Override
        public Agent createFromParcel(Parcel in) {
            return new Agent(in);
        }

        @Override
        public Agent[] newArray(int size) {
            return new Agent[size];
        }
    };

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEaseMobUserName() {
        return easeMobUserName;
    }

    public void setEaseMobUserName(String easeMobUserName) {
        this.easeMobUserName = easeMobUserName;
    }

    public String getWorkNo() {
        return workNo;
    }

    public void setWorkNo(String workNo) {
        this.workNo = workNo;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getLevelNo() {
        return levelNo;
    }

    public void setLevelNo(String levelNo) {
        this.levelNo = levelNo;
    }

    public String getInviter() {
        return inviter;
    }

    public void setInviter(String inviter) {
        this.inviter = inviter;
    }

    public boolean isPartner() {
        return partner;
    }

    public void setPartner(boolean partner) {
        this.partner = partner;
    }

    public String getBizGrade() {
        return bizGrade;
    }

    public void setBizGrade(String bizGrade) {
        this.bizGrade = bizGrade;
    }

    public boolean isDirectly() {
        return directly;
    }

    public void setDirectly(boolean directly) {
        this.directly = directly;
    }
}
