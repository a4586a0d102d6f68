/*
 * Groups a total, settled and unsettled amounts with a list of EarningsDetail records and a list
 * of date strings, and parcels them together. Records go through EarningsDetail.CREATOR and dates
 * go as a plain string list, in the same field order on write and read.
 */
package com.welnozo.android.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class EarningsDetails implements Parcelable {

    private double earnings;  //总额度

    private List<EarningsDetail> records;

    private List<String> dates;

    private double account; //已结算

    private double notAccount; //未结算

    /**
     * Must read in the order writeToParcel writes: earnings, records, dates, account, notAccount.
     * The record list is rebuilt by EarningsDetail.CREATOR, so any change to EarningsDetail's
     * parcel layout also affects this read.
     */
    protected EarningsDetails(Parcel in) {
        earnings = in.readDouble();
        records = in.createTypedArrayList(EarningsDetail.CREATOR);
        dates = in.createStringArrayList();
        account = in.readDouble();
        notAccount = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(earnings);
        // writeTypedList writes each record through EarningsDetail.writeToParcel, which pairs with
        // createTypedArrayList on the read side.
        dest.writeTypedList(records);
        dest.writeStringList(dates);
        dest.writeDouble(account);
        dest.writeDouble(notAccount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EarningsDetails> CREATOR = new Creator<EarningsDetails>() {
        @Override
        public EarningsDetails createFromParcel(Parcel in) {
            return new EarningsDetails(in);
        }

        @Override
        public EarningsDetails[] newArray(int size) {
            return new EarningsDetails[size];
        }
    };

    public double getEarnings() {
        return earnings;
    }

    public void setEarnings(double earnings) {
        this.earnings = earnings;
    }

    public List<EarningsDetail> getRecords() {
        return records;
    }

    public void setRecords(List<EarningsDetail> records) {
        this.records = records;
    }

    public List<String> getDates() {
        return dates;
    }

    public void setDates(List<String> dates) {
        this.dates = dates;
    }

    public double getAccount() {
        return account;
    }

    public void setAccount(double account) {
        this.account = account;
    }

    public double getNotAccount() {
        return notAccount;
    }

    public void setNotAccount(double notAccount) {
        this.notAccount = notAccount;
    }
}
