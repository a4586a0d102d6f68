/*
 * Parcelable type with no state: nothing is written to or read from the parcel, so unparcelling
 * just yields a new empty instance built through CREATOR.
 */
package com.welnozo.android.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderDetailRemark implements Parcelable {
    public OrderDetailRemark() {
    }

    /**
     * Any field added later must be read here in the same order writeToParcel writes it.
     */
    protected OrderDetailRemark(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OrderDetailRemark> CREATOR = new Creator<OrderDetailRemark>() {
        @Override
        public OrderDetailRemark createFromParcel(Parcel in) {
            return new OrderDetailRemark(in);
        }

        @Override
        public OrderDetailRemark[] newArray(int size) {
            return new OrderDetailRemark[size];
        }
    };
}
