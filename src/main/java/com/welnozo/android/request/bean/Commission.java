/*
 * Holds a date string and an optional amount, and passes them through Parcel. money is a boxed
 * Double, so writeToParcel puts a presence byte before it and the Parcel constructor reads that
 * byte first: null writes only byte 0, and 12.5 writes byte 1 and then the double 12.5. Both
 * methods must keep the same order, date first and then the marker.
 */
package com.welnozo.android.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Commission implements Parcelable {
    private String date;
    /**
     * Boxed, so it can be null; getMoney returns it as-is and unboxing a null value throws
     * NullPointerException.
     */
    private Double money;

    public Commission() {
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Double getMoney() {
        return money;
    }

    public void setMoney(Double money) {
        this.money = money;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.date);
        if (money == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(this.money);
        }
    }

    protected Commission(Parcel in) {
        this.date = in.readString();
        if (in.readByte() == 0) {
            money = null;
        } else {
            money = in.readDouble();
        }
    }

    /**
     * Android uses this public static final CREATOR field to rebuild Commission instances from a
     * Parcel.
     */
    public static final Creator<Commission> CREATOR = new Creator<Commission>() {
        @Override
        public Commission createFromParcel(Parcel source) {
            return new Commission(source);
        }

        @Override
        public Commission[] newArray(int size) {
            return new Commission[size];
        }
    };
}
