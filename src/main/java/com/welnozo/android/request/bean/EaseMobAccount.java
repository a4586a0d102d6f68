/*
 * Account summary with a user name, display name and cover, passed between components as a
 * Parcelable. The parcel constructor reads the three strings in the same order writeToParcel
 * writes them, and CREATOR builds instances and arrays from a parcel.
 */
package com.welnozo.android.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class EaseMobAccount implements Parcelable {
    private String easeMobUserName;
    private String name;
    private String cover;

    public EaseMobAccount() {
    }

    /**
     * Order must match writeToParcel: easeMobUserName, name, cover. Swapping two writes without
     * the reads would silently swap those values, since all three are strings.
     */
    protected EaseMobAccount(Parcel in) {
        easeMobUserName = in.readString();
        name = in.readString();
        cover = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(easeMobUserName);
        dest.writeString(name);
        dest.writeString(cover);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EaseMobAccount> CREATOR = new Creator<EaseMobAccount>() {
        @Override
        public EaseMobAccount createFromParcel(Parcel in) {
            return new EaseMobAccount(in);
        }

        @Override
        public EaseMobAccount[] newArray(int size) {
            return new EaseMobAccount[size];
        }
    };

    public String getEaseMobUserName() {
        return easeMobUserName;
    }

    public void setEaseMobUserName(String easeMobUserName) {
        this.easeMobUserName = easeMobUserName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
