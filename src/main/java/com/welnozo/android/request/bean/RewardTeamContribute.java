/*
 * Parcelable type with no fields: nothing is written to or read from the parcel, so unparcelling
 * yields a fresh empty instance.
 */
package com.welnozo.android.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RewardTeamContribute implements Parcelable {
    public RewardTeamContribute() {
    }

    /**
     * Once fields exist, they must be read here in the exact order writeToParcel writes them.
     */
    protected RewardTeamContribute(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RewardTeamContribute> CREATOR = new Creator<RewardTeamContribute>() {
        @Override
        public RewardTeamContribute createFromParcel(Parcel in) {
            return new RewardTeamContribute(in);
        }

        @Override
        public RewardTeamContribute[] newArray(int size) {
            return new RewardTeamContribute[size];
        }
    };
}
