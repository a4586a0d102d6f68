/*
 * Groups the data for one order's detail view: the AgentOrder, the loan aide, the channel manager,
 * the earnings record and a list of progress steps. It is Parcelable. Each nested object is
 * handled by its own Parcelable implementation, and the progress list is rebuilt through
 * OrderProgress.CREATOR.
 */
package com.welnozo.android.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AgentOrderDetail implements Parcelable {

    private AgentOrder order;               //订单信息
    private LoanExpert aide;                //贷款专家
    private ChannelManager channel;         //渠道经理
    private OrderEarning earning;           //收益信息
    private List<OrderProgress> progress;   //订单进度


    public AgentOrderDetail() {
    }

    /**
     * Reads the nested objects in the same order writeToParcel emits them. readParcelable needs
     * each class's loader to find the nested CREATOR, and a member written as null comes back as
     * null.
     */
    protected AgentOrderDetail(Parcel in) {
        order = in.readParcelable(AgentOrder.class.getClassLoader());
        aide = in.readParcelable(LoanExpert.class.getClassLoader());
        channel = in.readParcelable(ChannelManager.class.getClassLoader());
        earning = in.readParcelable(OrderEarning.class.getClassLoader());
        // createTypedArrayList builds a new ArrayList through OrderProgress.CREATOR. A null list
        // written by writeTypedList reads back as null, not as an empty list.
        progress = in.createTypedArrayList(OrderProgress.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name before the object's fields. That name is what
        // lets readParcelable in the constructor pick the matching CREATOR.
        dest.writeParcelable(order, flags);
        dest.writeParcelable(aide, flags);
        dest.writeParcelable(channel, flags);
        dest.writeParcelable(earning, flags);
        dest.writeTypedList(progress);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AgentOrderDetail> CREATOR = new Creator<AgentOrderDetail>() {
        @Override
        public AgentOrderDetail createFromParcel(Parcel in) {
            return new AgentOrderDetail(in);
        }

        @Override
        public AgentOrderDetail[] newArray(int size) {
            return new AgentOrderDetail[size];
        }
    };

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

    public ChannelManager getChannel() {
        return channel;
    }

    public void setChannel(ChannelManager channel) {
        this.channel = channel;
    }
}
