/*
 * Carries a past customer's name, ID number and two ID-card image references, and can be passed
 * between Android components as a Parcelable. The Parcel constructor and writeToParcel handle the
 * four strings in the same order, custName first, so the two must change together. getPinyin gives
 * the inherited PinyinModel a key derived from custName.
 */
package com.welnozo.android.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.welnozo.android.function.business.common.pinyinsort.PinyinModel;
import com.welnozo.android.function.business.common.pinyinsort.PinyinUtils;

public class HistoricalUser extends PinyinModel implements Parcelable {
    private String custName;
    private String idCardNo;
    private String idCardFrontImg;
    private String idCardVersonImg;

    /**
     * This is the only constructor. It reads the four strings in the order writeToParcel writes
     * them, and a string written as null comes back as null.
     */
    protected HistoricalUser(Parcel in) {
        custName = in.readString();
        idCardNo = in.readString();
        idCardFrontImg = in.readString();
        idCardVersonImg = in.readString();
    }

    public static final Creator<HistoricalUser> CREATOR = new Creator<HistoricalUser>() {
        @Override
        public HistoricalUser createFromParcel(Parcel in) {
            return new HistoricalUser(in);
        }

        @Override
        public HistoricalUser[] newArray(int size) {
            return new HistoricalUser[size];
        }
    };

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getIdCardFrontImg() {
        return idCardFrontImg;
    }

    public void setIdCardFrontImg(String idCardFrontImg) {
        this.idCardFrontImg = idCardFrontImg;
    }

    public String getIdCardVersonImg() {
        return idCardVersonImg;
    }

    public void setIdCardVersonImg(String idCardVersonImg) {
        this.idCardVersonImg = idCardVersonImg;
    }

    @Override
    public String getPinyin() {
        // The key is derived from custName on each call, so it follows setCustName with no
        // separate field to keep in sync.
        return PinyinUtils.getFirstPinyin(custName);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(custName);
        dest.writeString(idCardNo);
        dest.writeString(idCardFrontImg);
        dest.writeString(idCardVersonImg);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
