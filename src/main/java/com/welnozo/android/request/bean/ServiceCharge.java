/*
 * Parcelable holder for two double charges, serviceCharge and serviceChargeLow, sent through a
 * Parcel as two consecutive doubles.
 */
package com.welnozo.android.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述：服务费及利率
 */
public class ServiceCharge implements Parcelable {

    private double serviceCharge;

    private double serviceChargeLow;

    /**
     * Leaves both charges at 0.0 until the setters run.
     */
    public ServiceCharge(){
    }

    /**
     * Reads serviceCharge first, then serviceChargeLow, matching writeToParcel. Both slots are
     * doubles, so reversing either side would swap the two values without any error at runtime.
     */
    protected ServiceCharge(Parcel in) {
        serviceCharge = in.readDouble();
        serviceChargeLow = in.readDouble();
    }

    public static final Creator<ServiceCharge> CREATOR = new Creator<ServiceCharge>() {
        @Override
        public ServiceCharge createFromParcel(Parcel in) {
            return new ServiceCharge(in);
        }

        @Override
        public ServiceCharge[] newArray(int size) {
            return new ServiceCharge[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(serviceCharge);
        dest.writeDouble(serviceChargeLow);
    }

    public double getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(double serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public double getServiceChargeLow() {
        return serviceChargeLow;
    }

    public void setServiceChargeLow(double serviceChargeLow) {
        this.serviceChargeLow = serviceChargeLow;
    }
}
