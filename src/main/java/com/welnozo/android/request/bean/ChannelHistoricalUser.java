/*
 * Carries one historical user of a channel: mobile, name, pinyin, cover, role name and role code.
 * It extends PinyinModel and implements Parcelable by hand, writing its six fields in a fixed
 * order and reading them back in the same order through the protected constructor, which CREATOR
 * calls.
 */
package com.welnozo.android.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.welnozo.android.function.business.common.pinyinsort.PinyinModel;

/**
 * A past user of the channel, handed back to the form screens as the Parcelable extra "user"
 * (they read it with getParcelableExtra).
 */
public class ChannelHistoricalUser extends PinyinModel implements Parcelable {
    private String mobile;
    private String name;
    private String pinyin;
    private String cover;
    private String roleName;
    private int role;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    /**
     * For building instances field by field; every string starts null and role starts at 0.
     */
    public ChannelHistoricalUser() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: five strings, then one int. Adding or
     * reordering a field in one method without the other shifts every later read and corrupts the
     * object.
     */
    protected ChannelHistoricalUser(Parcel in) {
        mobile = in.readString();
        name = in.readString();
        pinyin = in.readString();
        cover = in.readString();
        roleName = in.readString();
        role = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mobile);
        dest.writeString(name);
        dest.writeString(pinyin);
        dest.writeString(cover);
        dest.writeString(roleName);
        dest.writeInt(role);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ChannelHistoricalUser> CREATOR = new Creator<ChannelHistoricalUser>() {
        @Override
        public ChannelHistoricalUser createFromParcel(Parcel in) {
            return new ChannelHistoricalUser(in);
        }

        @Override
        public ChannelHistoricalUser[] newArray(int size) {
            return new ChannelHistoricalUser[size];
        }
    };
}
