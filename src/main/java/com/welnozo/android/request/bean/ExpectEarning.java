/*
 * Plain bean of four fields with getters and setters. It implements neither Parcelable nor
 * Serializable, so it cannot be placed in a Parcel as it stands. Unset numeric fields stay at 0.
 */
package com.welnozo.android.request.bean;

public class ExpectEarning {
    private int type;      //收益类型
    private double rebate; //返利比例
    private int rebateUnit;
    private double earnings;  //返利金额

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
}
