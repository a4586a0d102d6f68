/*
 * Parcelable record for one reply to a pretrial. It holds the pretrial and reply numbers, the loan
 * amount and term, an opinion, a numeric status and its text, the reply time, channel name and
 * cover, and a reason title and message. Values move across process or component boundaries by
 * writeToParcel and the Parcel constructor, which form a matched pair.
 */
package com.welnozo.android.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 回复单
 */

public class PretrialReply implements Parcelable {

    private String pretrialNo;
    private String replyNo;
    private double loanAmount;
    private String loanDay;
    private String opinion;
    private int status;
    private String statusStr;
    private String replyTimeStr;

    private String channelName;
    private String channelCover;
    private String reasonTitle;
    private String reasonMsg;

    /**
     * Leaves every String null, loanAmount at 0.0 and status at 0 until the setters fill them.
     */
    public PretrialReply() { }

    /**
     * Must read the same types in the same order writeToParcel writes them: two strings, a double,
     * two strings, an int, then six strings. One mismatch shifts every field after it.
     */
    protected PretrialReply(Parcel in) {
        pretrialNo = in.readString();
        replyNo = in.readString();
        loanAmount = in.readDouble();
        loanDay = in.readString();
        opinion = in.readString();
        status = in.readInt();
        statusStr = in.readString();
        replyTimeStr = in.readString();
        channelName = in.readString();
        channelCover = in.readString();
        reasonTitle = in.readString();
        reasonMsg = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString returns null for it, so the string fields need
        // no presence byte, unlike boxed numbers.
        dest.writeString(pretrialNo);
        dest.writeString(replyNo);
        // loanAmount is a primitive double, so a reply that never had an amount set travels as 0.0
        // and cannot be told apart from a real zero.
        dest.writeDouble(loanAmount);
        dest.writeString(loanDay);
        dest.writeString(opinion);
        // status and statusStr are set and parceled separately; nothing here derives one from the
        // other, so callers must keep the pair consistent.
        dest.writeInt(status);
        dest.writeString(statusStr);
        dest.writeString(replyTimeStr);
        dest.writeString(channelName);
        dest.writeString(channelCover);
        dest.writeString(reasonTitle);
        dest.writeString(reasonMsg);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this static CREATOR. createFromParcel delegates to the protected
     * constructor, and newArray gives a typed array whose slots are all null.
     */
    public static final Creator<PretrialReply> CREATOR = new Creator<PretrialReply>() {
        @Override
        public PretrialReply createFromParcel(Parcel in) {
            return new PretrialReply(in);
        }

        @Override
        public PretrialReply[] newArray(int size) {
            return new PretrialReply[size];
        }
    };

    /**
     * The remaining members are plain accessors with no checks. A setter stores the reference or
     * value as given, and a getter returns the same object with no copy.
     */
    public String getPretrialNo() {
        return pretrialNo;
    }

    public void setPretrialNo(String pretrialNo) {
        this.pretrialNo = pretrialNo;
    }

    public String getReplyNo() {
        return replyNo;
    }

    public void setReplyNo(String replyNo) {
        this.replyNo = replyNo;
    }

    public double getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(double loanAmount) {
        this.loanAmount = loanAmount;
    }

    public String getLoanDay() {
        return loanDay;
    }

    public void setLoanDay(String loanDay) {
        this.loanDay = loanDay;
    }

    public String getOpinion() {
        return opinion;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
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

    public String getReplyTimeStr() {
        return replyTimeStr;
    }

    public void setReplyTimeStr(String replyTimeStr) {
        this.replyTimeStr = replyTimeStr;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelCover() {
        return channelCover;
    }

    public void setChannelCover(String channelCover) {
        this.channelCover = channelCover;
    }

    public String getReasonTitle() {
        return reasonTitle;
    }

    public void setReasonTitle(String reasonTitle) {
        this.reasonTitle = reasonTitle;
    }

    public String getReasonMsg() {
        return reasonMsg;
    }

    public void setReasonMsg(String reasonMsg) {
        this.reasonMsg = reasonMsg;
    }
}
