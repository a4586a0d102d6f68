/*
 * Pairs a LoanProduct with a ChannelManager and makes the pair Parcelable. Each half is handled by
 * its own Parcelable implementation.
 */
package com.welnozo.android.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BatchPretrialProduct implements Parcelable{

    private LoanProduct product;
    private ChannelManager manager;

    public BatchPretrialProduct() {
    }

    /**
     * Reads the product before the manager, in the order writeToParcel writes them. Each
     * readParcelable uses that class's loader to find its CREATOR, and a member written as null
     * comes back as null.
     */
    protected BatchPretrialProduct(Parcel in) {
        product = in.readParcelable(LoanProduct.class.getClassLoader());
        manager = in.readParcelable(ChannelManager.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(product, flags);
        dest.writeParcelable(manager, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BatchPretrialProduct> CREATOR = new Creator<BatchPretrialProduct>() {
        @Override
        public BatchPretrialProduct createFromParcel(Parcel in) {
            return new BatchPretrialProduct(in);
        }

        @Override
        public BatchPretrialProduct[] newArray(int size) {
            return new BatchPretrialProduct[size];
        }
    };

    public LoanProduct getProduct() {
        return product;
    }

    public void setProduct(LoanProduct product) {
        this.product = product;
    }

    public ChannelManager getManager() {
        return manager;
    }

    public void setManager(ChannelManager manager) {
        this.manager = manager;
    }
}
