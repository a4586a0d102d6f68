/*
 * Pairs an EaseMobAccount, held as aide, with a SmartConsult, held as match. Both are parcelled as
 * nested Parcelables in that order.
 */
package com.welnozo.android.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SmartConsultApplyInfo implements Parcelable {

    private EaseMobAccount aide;

    private SmartConsult match;

    public SmartConsultApplyInfo() {
    }

    protected SmartConsultApplyInfo(Parcel in) {
        // Each nested object is read with its own class's loader so the framework can resolve the
        // class name stored by writeParcelable. A null field is written as a null marker and comes
        // back as null.
        aide = in.readParcelable(EaseMobAccount.class.getClassLoader());
        match = in.readParcelable(SmartConsult.class.getClassLoader());
    }

    public static final Creator<SmartConsultApplyInfo> CREATOR = new Creator<SmartConsultApplyInfo>() {
        @Override
        public SmartConsultApplyInfo createFromParcel(Parcel in) {
            return new SmartConsultApplyInfo(in);
        }

        @Override
        public SmartConsultApplyInfo[] newArray(int size) {
            return new SmartConsultApplyInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The caller's flags are passed on so each nested object is written in the same context as
        // this one.
        dest.writeParcelable(aide, flags);
        dest.writeParcelable(match, flags);
    }

    public EaseMobAccount getAide() {
        return aide;
    }

    public void setAide(EaseMobAccount aide) {
        this.aide = aide;
    }

    public SmartConsult getMatch() {
        return match;
    }

    public void setMatch(SmartConsult match) {
        this.match = match;
    }
}
