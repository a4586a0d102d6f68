/*
 * Pairs an EaseMobAccount with a Consult and flattens both into a Parcel. Each nested object
 * writes its class name and then its own contents. The constructor restores them in the same
 * order, agent first and consult second.
 */
package com.welnozo.android.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ConsultInfo implements Parcelable {

    private EaseMobAccount agent;
    private Consult consult;

    public ConsultInfo(){}

    protected ConsultInfo(Parcel in) {
        // readParcelable needs a class loader that can load the nested class; a null written by
        // writeParcelable comes back as null.
        agent = in.readParcelable(EaseMobAccount.class.getClassLoader());
        consult = in.readParcelable(Consult.class.getClassLoader());
    }

    public static final Creator<ConsultInfo> CREATOR = new Creator<ConsultInfo>() {
        @Override
        public ConsultInfo createFromParcel(Parcel in) {
            return new ConsultInfo(in);
        }

        @Override
        public ConsultInfo[] newArray(int size) {
            return new ConsultInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags are passed through unchanged, so the nested objects get the same write context.
        dest.writeParcelable(agent, flags);
        dest.writeParcelable(consult, flags);
    }

    public EaseMobAccount getAgent() {
        return agent;
    }

    public void setAgent(EaseMobAccount agent) {
        this.agent = agent;
    }

    public Consult getConsult() {
        return consult;
    }

    public void setConsult(Consult consult) {
        this.consult = consult;
    }

}
