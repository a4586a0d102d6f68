/*
 * Parcelable record of an amount reward. It holds the display text, the settlement period type,
 * the reward value as a string and a VIP-only flag. The Parcel constructor and writeToParcel pass
 * these four fields in the same order: three strings and then a byte.
 */
package com.welnozo.android.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 金额奖励
 */

public class ProductAward implements Parcelable {

    private String award;   // 奖励金额显示
    private String settleDateType;  // 奖励金额计算周期
    /**
     * The numeric reward is held as a String, so callers that need arithmetic must parse it and
     * deal with null or unparseable text.
     */
    private String bizRebate;   // 奖励金额，数值
    private boolean vipOnly;    // 是否为vip奖励

    public ProductAward() { }

    protected ProductAward(Parcel in) {
        award = in.readString();
        settleDateType = in.readString();
        bizRebate = in.readString();
        // Any non-zero byte reads as true; writeToParcel emits 1 for true and 0 for false.
        vipOnly = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(award);
        dest.writeString(settleDateType);
        dest.writeString(bizRebate);
        dest.writeByte((byte) (vipOnly ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProductAward> CREATOR = new Creator<ProductAward>() {
        @Override
        public ProductAward createFromParcel(Parcel in) {
            return new ProductAward(in);
        }

        @Override
        public ProductAward[] newArray(int size) {
            return new ProductAward[size];
        }
    };

    public String getAward() {
        return award;
    }

    public void setAward(String award) {
        this.award = award;
    }

    public String getSettleDateType() {
        return settleDateType;
    }

    public void setSettleDateType(String settleDateType) {
        this.settleDateType = settleDateType;
    }

    public String getBizRebate() {
        return bizRebate;
    }

    public void setBizRebate(String bizRebate) {
        this.bizRebate = bizRebate;
    }

    public boolean isVipOnly() {
        return vipOnly;
    }

    public void setVipOnly(boolean vipOnly) {
        this.vipOnly = vipOnly;
    }
}
