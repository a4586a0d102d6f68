/*
 * Holds six numeric values for one consultation and passes them through Parcel. Every field is a
 * primitive, so the parcel layout is fixed: long, four ints, long, which is 8 + 4 × 4 + 8 = 32
 * bytes of payload with no null markers. writeToParcel and the protected Parcel constructor must
 * keep this exact order, since the four adjacent ints are indistinguishable by type and swapping
 * two of them would swap their values without any error. Unset fields read 0.
 */
package com.welnozo.android.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Consult implements Parcelable {
    //咨询Id
    private long consultId;
    private int loanType;
    private int loanKind;
    //贷款状态
    private int loanStatus;
    private int userStatus;
    private long inviteTime;

    /**
     * Needed for creating an empty instance, since the other constructor is protected and takes a
     * Parcel.
     */
    public Consult() {
    }

    public long getConsultId() {
        return consultId;
    }

    public void setConsultId(long consultId) {
        this.consultId = consultId;
    }

    public int getLoanType() {
        return loanType;
    }

    public void setLoanType(int loanType) {
        this.loanType = loanType;
    }

    public int getLoanKind() {
        return loanKind;
    }

    public void setLoanKind(int loanKind) {
        this.loanKind = loanKind;
    }

    public int getLoanStatus() {
        return loanStatus;
    }

    public void setLoanStatus(int loanStatus) {
        this.loanStatus = loanStatus;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    public long getInviteTime() {
        return inviteTime;
    }

    public void setInviteTime(long inviteTime) {
        this.inviteTime = inviteTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.consultId);
        dest.writeInt(this.loanType);
        dest.writeInt(this.loanKind);
        dest.writeInt(this.loanStatus);
        dest.writeInt(this.userStatus);
        dest.writeLong(this.inviteTime);
    }

    /**
     * Reads consultId, the four ints and inviteTime in the order they were written; reading a long
     * where an int was written would misalign every later value.
     */
    protected Consult(Parcel in) {
        this.consultId = in.readLong();
        this.loanType = in.readInt();
        this.loanKind = in.readInt();
        this.loanStatus = in.readInt();
        this.userStatus = in.readInt();
        this.inviteTime = in.readLong();
    }

    /**
     * Android finds this public static final CREATOR field when reading Consult from a Parcel, so
     * its name and modifiers must stay as they are.
     */
    public static final Creator<Consult> CREATOR = new Creator<Consult>() {
        @Override
        public Consult createFromParcel(Parcel source) {
            return new Consult(source);
        }

        @Override
        public Consult[] newArray(int size) {
            return new Consult[size];
        }
    };
}
