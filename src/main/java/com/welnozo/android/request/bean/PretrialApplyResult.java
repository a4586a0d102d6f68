/*
 * Holds the outcome of a batch pretrial application: how many applications were submitted, how
 * many succeeded, and lists of product ids and inquiry numbers. It is Parcelable so it can be
 * passed between components; CREATOR rebuilds it through the Parcel constructor.
 */
package com.welnozo.android.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 试算申请结果
 */
public class PretrialApplyResult implements Parcelable {

    /**
     * The class does not enforce that success is at most total. For example, total 5 with success
     * 3 leaves 2 applications that were not accepted, provided the data is consistent.
     */
    private int total;//申请总数
    private int success;//申请成功数量
    private List<Long> productIds;//产品id
    private List<String> inquiryNos;


    public PretrialApplyResult() {
    }

    /**
     * Reads total, then success, then the string list, mirroring writeToParcel.
     * createStringArrayList returns null when a null list was written, so inquiryNos keeps its
     * null or non-null state across the trip.
     */
    protected PretrialApplyResult(Parcel in) {
        this.total = in.readInt();
        this.success = in.readInt();
        this.inquiryNos = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.total);
        dest.writeInt(this.success);
        dest.writeStringList(this.inquiryNos);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PretrialApplyResult> CREATOR = new Creator<PretrialApplyResult>() {
        @Override
        public PretrialApplyResult createFromParcel(Parcel source) {
            return new PretrialApplyResult(source);
        }

        @Override
        public PretrialApplyResult[] newArray(int size) {
            return new PretrialApplyResult[size];
        }
    };


    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public List<Long> getProductIds() {
        return productIds;
    }

    public void setProductIds(List<Long> productIds) {
        this.productIds = productIds;
    }

    public List<String> getInquiryNos() {
        return inquiryNos;
    }

    public void setInquiryNos(List<String> inquiryNos) {
        this.inquiryNos = inquiryNos;
    }
}
