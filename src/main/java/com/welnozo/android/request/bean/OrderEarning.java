/*
 * Parcelable earnings record holding a type code, a rebate, its rebateUnit and the earnings
 * amount. The protected Parcel constructor reads int, double, int, double in exactly the sequence
 * writeToParcel writes them, so a change to one side must be mirrored on the other; CREATOR
 * exposes that constructor to the framework.
 */
package com.welnozo.android.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderEarning implements Parcelable {

    /**
     * Leaves all four numbers at 0.
     */
    public OrderEarning() {
    }

    /**
     * Built by CREATOR from a Parcel; a type mismatch, such as reading rebate as an int, would
     * misalign every later value.
     */
    protected OrderEarning(Parcel in) {
        type = in.readInt();
        rebate = in.readDouble();
        rebateUnit = in.readInt();
        earnings = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeDouble(rebate);
        dest.writeInt(rebateUnit);
        dest.writeDouble(earnings);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getRebate() {
        return rebate;
    }

    public void setRebate(double rebate) {
        this.rebate = rebate;
    }

    public int getRebateUnit() {
        return rebateUnit;
    }

    public void setRebateUnit(int rebateUnit) {
        this.rebateUnit = rebateUnit;
    }

    public double getEarnings() {
        return earnings;
    }

    public void setEarnings(double earnings) {
        this.earnings = earnings;
    }

    private int type;
    private double rebate;
    private int rebateUnit;
    private double earnings;

    public static final Creator<OrderEarning> CREATOR = new Creator<OrderEarning>() {
        @Override
        public OrderEarning createFromParcel(Parcel in) {
            return new OrderEarning(in);
        }

        @Override
        public OrderEarning[] newArray(int size) {
            return new OrderEarning[size];
        }
    };
}
