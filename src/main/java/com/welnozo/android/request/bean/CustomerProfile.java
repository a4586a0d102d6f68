/*
 * Represents a customer profile that PinyinModel can order by pinyin and that can be sent through
 * a Parcel. getPinyin computes its key from name on each call instead of storing it. The Parcel
 * format covers the five fields declared here, written and read in the same order.
 */
package com.welnozo.android.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.welnozo.android.function.business.common.pinyinsort.PinyinModel;
import com.welnozo.android.function.business.common.pinyinsort.PinyinUtils;

public class CustomerProfile extends PinyinModel implements Parcelable {

    /**
     * Written with writeLong and read with readLong; if it is never set, it round-trips as 0.
     */
    private long profilesId;
    private String name;
    private String idCardNo;
    private String agentName;
    private String agentMobile;

    public CustomerProfile(){}

    /**
     * Must read in the same order writeToParcel writes: profilesId, name, idCardNo, agentName,
     * agentMobile.
     */
    protected CustomerProfile(Parcel in) {
        profilesId = in.readLong();
        name = in.readString();
        idCardNo = in.readString();
        agentName = in.readString();
        agentMobile = in.readString();
    }

    /**
     * Appends 8 bytes for the long and then the four strings, each of which may be null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(profilesId);
        dest.writeString(name);
        dest.writeString(idCardNo);
        dest.writeString(agentName);
        dest.writeString(agentMobile);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CustomerProfile> CREATOR = new Creator<CustomerProfile>() {
        @Override
        public CustomerProfile createFromParcel(Parcel in) {
            return new CustomerProfile(in);
        }

        @Override
        public CustomerProfile[] newArray(int size) {
            return new CustomerProfile[size];
        }
    };

    public long getProfilesId() {
        return profilesId;
    }

    public void setProfilesId(long profilesId) {
        this.profilesId = profilesId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    /**
     * Computed from name through PinyinUtils.getFirstPinyin on every call, so a setName call
     * changes the sort key at once; the result for a null name depends on PinyinUtils.
     */
    @Override
    public String getPinyin() {
        return PinyinUtils.getFirstPinyin(name);
    }

    public String getAgentMobile() {
        return agentMobile;
    }

    public void setAgentMobile(String agentMobile) {
        this.agentMobile = agentMobile;
    }
}
