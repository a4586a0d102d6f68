/*
 * Parcelable record of one step in a loan's progress: status code, creation time, hint, name, loan
 * amount as text and the step's remark list. The Parcel constructor reads the five scalar fields
 * and then the remark list, in the same order writeToParcel writes them. CREATOR hands that
 * constructor to the framework.
 */
package com.welnozo.android.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 贷款进度
 */
public class OrderProgress implements Parcelable {

    /**
     * 状态
     */
    private int status;
    /**
     * 进度创建时间
     */
    private String createTimeStr;
    /**
     * 进度提示内容
     */
    private String progressHint;
    /**
     * progressName	String
     */
    private String progressName;
    /**
     * 融资金额 String
     */
    private String loanAmountStr;
    /**
     * 进度备注列表
     */

    private List<OrderDetailRemark> remarks;

    public OrderProgress() {

    }

    /**
     * Restores a progress step from a Parcel written by writeToParcel; the types and order of
     * reads must match the writes exactly.
     */
    protected OrderProgress(Parcel in) {
        status = in.readInt();
        createTimeStr = in.readString();
        progressHint = in.readString();
        progressName = in.readString();
        loanAmountStr = in.readString();
        // Each remark is rebuilt with OrderDetailRemark.CREATOR because writeTypedList stores no
        // class names; a list written as null comes back as null.
        remarks = in.createTypedArrayList(OrderDetailRemark.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
        dest.writeString(createTimeStr);
        dest.writeString(progressHint);
        dest.writeString(progressName);
        dest.writeString(loanAmountStr);
        // Writes the remark count and each remark's own data, so OrderDetailRemark must itself be
        // Parcelable.
        dest.writeTypedList(remarks);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public String getProgressHint() {
        return progressHint;
    }

    public void setProgressHint(String progressHint) {
        this.progressHint = progressHint;
    }

    public String getLoanAmountStr() {
        return loanAmountStr;
    }

    public void setLoanAmountStr(String loanAmountStr) {
        this.loanAmountStr = loanAmountStr;
    }

    /**
     * Returns the stored list itself, so edits through it change this progress step.
     */
    public List<OrderDetailRemark> getRemarks() {
        return remarks;
    }

    public void setRemarks(List<OrderDetailRemark> remarks) {
        this.remarks = remarks;
    }


    public String getProgressName() {
        return progressName;
    }

    public void setProgressName(String progressName) {
        this.progressName = progressName;
    }

    public static final Creator<OrderProgress> CREATOR = new Creator<OrderProgress>() {
        @Override
        public OrderProgress createFromParcel(Parcel in) {
            return new OrderProgress(in);
        }

        @Override
        public OrderProgress[] newArray(int size) {
            return new OrderProgress[size];
        }
    };
}
