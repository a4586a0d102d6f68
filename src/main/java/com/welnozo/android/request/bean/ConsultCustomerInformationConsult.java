/*
 * Holds one consult record as three strings: creation time text, kind text and duration. It
 * flattens them into a Parcel for ConsultCustomerInformation's consults list. The constructor and
 * writeToParcel use the same field order and must be kept in step.
 */
package com.welnozo.android.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ConsultCustomerInformationConsult implements Parcelable {

    /**
     * Kept as a string; nothing here parses it into a time value.
     */
    private String createTimeStr;
    private String consultKindStr;
    /**
     * duration is a String, so its unit and format are whatever the producer stored.
     */
    private String duration;

    public ConsultCustomerInformationConsult(){}

    /**
     * Reads createTimeStr, consultKindStr and duration in write order; a null written string reads
     * back as null.
     */
    protected ConsultCustomerInformationConsult(Parcel in) {
        createTimeStr = in.readString();
        consultKindStr = in.readString();
        duration = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(createTimeStr);
        dest.writeString(consultKindStr);
        dest.writeString(duration);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * createFromParcel hands off to the Parcel constructor, and newArray yields an array of nulls.
     */
    public static final Creator<ConsultCustomerInformationConsult> CREATOR = new Creator<ConsultCustomerInformationConsult>() {
        @Override
        public ConsultCustomerInformationConsult createFromParcel(Parcel in) {
            return new ConsultCustomerInformationConsult(in);
        }

        @Override
        public ConsultCustomerInformationConsult[] newArray(int size) {
            return new ConsultCustomerInformationConsult[size];
        }
    };


    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public String getConsultKindStr() {
        return consultKindStr;
    }

    public void setConsultKindStr(String consultKindStr) {
        this.consultKindStr = consultKindStr;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
