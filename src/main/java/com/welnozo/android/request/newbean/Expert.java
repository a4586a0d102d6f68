/*
 * Parcelable contact record with uid, cover, name, post, company and city as Strings, a nullable
 * Integer grade, a nullable Boolean friend flag and a list of tag strings. writeToParcel and the
 * Parcel constructor form a matched pair that must keep the same field order. CREATOR is the hook
 * Android uses to rebuild an instance, or an array of them, from a Parcel. The no-argument
 * constructor plus setters build instances by hand, and the accessors copy nothing, so getTags
 * returns the stored list itself.
 */
package com.welnozo.android.request.newbean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * An expert of the contacts lists (RelationCircleFragment, ExpertListActivity, SearchExpertActivity)
 * and of a product's detail (ProductDetail, which writes it to a Parcel).
 */
public class Expert implements Parcelable {
    private String uid;
    private String cover;
    private String name;
    private String post;
    private String company;
    private String city;
    private Integer grade;
    private Boolean isFriend;
    private List<String> tags;

    public Expert() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A field reordered or added on
     * only one side shifts every later read onto the wrong value.
     */
    protected Expert(Parcel in) {
        uid = in.readString();
        cover = in.readString();
        name = in.readString();
        post = in.readString();
        company = in.readString();
        city = in.readString();
        // readValue with the boxed type's class loader matches writeValue, which records a type
        // tag, so a null grade or friend flag comes back as null rather than 0 or false.
        grade = (Integer) in.readValue(Integer.class.getClassLoader());
        isFriend = (Boolean) in.readValue(Boolean.class.getClassLoader());
        tags = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(cover);
        dest.writeString(name);
        dest.writeString(post);
        dest.writeString(company);
        dest.writeString(city);
        dest.writeValue(grade);
        dest.writeValue(isFriend);
        dest.writeStringList(tags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Expert> CREATOR = new Creator<Expert>() {
        @Override
        public Expert createFromParcel(Parcel in) {
            return new Expert(in);
        }

        @Override
        public Expert[] newArray(int size) {
            return new Expert[size];
        }
    };

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public Integer getGrade() {
        return grade;
    }

    public void setGrade(Integer grade) {
        this.grade = grade;
    }

    /**
     * Returns the boxed Boolean, which is null when the flag was never set; unboxing that into a
     * boolean throws NullPointerException.
     */
    public Boolean isFriend() {
        return isFriend;
    }

    public void setFriend(Boolean friend) {
        isFriend = friend;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}
