/*
 * Bundles what is shown for one team order (the order itself, its aide, channel manager, earnings
 * and progress list) and makes the bundle Parcelable. writeToParcel writes the four nested objects
 * and then the list. The Parcel constructor reads them back in the same sequence through each
 * type's class loader and CREATOR. The public no-argument constructor serves code that builds the
 * object and fills it through setters.
 */
package com.welnozo.android.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TeamOrderDetail implements Parcelable {

    /**
     * order : {}
     * aide : {}
     * channel : {}
     * earning : {}
     * progress : []
     */

    private AgentOrder order;
    private LoanExpert aide;
    private ChannelManager channel;
    private OrderEarning earning;
    private List<OrderProgress> progress;

    /**
     * Leaves every field null, so each getter returns null until its matching setter runs.
     */
    public TeamOrderDetail() {
    }

    protected TeamOrderDetail(Parcel in) {
        // readParcelable needs a class loader that can find the nested type, so each read passes
        // the loader of the class it expects. These four reads must stay in the order of the four
        // writeParcelable calls.
        order = in.readParcelable(AgentOrder.class.getClassLoader());
        aide = in.readParcelable(LoanExpert.class.getClassLoader());
        channel = in.readParcelable(ChannelManager.class.getClassLoader());
        earning = in.readParcelable(OrderEarning.class.getClassLoader());
        progress = in.createTypedArrayList(OrderProgress.CREATOR);
    }

    public static final Creator<TeamOrderDetail> CREATOR = new Creator<TeamOrderDetail>() {
        @Override
        public TeamOrderDetail createFromParcel(Parcel in) {
            return new TeamOrderDetail(in);
        }

        @Override
        public TeamOrderDetail[] newArray(int size) {
            return new TeamOrderDetail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records each object's class name before its fields, which lets
        // readParcelable pick the right creator. A null member is written as a null marker and
        // read back as null.
        dest.writeParcelable(order, flags);
        dest.writeParcelable(aide, flags);
        dest.writeParcelable(channel, flags);
        dest.writeParcelable(earning, flags);
        // Paired with createTypedArrayList(OrderProgress.CREATOR) in the Parcel constructor, so
        // the list must stay last on both sides.
        dest.writeTypedList(progress);
    }

    public ChannelManager getChannel() {
        return channel;
    }

    public void setChannel(ChannelManager channel) {
        this.channel = channel;
    }

    public AgentOrder getOrder() {
        return order;
    }

    public void setOrder(AgentOrder order) {
        this.order = order;
    }

    public LoanExpert getAide() {
        return aide;
    }

    public void setAide(LoanExpert aide) {
        this.aide = aide;
    }


    public OrderEarning getEarning() {
        return earning;
    }

    public void setEarning(OrderEarning earning) {
        this.earning = earning;
    }

    public List<OrderProgress> getProgress() {
        return progress;
    }

    public void setProgress(List<OrderProgress> progress) {
        this.progress = progress;
    }


}
