/*
 * House name and area, passed as a Parcelable. The area is a boxed Double so it can be null;
 * writeValue and readValue carry that null through the parcel, which writeDouble could not.
 */
package com.welnozo.android.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class House implements Parcelable {
    private String houseName;
    private Double houseArea;

    public House() {
    }

    protected House(Parcel in) {
        houseName = in.readString();
        // readValue needs a class loader and returns Object, hence the cast; the read order
        // matches writeToParcel.
        houseArea = (Double) in.readValue(Double.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(houseName);
        dest.writeValue(houseArea);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<House> CREATOR = new Creator<House>() {
        @Override
        public House createFromParcel(Parcel in) {
            return new House(in);
        }

        @Override
        public House[] newArray(int size) {
            return new House[size];
        }
    };

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public Double getHouseArea() {
        return houseArea;
    }

    public void setHouseArea(Double houseArea) {
        this.houseArea = houseArea;
    }
}
