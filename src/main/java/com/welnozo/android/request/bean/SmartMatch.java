/*
 * Parcelable triple of a match name, a value string and an int matchType, read back in the same
 * order it is written.
 */
package com.welnozo.android.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SmartMatch implements Parcelable {

    private String matchName;

    private String matchValue;

    private int matchType;

    /**
     * This is the only constructor and it takes a Parcel. Instances therefore come from CREATOR, a
     * subclass or code in the same package; there is no no-arg constructor.
     */
    protected SmartMatch(Parcel in) {
        matchName = in.readString();
        matchValue = in.readString();
        // matchType is read last as an int, matching its place after the two strings in
        // writeToParcel.
        matchType = in.readInt();
    }

    public static final Creator<SmartMatch> CREATOR = new Creator<SmartMatch>() {
        @Override
        public SmartMatch createFromParcel(Parcel in) {
            return new SmartMatch(in);
        }

        @Override
        public SmartMatch[] newArray(int size) {
            return new SmartMatch[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(matchName);
        dest.writeString(matchValue);
        dest.writeInt(matchType);
    }

    public String getMatchName() {
        return matchName;
    }

    public void setMatchName(String matchName) {
        this.matchName = matchName;
    }

    public String getMatchValue() {
        return matchValue;
    }

    public void setMatchValue(String matchValue) {
        this.matchValue = matchValue;
    }

    public int getMatchType() {
        return matchType;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }
}
