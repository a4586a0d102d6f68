/*
 * Parcelable holder for one rebate record that mixes Strings, doubles and ints, so it can travel
 * in a Parcel between Android components. Getters and setters only store values, and no amount is
 * computed from the others, so nothing checks totalRebateAmount against minRebate, addRebate or
 * addRebateAmount. The Parcel constructor and writeToParcel must handle all eleven fields in the
 * same order with matching read and write methods.
 */
package com.welnozo.android.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class NewRebate implements Parcelable {
    /**
     * Earnings and fees are held as Strings while rates and amounts are doubles, so the two kinds
     * go through readString and readDouble respectively.
     */
    private String totalEarnings;/** 累计获得返点 **/
    private String rebateEarnings;/** 累计获得返点收益 **/
    private double addRebateRatio;/** 人员额外返点比例 **/
    private int rebateType;/** 返点类型 **/
    private String serviceFees;/** 累计获得服务费 **/
    private double amount;/** 金额 **/
    private int rebateUnit;/** 分期返点 **/
    private double minRebate;/** 基本返点 **/
    private double addRebate;/** 附加返点**/
    private double addRebateAmount;/** 附加返点金额 **/
    private double totalRebateAmount;/** 总共获得的返点 **/

    /**
     * Empty record: the Strings are null and the numbers are 0 or 0.0 until they are set.
     */
    public NewRebate() {
    }

    public String getTotalEarnings() {
        return totalEarnings;
    }

    public void setTotalEarnings(String totalEarnings) {
        this.totalEarnings = totalEarnings;
    }

    public String getRebateEarnings() {
        return rebateEarnings;
    }

    public void setRebateEarnings(String rebateEarnings) {
        this.rebateEarnings = rebateEarnings;
    }

    public double getAddRebateRatio() {
        return addRebateRatio;
    }

    public void setAddRebateRatio(double addRebateRatio) {
        this.addRebateRatio = addRebateRatio;
    }

    public int getRebateType() {
        return rebateType;
    }

    public void setRebateType(int rebateType) {
        this.rebateType = rebateType;
    }

    public String getServiceFees() {
        return serviceFees;
    }

    public void setServiceFees(String serviceFees) {
        this.serviceFees = serviceFees;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getRebateUnit() {
        return rebateUnit;
    }

    public void setRebateUnit(int rebateUnit) {
        this.rebateUnit = rebateUnit;
    }

    public double getMinRebate() {
        return minRebate;
    }

    public void setMinRebate(double minRebate) {
        this.minRebate = minRebate;
    }

    public double getAddRebate() {
        return addRebate;
    }

    public void setAddRebate(double addRebate) {
        this.addRebate = addRebate;
    }

    public double getAddRebateAmount() {
        return addRebateAmount;
    }

    public void setAddRebateAmount(double addRebateAmount) {
        this.addRebateAmount = addRebateAmount;
    }

    public double getTotalRebateAmount() {
        return totalRebateAmount;
    }

    public void setTotalRebateAmount(double totalRebateAmount) {
        this.totalRebateAmount = totalRebateAmount;
    }

    /**
     * Reads follow writeToParcel field by field; reading a double where an int was written, for
     * example at rebateType, would shift every later field.
     */
    protected NewRebate(Parcel in) {
        totalEarnings = in.readString();
        rebateEarnings = in.readString();
        addRebateRatio = in.readDouble();
        rebateType = in.readInt();
        serviceFees = in.readString();
        amount = in.readDouble();
        rebateUnit = in.readInt();
        minRebate = in.readDouble();
        addRebate = in.readDouble();
        addRebateAmount = in.readDouble();
        totalRebateAmount = in.readDouble();
    }

    /**
     * The write order defines the layout that the protected constructor reads back: two Strings, a
     * double, an int, a String, a double, an int, then four doubles.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(totalEarnings);
        dest.writeString(rebateEarnings);
        dest.writeDouble(addRebateRatio);
        dest.writeInt(rebateType);
        dest.writeString(serviceFees);
        dest.writeDouble(amount);
        dest.writeInt(rebateUnit);
        dest.writeDouble(minRebate);
        dest.writeDouble(addRebate);
        dest.writeDouble(addRebateAmount);
        dest.writeDouble(totalRebateAmount);
    }

    /**
     * Returns 0 because the record holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this static CREATOR; createFromParcel calls the Parcel constructor, and
     * newArray returns a null-filled array of the requested size.
     */
    public static final Creator<NewRebate> CREATOR = new Creator<NewRebate>() {
        @Override
        public NewRebate createFromParcel(Parcel in) {
            return new NewRebate(in);
        }

        @Override
        public NewRebate[] newArray(int size) {
            return new NewRebate[size];
        }
    };
}
