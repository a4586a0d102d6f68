/*
 * Parcelable holder for an order's service charge, low charge and income, each kept as a string.
 * writeToParcel and the protected Parcel constructor handle the three in that one sequence, and
 * CREATOR lets the framework rebuild instances.
 */
package com.welnozo.android.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderServiceCharge implements Parcelable {
    public String getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(String serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public String getLowCharge() {
        return lowCharge;
    }

    public void setLowCharge(String lowCharge) {
        this.lowCharge = lowCharge;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    private String serviceCharge;
    private String lowCharge;
    private String income;

    /**
     * Leaves all three strings null.
     */
    public OrderServiceCharge() {

    }


    /**
     * Reads serviceCharge, lowCharge and income back in write order; swapping two reads would
     * silently swap their values, since all three are strings.
     */
    protected OrderServiceCharge(Parcel in) {
        serviceCharge = in.readString();
        lowCharge = in.readString();
        income = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(serviceCharge);
        dest.writeString(lowCharge);
        dest.writeString(income);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OrderServiceCharge> CREATOR = new Creator<OrderServiceCharge>() {
        @Override
        public OrderServiceCharge createFromParcel(Parcel in) {
            return new OrderServiceCharge(in);
        }

        @Override
        public OrderServiceCharge[] newArray(int size) {
            return new OrderServiceCharge[size];
        }
    };
}
