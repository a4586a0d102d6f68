/*
 * Pairs one loan aide with a list of Consult items and makes the pair Parcelable.
 */
package com.welnozo.android.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AideConsultInfo implements Parcelable {

    private LoanExpert aide;        //贷款经理
    private List<Consult> consults; //资讯

    public AideConsultInfo() {
    }

    /**
     * The aide is read before the list, as in writeToParcel. The list is rebuilt through
     * Consult.CREATOR. A null list written by writeTypedList comes back as null, so check for null
     * before iterating.
     */
    protected AideConsultInfo(Parcel in) {
        aide = in.readParcelable(LoanExpert.class.getClassLoader());
        consults = in.createTypedArrayList(Consult.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(aide, flags);
        dest.writeTypedList(consults);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AideConsultInfo> CREATOR = new Creator<AideConsultInfo>() {
        @Override
        public AideConsultInfo createFromParcel(Parcel in) {
            return new AideConsultInfo(in);
        }

        @Override
        public AideConsultInfo[] newArray(int size) {
            return new AideConsultInfo[size];
        }
    };

    public LoanExpert getAide() {
        return aide;
    }

    public void setAide(LoanExpert aide) {
        this.aide = aide;
    }

    public List<Consult> getConsults() {
        return consults;
    }

    public void setConsults(List<Consult> consults) {
        this.consults = consults;
    }
}
