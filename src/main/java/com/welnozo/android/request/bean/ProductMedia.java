/*
 * Parcelable type with no fields: the parcel constructor reads nothing and writeToParcel writes
 * nothing.
 */
package com.welnozo.android.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductMedia implements Parcelable {
    public ProductMedia() {
    }

    protected ProductMedia(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProductMedia> CREATOR = new Creator<ProductMedia>() {
        @Override
        public ProductMedia createFromParcel(Parcel in) {
            return new ProductMedia(in);
        }

        // Lets Android allocate correctly typed arrays when unparcelling arrays of this type.
        @Override
        public ProductMedia[] newArray(int size) {
            return new ProductMedia[size];
        }
    };
}
