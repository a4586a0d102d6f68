/*
 * Holds an agency id, name and icon string, and flattens them into a Parcel as a long followed by
 * two strings.
 */
package com.welnozo.android.request.bean;

import android.os.Parcel;
import android.os.Parcelable;


/**
 * A lending institution; passed back from SelectAgencyActivity as a Parcelable extra.
 */
public class LoanAgency implements Parcelable {
    private long id;
    private String name;
    private String icon;

    public LoanAgency() {
    }

    /**
     * Reads id, name and icon in the order writeToParcel writes them. The first value is a long,
     * so reading it with any other type would misread it and every value after it.
     */
    protected LoanAgency(Parcel in) {
        id = in.readLong();
        name = in.readString();
        icon = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(icon);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by name to rebuild LoanAgency objects from a Parcel; newArray only
     * sizes an array of nulls.
     */
    public static final Creator<LoanAgency> CREATOR = new Creator<LoanAgency>() {
        @Override
        public LoanAgency createFromParcel(Parcel in) {
            return new LoanAgency(in);
        }

        @Override
        public LoanAgency[] newArray(int size) {
            return new LoanAgency[size];
        }
    };

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
