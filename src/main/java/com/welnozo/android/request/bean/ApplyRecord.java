/*
 * Bundles two typed lists into one Parcelable value: inquiries of ManagerConsult and appoints of
 * ManagerAppoint.
 */
package com.welnozo.android.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ApplyRecord implements Parcelable{

    private List<ManagerConsult> inquiries;
    private List<ManagerAppoint> appoints;

    public ApplyRecord() {
    }

    /**
     * The lists are read in the order they are written, inquiries first. Swapping one side alone
     * would hand ManagerConsult data to ManagerAppoint.CREATOR. Each list reads back as a new
     * ArrayList, or as null if null was written.
     */
    protected ApplyRecord(Parcel in) {
        inquiries = in.createTypedArrayList(ManagerConsult.CREATOR);
        appoints = in.createTypedArrayList(ManagerAppoint.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(inquiries);
        dest.writeTypedList(appoints);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ApplyRecord> CREATOR = new Creator<ApplyRecord>() {
        @Override
        public ApplyRecord createFromParcel(Parcel in) {
            return new ApplyRecord(in);
        }

        @Override
        public ApplyRecord[] newArray(int size) {
            return new ApplyRecord[size];
        }
    };

    public List<ManagerConsult> getInquiries() {
        return inquiries;
    }

    public void setInquiries(List<ManagerConsult> inquiries) {
        this.inquiries = inquiries;
    }

    public List<ManagerAppoint> getAppoints() {
        return appoints;
    }

    public void setAppoints(List<ManagerAppoint> appoints) {
        this.appoints = appoints;
    }
}
