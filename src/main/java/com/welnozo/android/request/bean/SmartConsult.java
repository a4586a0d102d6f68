/*
 * Parcelable record for one consult entry: a long consultId, an int selecteds and an int total, an
 * agency icon string, and the name, hint and number of a match. writeToParcel and the Parcel
 * constructor use the same order (long, string, two ints, then three strings), which matters
 * because a Parcel keeps values by position only.
 */
package com.welnozo.android.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SmartConsult implements Parcelable {

    private long consultId;

    private String matchName;

    private int selecteds;

    private int total;

    private String loanAgencyIcon;

    private String matchHint;

    private String matchNo;

    /**
     * Leaves consultId and both counts at 0 and every string null until the setters run.
     */
    public SmartConsult() {
    }

    /**
     * Read with readLong so it uses exactly the eight bytes that writeLong produced. Reading it as
     * an int would misalign every field after it.
     */
    protected SmartConsult(Parcel in) {
        consultId = in.readLong();
        matchName = in.readString();
        // selecteds and total are both ints read back to back. Their relative order must match
        // writeToParcel, or the two counts silently trade places.
        selecteds = in.readInt();
        total = in.readInt();
        loanAgencyIcon = in.readString();
        matchHint = in.readString();
        matchNo = in.readString();
    }

    public static final Creator<SmartConsult> CREATOR = new Creator<SmartConsult>() {
        @Override
        public SmartConsult createFromParcel(Parcel in) {
            return new SmartConsult(in);
        }

        @Override
        public SmartConsult[] newArray(int size) {
            return new SmartConsult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(consultId);
        dest.writeString(matchName);
        dest.writeInt(selecteds);
        dest.writeInt(total);
        dest.writeString(loanAgencyIcon);
        dest.writeString(matchHint);
        dest.writeString(matchNo);
    }

    public long getConsultId() {
        return consultId;
    }

    public void setConsultId(long consultId) {
        this.consultId = consultId;
    }

    public String getMatchName() {
        return matchName;
    }

    public void setMatchName(String matchName) {
        this.matchName = matchName;
    }

    public int getSelecteds() {
        return selecteds;
    }

    public void setSelecteds(int selecteds) {
        this.selecteds = selecteds;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getLoanAgencyIcon() {
        return loanAgencyIcon;
    }

    public void setLoanAgencyIcon(String loanAgencyIcon) {
        this.loanAgencyIcon = loanAgencyIcon;
    }

    public String getMatchHint() {
        return matchHint;
    }

    public void setMatchHint(String matchHint) {
        this.matchHint = matchHint;
    }

    public String getMatchNo() {
        return matchNo;
    }

    public void setMatchNo(String matchNo) {
        this.matchNo = matchNo;
    }
}
