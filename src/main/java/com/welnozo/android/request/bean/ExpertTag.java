/*
 * Carries a tag's name and two color strings, and parcels them as three strings in declaration
 * order.
 */
package com.welnozo.android.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ExpertTag implements Parcelable {
    private String tagName;
    private String tagColor;
    private String titleColor;

    /**
     * Lets callers build a tag through setters, with every field starting as null.
     */
    public ExpertTag() {
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    /**
     * Colors are stored as raw strings, and nothing here parses or checks them, so callers receive
     * malformed or null values unchanged.
     */
    public String getTagColor() {
        return tagColor;
    }

    public void setTagColor(String tagColor) {
        this.tagColor = tagColor;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tagName);
        dest.writeString(this.tagColor);
        dest.writeString(this.titleColor);
    }

    /**
     * Reads tagName, tagColor and titleColor in the order writeToParcel writes them; reordering
     * either side would swap the values.
     */
    protected ExpertTag(Parcel in) {
        this.tagName = in.readString();
        this.tagColor = in.readString();
        this.titleColor = in.readString();
    }

    public static final Parcelable.Creator<ExpertTag> CREATOR = new Parcelable.Creator<ExpertTag>() {
        @Override
        public ExpertTag createFromParcel(Parcel source) {
            return new ExpertTag(source);
        }

        @Override
        public ExpertTag[] newArray(int size) {
            return new ExpertTag[size];
        }
    };
}
