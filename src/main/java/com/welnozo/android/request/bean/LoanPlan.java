/*
 * Holds a customer's matched loan amount together with its match number and name, and can be
 * passed between Android components as a Parcelable. The public no-arg constructor lets code build
 * an empty instance and fill it through setters. The Parcel constructor rebuilds it from the two
 * strings and the double in the order writeToParcel writes them.
 */
package com.welnozo.android.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 客户匹配的贷款金额
 */
public class LoanPlan implements Parcelable {
    private String matchNo;
    private String custName;
    private double loanAmount;

    /**
     * Leaves both strings null and loanAmount at 0.0 until the setters run.
     */
    public LoanPlan() {
    }

    protected LoanPlan(Parcel in) {
        matchNo = in.readString();
        custName = in.readString();
        loanAmount = in.readDouble();
    }

    public static final Creator<LoanPlan> CREATOR = new Creator<LoanPlan>() {
        @Override
        public LoanPlan createFromParcel(Parcel in) {
            return new LoanPlan(in);
        }

        @Override
        public LoanPlan[] newArray(int size) {
            return new LoanPlan[size];
        }
    };

    public String getMatchNo() {
        return matchNo;
    }

    public void setMatchNo(String matchNo) {
        this.matchNo = matchNo;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public double getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(double loanAmount) {
        this.loanAmount = loanAmount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(matchNo);
        dest.writeString(custName);
        // loanAmount is written last, as a double, so the Parcel constructor must read it after
        // both strings.
        dest.writeDouble(loanAmount);
    }
}
