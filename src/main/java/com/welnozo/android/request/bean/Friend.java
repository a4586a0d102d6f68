/*
 * Holds one agent contact record that can be filled from JSON and passed between Android
 * components as a Parcelable. Both JSON libraries fill the fields by name. The Parcel constructor
 * and writeToParcel copy the same ten fields in one fixed order. getPinyin gives the inherited
 * PinyinModel a key derived from name. Reading and writing must stay in step: adding, removing or
 * reordering a field in only one of them shifts every later value.
 */
package com.welnozo.android.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;
import com.welnozo.android.function.business.common.pinyinsort.PinyinModel;
import com.welnozo.android.function.business.common.pinyinsort.PinyinUtils;

public class Friend extends PinyinModel implements Parcelable {

    private String name;
    private String mobile;
    /** 经纪人头像 */
    private String cover;
    /** 经纪人uid */
    private String agentUid;
    /** 门徒数量 */
    private int pupils;
    /** 放款单数量 */
    private int orders;
    /** 经纪人环信用户名 */
    private String easeMobUserName;
    /** 经纪人添加为好友日期 */
    private String createTimeStr;
    /**
     * new is a Java keyword, so the JSON key "new" is mapped onto newJoin for both Gson and
     * fastjson; dropping either annotation leaves the flag false when that parser reads the data.
     */
    @SerializedName("new") @JSONField(name = "new") private boolean newJoin;
    private boolean tutor;

    /**
     * Reads the fields in exactly the order writeToParcel writes them: six strings and ints first,
     * then the two flags.
     */
    protected Friend(Parcel in) {
        name = in.readString();
        mobile = in.readString();
        cover = in.readString();
        agentUid = in.readString();
        pupils = in.readInt();
        orders = in.readInt();
        easeMobUserName = in.readString();
        createTimeStr = in.readString();
        // Each boolean travels as one byte; any nonzero byte reads as true, which matches the 1 or
        // 0 written by writeToParcel.
        newJoin = in.readByte() != 0;
        tutor = in.readByte() != 0;
    }

    /**
     * The framework uses this to rebuild Friend objects and arrays from a Parcel; it relies on the
     * protected Parcel constructor.
     */
    public static final Creator<Friend> CREATOR = new Creator<Friend>() {
        @Override
        public Friend createFromParcel(Parcel in) {
            return new Friend(in);
        }

        @Override
        public Friend[] newArray(int size) {
            return new Friend[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getAgentUid() {
        return agentUid;
    }

    public void setAgentUid(String agentUid) {
        this.agentUid = agentUid;
    }

    public int getPupils() {
        return pupils;
    }

    public void setPupils(int pupils) {
        this.pupils = pupils;
    }

    public int getOrders() {
        return orders;
    }

    public void setOrders(int orders) {
        this.orders = orders;
    }

    public String getEaseMobUserName() {
        return easeMobUserName;
    }

    public void setEaseMobUserName(String easeMobUserName) {
        this.easeMobUserName = easeMobUserName;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public boolean isNewJoin() {
        return newJoin;
    }

    public void setNewJoin(boolean newJoin) {
        this.newJoin = newJoin;
    }

    public boolean isTutor() {
        return tutor;
    }

    public void setTutor(boolean tutor) {
        this.tutor = tutor;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public String getPinyin() {
        // The key is computed from name on each call rather than stored, so it follows setName
        // without extra bookkeeping.
        return PinyinUtils.getFirstPinyin(name);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(mobile);
        dest.writeString(cover);
        dest.writeString(agentUid);
        dest.writeInt(pupils);
        dest.writeInt(orders);
        dest.writeString(easeMobUserName);
        dest.writeString(createTimeStr);
        // true is written as byte 1 and false as 0, newJoin before tutor.
        dest.writeByte((byte) (newJoin ? 1 : 0));
        dest.writeByte((byte) (tutor ? 1 : 0));
    }
}
