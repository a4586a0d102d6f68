/*
 * Represents one step in a pretrial's flow history: the pretrial number, a status, a submission
 * time string, an optional name and avatar, and messages for that step. It is Parcelable:
 * writeToParcel sends the pretrial number, status text, time string, name and cover as five
 * strings, and the Parcel constructor reads them back in that order.
 */
package com.welnozo.android.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 试算流程
 */
public class PretrialFlow implements Parcelable {
    private String pretrialNo;//试算主键
    private int status;//试算单状态
    private String statusStr;//状态描述
    private String createtimeStr;//提交时间
    /**
     * name and cover may be null. readString returns null for a null string that was written, so
     * the null survives parceling.
     */
    private String name;//姓名(可空)
    private String cover;//头像(可空)
    private List<PretrialMessage> msgs;

    public PretrialFlow() {
    }

    /**
     * The order must match writeToParcel string for string. Because all five values are strings, a
     * swap would not fail; it would silently put, say, the name into createtimeStr.
     */
    protected PretrialFlow(Parcel in) {
        this.pretrialNo = in.readString();
        this.statusStr = in.readString();
        this.createtimeStr = in.readString();
        this.name = in.readString();
        this.cover = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pretrialNo);
        dest.writeString(this.statusStr);
        dest.writeString(this.createtimeStr);
        dest.writeString(this.name);
        dest.writeString(this.cover);
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PretrialFlow> CREATOR = new Creator<PretrialFlow>() {
        @Override
        public PretrialFlow createFromParcel(Parcel source) {
            return new PretrialFlow(source);
        }

        @Override
        public PretrialFlow[] newArray(int size) {
            return new PretrialFlow[size];
        }
    };

    public String getPretrialNo() {
        return pretrialNo;
    }

    public void setPretrialNo(String pretrialNo) {
        this.pretrialNo = pretrialNo;
    }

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

    public String getCreatetimeStr() {
        return createtimeStr;
    }

    public void setCreatetimeStr(String createtimeStr) {
        this.createtimeStr = createtimeStr;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public List<PretrialMessage> getMsgs() {
        return msgs;
    }

    public void setMsgs(List<PretrialMessage> msgs) {
        this.msgs = msgs;
    }
}
