/*
 * Holds one expert's profile strings, two boolean flags and a list of ExpertTag items, and
 * flattens them into a Parcel so the whole object can travel in an Intent or Bundle. writeToParcel
 * and the protected constructor must walk the same twelve fields in the same order. The tag list
 * goes through ExpertTag's own CREATOR, so ExpertTag has to remain Parcelable for this class to
 * compile.
 */
package com.welnozo.android.request.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class LoanExpert implements Parcelable {
    private String easeMobUserName;
    private boolean favorite;
    private String name;
    private String cityName;
    private String signature;
    private String exp;
    private String postDesc;
    private String cover;
    private List<ExpertTag> tags;
    private String mobile;
    private boolean dimission;
    private String regionName;

    public LoanExpert() {
    }

    protected LoanExpert(Parcel in) {
        easeMobUserName = in.readString();
        // The flag is read back from a byte: 1 gives true and 0 gives false. Because the test is
        // != 0, any non-zero byte would also read as true.
        favorite = in.readByte() != 0;
        name = in.readString();
        cityName = in.readString();
        signature = in.readString();
        exp = in.readString();
        postDesc = in.readString();
        cover = in.readString();
        // Builds a new list by calling ExpertTag.CREATOR once per element. A list that was written
        // as null comes back as null, not as an empty list.
        tags = in.createTypedArrayList(ExpertTag.CREATOR);
        mobile = in.readString();
        // Uses the same byte encoding as favorite and sits after mobile on both the read and write
        // sides.
        dimission = in.readByte() != 0;
        regionName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(easeMobUserName);
        // true is stored as byte 1 and false as 0, the two values the constructor's != 0 test
        // expects.
        dest.writeByte((byte) (favorite ? 1 : 0));
        dest.writeString(name);
        dest.writeString(cityName);
        dest.writeString(signature);
        dest.writeString(exp);
        dest.writeString(postDesc);
        dest.writeString(cover);
        // Writes the element count and then each tag. This must stay between cover and mobile to
        // match where the constructor reads the list.
        dest.writeTypedList(tags);
        dest.writeString(mobile);
        dest.writeByte((byte) (dimission ? 1 : 0));
        dest.writeString(regionName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LoanExpert> CREATOR = new Creator<LoanExpert>() {
        @Override
        public LoanExpert createFromParcel(Parcel in) {
            return new LoanExpert(in);
        }

        @Override
        public LoanExpert[] newArray(int size) {
            return new LoanExpert[size];
        }
    };

    public String getEaseMobUserName() {
        return easeMobUserName;
    }

    public void setEaseMobUserName(String easeMobUserName) {
        this.easeMobUserName = easeMobUserName;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getExp() {
        return exp;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    public String getPostDesc() {
        return postDesc;
    }

    public void setPostDesc(String postDesc) {
        this.postDesc = postDesc;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public List<ExpertTag> getTags() {
        return tags;
    }

    public void setTags(List<ExpertTag> tags) {
        this.tags = tags;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public boolean isDimission() {
        return dimission;
    }

    public void setDimission(boolean dimission) {
        this.dimission = dimission;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }
}
