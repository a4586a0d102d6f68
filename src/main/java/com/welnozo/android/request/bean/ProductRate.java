/*
 * One rate option for a loan product: a period, a rate, cost and charge figures, a charge unit, a
 * refund way, and a flag marking the default choice. It is Parcelable so that lists of it can
 * travel inside ProductPolicy and ProductDetail. Those classes use writeTypedList and
 * createTypedArrayList, which call writeToParcel and CREATOR for each element.
 */
package com.welnozo.android.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

public class ProductRate implements Parcelable {
    private int period;
    private double rate;
    private double cost; //管理费用
    private double charge;
    private int chargeUnit;
    private int refundWay;
    /**
     * default is a reserved word in Java, so the field takes another name. Both the fastjson and
     * the Gson annotation map it to the JSON key "default".
     */
    @JSONField(name = "default")
    @SerializedName("default")
    private boolean isDefaultRate;

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public double getCost() {
        return cost;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public double getCharge() {
        return charge;
    }

    public void setCharge(double charge) {
        this.charge = charge;
    }

    public int getChargeUnit() {
        return chargeUnit;
    }

    public void setChargeUnit(int chargeUnit) {
        this.chargeUnit = chargeUnit;
    }

    public int getRefundWay() {
        return refundWay;
    }

    public void setRefundWay(int refundWay) {
        this.refundWay = refundWay;
    }

    public boolean isDefaultRate() {
        return isDefaultRate;
    }

    public void setDefaultRate(boolean defaultRate) {
        isDefaultRate = defaultRate;
    }

    public ProductRate() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.period);
        dest.writeDouble(this.rate);
        dest.writeDouble(this.cost);
        dest.writeDouble(this.charge);
        dest.writeInt(this.chargeUnit);
        dest.writeInt(this.refundWay);
        // The flag is written as a byte, 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte(this.isDefaultRate ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads period, rate, cost, charge, chargeUnit, refundWay and the flag byte in the same order
     * and widths as writeToParcel. Reordering either side shifts the values of every later element
     * in an enclosing list.
     */
    protected ProductRate(Parcel in) {
        this.period = in.readInt();
        this.rate = in.readDouble();
        this.cost = in.readDouble();
        this.charge = in.readDouble();
        this.chargeUnit = in.readInt();
        this.refundWay = in.readInt();
        this.isDefaultRate = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ProductRate> CREATOR = new Parcelable.Creator<ProductRate>() {
        @Override
        public ProductRate createFromParcel(Parcel source) {
            return new ProductRate(source);
        }

        @Override
        public ProductRate[] newArray(int size) {
            return new ProductRate[size];
        }
    };
}
