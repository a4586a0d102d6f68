/*
 * Holds two commission values, each paired with a unit flag that says whether the number is a
 * fixed amount (0) or a ratio (1), and parcels them for passing between Android components. The
 * Parcel constructor reads double, int, double, int, in the same order writeToParcel writes them.
 */
package com.welnozo.android.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 预测奖金 和 设置奖金
 */
public class PredictAward implements Parcelable {

    //佣金
    private double rebate;
    /**
     * The unit decides how rebate is read. With unit 0 a rebate of 200 is an amount; with unit 1
     * the same field holds a ratio. Nothing in this class converts between the two, so callers
     * must check the unit first.
     */
    private int rebateUnit;//佣金单位 0 金额;1 比例
    //业务经理佣金
    private double bizRebate;
    private int bizRebateUnit;//佣金单位 0 金额;1 比例

    public PredictAward() {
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

    public double getBizRebate() {
        return bizRebate;
    }

    public void setBizRebate(double bizRebate) {
        this.bizRebate = bizRebate;
    }

    public int getBizRebateUnit() {
        return bizRebateUnit;
    }

    public void setBizRebateUnit(int bizRebateUnit) {
        this.bizRebateUnit = bizRebateUnit;
    }

    /**
     * The field order must mirror writeToParcel exactly, since a Parcel carries no names. Swapping
     * the rebate and bizRebate reads on one side only would silently exchange the two commissions.
     */
    protected PredictAward(Parcel in) {
        this.rebate = in.readDouble();
        this.rebateUnit = in.readInt();
        this.bizRebate = in.readDouble();
        this.bizRebateUnit = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.rebate);
        dest.writeInt(this.rebateUnit);
        dest.writeDouble(this.bizRebate);
        dest.writeInt(this.bizRebateUnit);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PredictAward> CREATOR = new Creator<PredictAward>() {
        @Override
        public PredictAward createFromParcel(Parcel source) {
            return new PredictAward(source);
        }

        @Override
        public PredictAward[] newArray(int size) {
            return new PredictAward[size];
        }
    };
}
