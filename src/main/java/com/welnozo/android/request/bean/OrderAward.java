/*
 * Parcelable holder for four award figures of an order (total, award, redPack and levelNo), all
 * kept as strings. writeToParcel and the protected Parcel constructor handle them in that one
 * sequence, and CREATOR lets Order read it back with readParcelable.
 */
package com.welnozo.android.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderAward implements Parcelable {
    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getAward() {
        return award;
    }

    public void setAward(String award) {
        this.award = award;
    }

    public String getRedPack() {
        return redPack;
    }

    public void setRedPack(String redPack) {
        this.redPack = redPack;
    }

    public String getLevelNo() {
        return levelNo;
    }

    public void setLevelNo(String levelNo) {
        this.levelNo = levelNo;
    }

    private String total;
    private String award;
    private String redPack;
    private String levelNo;

    public OrderAward() {
    }


    /**
     * Reads the four strings in the order writeToParcel writes them; null strings round-trip as
     * null.
     */
    protected OrderAward(Parcel in) {
        total = in.readString();
        award = in.readString();
        redPack = in.readString();
        levelNo = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(total);
        dest.writeString(award);
        dest.writeString(redPack);
        dest.writeString(levelNo);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Used by the framework to rebuild instances, as when Order restores its newAward.
     */
    public static final Creator<OrderAward> CREATOR = new Creator<OrderAward>() {
        @Override
        public OrderAward createFromParcel(Parcel in) {
            return new OrderAward(in);
        }

        @Override
        public OrderAward[] newArray(int size) {
            return new OrderAward[size];
        }
    };


}
