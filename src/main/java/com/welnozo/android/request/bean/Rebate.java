/*
 * Parcelable value object holding a double amount, two int codes (rebateUnit and rebateType) and
 * four more double amounts. writeToParcel and the Parcel constructor move all seven fields as raw
 * primitives in one fixed order, so the two must always change together.
 */
package com.welnozo.android.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Rebate implements Parcelable {

    private double amount;

    private int rebateUnit;

    private int rebateType;

    private double addRebate;

    private double minRebate;

    private double addRebateAmount;

    private double totalRebateAmount;

    /**
     * Leaves every field at 0, the Java default for int and double, until the setters run.
     */
    public Rebate() {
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

    public int getRebateType() {
        return rebateType;
    }

    public void setRebateType(int rebateType) {
        this.rebateType = rebateType;
    }

    public double getAddRebate() {
        return addRebate;
    }

    public void setAddRebate(double addRebate) {
        this.addRebate = addRebate;
    }

    public double getMinRebate() {
        return minRebate;
    }

    public void setMinRebate(double minRebate) {
        this.minRebate = minRebate;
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
     * Reads one double, then two ints, then four doubles, mirroring writeToParcel. Because values
     * are positional, swapping rebateUnit and rebateType on one side would not fail. It would
     * silently exchange their values, and the same holds for any two of the doubles.
     */
    protected Rebate(Parcel in) {
        amount = in.readDouble();
        rebateUnit = in.readInt();
        rebateType = in.readInt();
        addRebate = in.readDouble();
        minRebate = in.readDouble();
        addRebateAmount = in.readDouble();
        totalRebateAmount = in.readDouble();
    }

    public static final Creator<Rebate> CREATOR = new Creator<Rebate>() {
        @Override
        public Rebate createFromParcel(Parcel in) {
            return new Rebate(in);
        }

        @Override
        public Rebate[] newArray(int size) {
            return new Rebate[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the object carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every field is primitive, so no null handling is needed, and an instance whose amounts
        // are all 0 round-trips exactly as 0.
        dest.writeDouble(amount);
        dest.writeInt(rebateUnit);
        dest.writeInt(rebateType);
        dest.writeDouble(addRebate);
        dest.writeDouble(minRebate);
        dest.writeDouble(addRebateAmount);
        dest.writeDouble(totalRebateAmount);
    }
}
