/*
 * Holds four double amounts and flattens them into a Parcel in declaration order; the Parcel
 * constructor reads them back in that same order.
 */
package com.welnozo.android.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Earning implements Parcelable {

    private double balance;//余额
    private double predictEarning;//预估收入
    private double totalEarning;//累积收入
    private double newWithDrawalAmount;//提现额

    /**
     * The only declared constructor takes a Parcel. It reads balance, predictEarning, totalEarning
     * and newWithDrawalAmount in write order; because all four are doubles, swapping two reads
     * would exchange their values without any error.
     */
    protected Earning(Parcel in) {
        balance = in.readDouble();
        predictEarning = in.readDouble();
        totalEarning = in.readDouble();
        newWithDrawalAmount = in.readDouble();
    }

    /**
     * createFromParcel hands off to the Parcel constructor, and newArray returns an array of
     * nulls.
     */
    public static final Creator<Earning> CREATOR = new Creator<Earning>() {
        @Override
        public Earning createFromParcel(Parcel in) {
            return new Earning(in);
        }

        @Override
        public Earning[] newArray(int size) {
            return new Earning[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each writeDouble adds 8 bytes, so one Earning takes 32 bytes of the Parcel; the order must
     * match the constructor's reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(balance);
        dest.writeDouble(predictEarning);
        dest.writeDouble(totalEarning);
        dest.writeDouble(newWithDrawalAmount);
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getPredictEarning() {
        return predictEarning;
    }

    public void setPredictEarning(double predictEarning) {
        this.predictEarning = predictEarning;
    }

    public double getTotalEarning() {
        return totalEarning;
    }

    public void setTotalEarning(double totalEarning) {
        this.totalEarning = totalEarning;
    }

    public double getNewWithDrawalAmount() {
        return newWithDrawalAmount;
    }

    public void setNewWithDrawalAmount(double newWithDrawalAmount) {
        this.newWithDrawalAmount = newWithDrawalAmount;
    }
}
