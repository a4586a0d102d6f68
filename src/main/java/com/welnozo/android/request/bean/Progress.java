/*
 * Holds one progress entry (a name, a hint, a creation-time string, an int status, a loan-amount
 * string and a list of OrderDetailRemark) and passes it between Android components as a
 * Parcelable. writeToParcel flattens the fields, the Parcel constructor reads them back in the
 * same sequence, and CREATOR gives the framework that constructor when unparcelling.
 */
package com.welnozo.android.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Progress implements Parcelable {

    private String createTimeStr;

    private String progressHint;

    private String progressName;

    private int status;

    private String loanAmountStr;

    private List<OrderDetailRemark> remarks;

    public Progress() {
    }

    /**
     * Called through CREATOR. Parcel keeps no field names, so every read takes the next value in
     * sequence. A field added to only one side shifts every later read and leaves later fields
     * with wrong values.
     */
    protected Progress(Parcel in) {
        createTimeStr = in.readString();
        progressHint = in.readString();
        progressName = in.readString();
        status = in.readInt();
        // Each remark is rebuilt through OrderDetailRemark.CREATOR. A null list written by
        // writeTypedList comes back as null, not as an empty list, so readers of getRemarks must
        // allow for null.
        remarks = in.createTypedArrayList(OrderDetailRemark.CREATOR);
        loanAmountStr = in.readString();
    }

    public static final Creator<Progress> CREATOR = new Creator<Progress>() {
        @Override
        public Progress createFromParcel(Parcel in) {
            return new Progress(in);
        }

        @Override
        public Progress[] newArray(int size) {
            return new Progress[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order the same as the Parcel constructor: three strings, the int status,
        // remarks, then the loan amount string.
        dest.writeString(createTimeStr);
        dest.writeString(progressHint);
        dest.writeString(progressName);
        dest.writeInt(status);
        dest.writeTypedList(remarks);
        dest.writeString(loanAmountStr);
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public String getProgressHint() {
        return progressHint;
    }

    public void setProgressHint(String progressHint) {
        this.progressHint = progressHint;
    }

    public String getProgressName() {
        return progressName;
    }

    public void setProgressName(String progressName) {
        this.progressName = progressName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<OrderDetailRemark> getRemarks() {
        return remarks;
    }

    public void setRemarks(List<OrderDetailRemark> remarks) {
        this.remarks = remarks;
    }

    public String getLoanAmountStr() {
        return loanAmountStr;
    }

    public void setLoanAmountStr(String loanAmountStr) {
        this.loanAmountStr = loanAmountStr;
    }
}
