/*
 * Identity record: a name, an ID card number and two image references for the card, passed as a
 * Parcelable. Four strings are written in a fixed order and the protected constructor reads them
 * back in that same order; CREATOR exposes that constructor to Parcel readers.
 */
package com.welnozo.android.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Identity implements Parcelable {
    private String name;
    private String idCardNo;
    private String idCardFrontImg;
    private String idCardVersonImg;

    public Identity() {
    }

    /**
     * Must read name, idCardNo, idCardFrontImg, idCardVersonImg in this order; all four are
     * strings, so a mismatch would not fail but would, for example, put the card number in the
     * name field.
     */
    protected Identity(Parcel in) {
        name = in.readString();
        idCardNo = in.readString();
        idCardFrontImg = in.readString();
        idCardVersonImg = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(idCardNo);
        dest.writeString(idCardFrontImg);
        dest.writeString(idCardVersonImg);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Identity> CREATOR = new Creator<Identity>() {
        @Override
        public Identity createFromParcel(Parcel in) {
            return new Identity(in);
        }

        @Override
        public Identity[] newArray(int size) {
            return new Identity[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
}
