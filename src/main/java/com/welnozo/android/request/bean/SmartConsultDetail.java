/*
 * Parcelable aggregate of a double loanAmount and three typed lists: matchs of SmartMatch, and
 * selects and alls of LoanProduct. writeToParcel writes the amount first and then the lists in the
 * order matchs, selects, alls, and the Parcel constructor reads them back in that same order.
 */
package com.welnozo.android.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SmartConsultDetail implements Parcelable {

    private double loanAmount;

    private List<SmartMatch> matchs;

    private List<LoanProduct> selects;

    private List<LoanProduct> alls;

    public SmartConsultDetail() {
    }

    protected SmartConsultDetail(Parcel in) {
        loanAmount = in.readDouble();
        // Each list is rebuilt element by element through the element class's CREATOR. A null list
        // written by writeTypedList comes back as null rather than empty.
        matchs = in.createTypedArrayList(SmartMatch.CREATOR);
        // selects and alls share the element type LoanProduct. Exchanging their order on one side
        // would not throw, but each list would end up in the other's field.
        selects = in.createTypedArrayList(LoanProduct.CREATOR);
        alls = in.createTypedArrayList(LoanProduct.CREATOR);
    }

    public static final Creator<SmartConsultDetail> CREATOR = new Creator<SmartConsultDetail>() {
        @Override
        public SmartConsultDetail createFromParcel(Parcel in) {
            return new SmartConsultDetail(in);
        }

        @Override
        public SmartConsultDetail[] newArray(int size) {
            return new SmartConsultDetail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(loanAmount);
        dest.writeTypedList(matchs);
        dest.writeTypedList(selects);
        dest.writeTypedList(alls);
    }

    public double getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(double loanAmount) {
        this.loanAmount = loanAmount;
    }

    public List<SmartMatch> getMatchs() {
        return matchs;
    }

    public void setMatchs(List<SmartMatch> matchs) {
        this.matchs = matchs;
    }

    public List<LoanProduct> getSelects() {
        return selects;
    }

    public void setSelects(List<LoanProduct> selects) {
        this.selects = selects;
    }

    public List<LoanProduct> getAlls() {
        return alls;
    }

    public void setAlls(List<LoanProduct> alls) {
        this.alls = alls;
    }
}
