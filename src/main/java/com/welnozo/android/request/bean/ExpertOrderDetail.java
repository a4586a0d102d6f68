/*
 * Bundles an ExpertOrder, an OrderServiceCharge and a list of OrderProgress entries, so one parcel
 * carries a whole order view. The order and the charge go through writeParcelable and
 * readParcelable, and the list goes through OrderProgress.CREATOR, all in the same three-step
 * order.
 */
package com.welnozo.android.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ExpertOrderDetail implements Parcelable {
    private ExpertOrder order;
    private OrderServiceCharge serviceCharge;
    private List<OrderProgress> progress;

    public ExpertOrderDetail() {
    }

    public ExpertOrder getOrder() {
        return order;
    }

    public void setOrder(ExpertOrder order) {
        this.order = order;
    }

    public OrderServiceCharge getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(OrderServiceCharge serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public List<OrderProgress> getProgress() {
        return progress;
    }

    public void setProgress(List<OrderProgress> progress) {
        this.progress = progress;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the object's class name before its contents, so the read side
        // must pass a class loader that can find that class.
        dest.writeParcelable(this.order, flags);
        dest.writeParcelable(this.serviceCharge, flags);
        dest.writeTypedList(this.progress);
    }

    protected ExpertOrderDetail(Parcel in) {
        // Uses each class's own loader, so readParcelable can resolve the recorded class name and
        // reach that class's CREATOR.
        this.order = in.readParcelable(ExpertOrder.class.getClassLoader());
        this.serviceCharge = in.readParcelable(OrderServiceCharge.class.getClassLoader());
        this.progress = in.createTypedArrayList(OrderProgress.CREATOR);
    }

    public static final Parcelable.Creator<ExpertOrderDetail> CREATOR = new Parcelable.Creator<ExpertOrderDetail>() {
        @Override
        public ExpertOrderDetail createFromParcel(Parcel source) {
            return new ExpertOrderDetail(source);
        }

        @Override
        public ExpertOrderDetail[] newArray(int size) {
            return new ExpertOrderDetail[size];
        }
    };
}
