/*
 * Holds a name and a remark, and flattens them into a Parcel as two strings with the name first,
 * so the object can pass through an Intent or Bundle.
 */
package com.welnozo.android.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LoanMaterial implements Parcelable {
    private String name;
    private String remark;

    public LoanMaterial() {
    }

    /**
     * Reads name and then remark, the same order writeToParcel uses. Any new field must be added
     * at the same position on both sides.
     */
    protected LoanMaterial(Parcel in) {
        name = in.readString();
        remark = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(remark);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds LoanMaterial objects through this field, which it finds by name; newArray
     * gives an array of the given size filled with nulls.
     */
    public static final Creator<LoanMaterial> CREATOR = new Creator<LoanMaterial>() {
        @Override
        public LoanMaterial createFromParcel(Parcel in) {
            return new LoanMaterial(in);
        }

        @Override
        public LoanMaterial[] newArray(int size) {
            return new LoanMaterial[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
