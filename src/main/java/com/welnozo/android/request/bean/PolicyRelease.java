/*
 * Carries one policy-release entry (id, release number, notes and date string) and lets Android
 * pass it between components as a Parcelable. writeToParcel and the Parcel constructor move the
 * four fields in the same order: the long first, then the three strings. CREATOR is the hook the
 * platform calls to rebuild instances from that stream.
 */
package com.welnozo.android.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 政策发布
 */
public class PolicyRelease implements Parcelable {
    private long elementId;//id
    private String releaseNo;//版本号
    private String updateContent;//版本说明
    private String createTimeStr;//发布日期

    public PolicyRelease() {
    }


    /**
     * The reads must follow exactly the order writeToParcel writes, because a Parcel stores no
     * field names. Swapping the two middle reads would not fail; releaseNo would silently receive
     * the update notes.
     */
    protected PolicyRelease(Parcel in) {
        this.elementId = in.readLong();
        this.releaseNo = in.readString();
        this.updateContent = in.readString();
        this.createTimeStr = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.elementId);
        dest.writeString(this.releaseNo);
        dest.writeString(this.updateContent);
        dest.writeString(this.createTimeStr);
    }

    /**
     * Returns 0 because no field written is a file descriptor, so no special content flag applies.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PolicyRelease> CREATOR = new Creator<PolicyRelease>() {
        @Override
        public PolicyRelease createFromParcel(Parcel source) {
            return new PolicyRelease(source);
        }

        @Override
        public PolicyRelease[] newArray(int size) {
            return new PolicyRelease[size];
        }
    };

    public long getElementId() {
        return elementId;
    }

    public void setElementId(long elementId) {
        this.elementId = elementId;
    }

    public String getReleaseNo() {
        return releaseNo;
    }

    public void setReleaseNo(String releaseNo) {
        this.releaseNo = releaseNo;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }
}
