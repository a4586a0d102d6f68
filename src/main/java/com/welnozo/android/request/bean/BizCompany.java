/*
 * Identifies a company branch by a long id and a name. It is Parcelable so it can go into a
 * Bundle.
 */
package com.welnozo.android.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BizCompany implements Parcelable {

    private long bizId;//公司id
    private String company;//分公司

    public BizCompany() {
    }

    /**
     * Reads the id as a long and then the name, in the order writeToParcel writes them. If the two
     * methods used different widths for the id, the name read after it would be misaligned.
     */
    protected BizCompany(Parcel in) {
        bizId = in.readLong();
        company = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(bizId);
        dest.writeString(company);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BizCompany> CREATOR = new Creator<BizCompany>() {
        @Override
        public BizCompany createFromParcel(Parcel in) {
            return new BizCompany(in);
        }

        @Override
        public BizCompany[] newArray(int size) {
            return new BizCompany[size];
        }
    };

    public long getBizId() {
        return bizId;
    }

    public void setBizId(long bizId) {
        this.bizId = bizId;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }
}
