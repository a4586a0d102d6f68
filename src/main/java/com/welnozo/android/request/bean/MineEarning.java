/*
 * Pairs a list of Commission items with one Earning and makes the pair Parcelable. writeToParcel
 * writes the list and then the Earning, and the Parcel constructor reads them back in that same
 * order.
 */
package com.welnozo.android.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 我的统计实体类
 */

public class MineEarning implements Parcelable {

    private List<Commission> commissions;
    private Earning earning;

    public MineEarning() {
    }

    protected MineEarning(Parcel in) {
        // createTypedArrayList needs Commission.CREATOR, and readParcelable needs Earning's class
        // loader to find the class named in the Parcel. A list written as null is read back as
        // null.
        this.commissions = in.createTypedArrayList(Commission.CREATOR);
        this.earning = in.readParcelable(Earning.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.commissions);
        dest.writeParcelable(this.earning, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MineEarning> CREATOR = new Creator<MineEarning>() {
        @Override
        public MineEarning createFromParcel(Parcel in) {
            return new MineEarning(in);
        }

        @Override
        public MineEarning[] newArray(int size) {
            return new MineEarning[size];
        }
    };

    public List<Commission> getCommissions() {
        return commissions;
    }

    public void setCommissions(List<Commission> commissions) {
        this.commissions = commissions;
    }

    public Earning getEarning() {
        return earning;
    }

    public void setEarning(Earning earning) {
        this.earning = earning;
    }
}
