/*
 * Parcelable, cloneable tag node whose children are tags of the same type, so a whole tag tree is
 * parcelled recursively. Besides ids, display strings and int kind codes, it carries two double
 * limits, an int range, a selected flag and a conditionType string. equals and hashCode both
 * depend only on pTagId and tagId, so tags with the same id pair act as one key in hash sets and
 * maps.
 */
package com.welnozo.android.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Tag implements Parcelable, Cloneable{

    private int tagId;

    private int pTagId;

    private String tagName;

    private String tagColor;

    private String tagIcon;

    private List<Tag> children;

    private int tagKind;

    private int tagType;

    private int selectType;

    private double limitgt;

    private double limitlt;

    private String unit;

    /**
     * The defaults here (selected false, conditionType "TAG", rangelt 100, rangegt 0) hold only
     * for the no-arg constructor. The Parcel constructor replaces all four with the values read,
     * because initializers run before the constructor body.
     */
    private boolean selected = false;

    private String conditionType = "TAG";

    private String rangeName;

    private int rangelt = 100;
    private int rangegt = 0;

    public Tag(){
    }

    protected Tag(Parcel in) {
        tagId = in.readInt();
        pTagId = in.readInt();
        tagName = in.readString();
        tagColor = in.readString();
        tagIcon = in.readString();
        // Children are rebuilt recursively through this class's own CREATOR, so each child's full
        // data, including its own children, is nested inside the parent's. A null list comes back
        // as null.
        children = in.createTypedArrayList(CREATOR);
        tagKind = in.readInt();
        tagType = in.readInt();
        selectType = in.readInt();
        limitgt = in.readDouble();
        limitlt = in.readDouble();
        unit = in.readString();
        // The boolean travels as one byte: 1 for true, 0 for false. Any non-zero byte reads back
        // as true.
        selected = in.readByte() != 0;
        conditionType = in.readString();
        rangeName = in.readString();
        rangelt = in.readInt();
        rangegt = in.readInt();
    }

    public static final Creator<Tag> CREATOR = new Creator<Tag>() {
        @Override
        public Tag createFromParcel(Parcel in) {
            return new Tag(in);
        }

        @Override
        public Tag[] newArray(int size) {
            return new Tag[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(tagId);
        dest.writeInt(pTagId);
        dest.writeString(tagName);
        dest.writeString(tagColor);
        dest.writeString(tagIcon);
        dest.writeTypedList(children);
        dest.writeInt(tagKind);
        dest.writeInt(tagType);
        dest.writeInt(selectType);
        dest.writeDouble(limitgt);
        dest.writeDouble(limitlt);
        dest.writeString(unit);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeString(conditionType);
        dest.writeString(rangeName);
        dest.writeInt(rangelt);
        dest.writeInt(rangegt);
    }

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public int getPTagId() {
        return pTagId;
    }

    public void setPTagId(int pTagId) {
        this.pTagId = pTagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getTagIcon() {
        return tagIcon;
    }

    public void setTagIcon(String tagIcon) {
        this.tagIcon = tagIcon;
    }

    public String getTagColor() {
        return tagColor;
    }

    public void setTagColor(String tagColor) {
        this.tagColor = tagColor;
    }

    public List<Tag> getChildren() {
        return children;
    }

    public void setChildren(List<Tag> children) {
        this.children = children;
    }

    /**
     * This lower-case pair reads and writes the same pTagId field as getPTagId and setPTagId.
     */
    public int getpTagId() {
        return pTagId;
    }

    public void setpTagId(int pTagId) {
        this.pTagId = pTagId;
    }

    public int getTagKind() {
        return tagKind;
    }

    public void setTagKind(int tagKind) {
        this.tagKind = tagKind;
    }

    public int getTagType() {
        return tagType;
    }

    public void setTagType(int tagType) {
        this.tagType = tagType;
    }

    public int getSelectType() {
        return selectType;
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }

    public double getLimitgt() {
        return limitgt;
    }

    public void setLimitgt(double limitgt) {
        this.limitgt = limitgt;
    }

    public double getLimitlt() {
        return limitlt;
    }

    public void setLimitlt(double limitlt) {
        this.limitlt = limitlt;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getConditionType() {
        return conditionType;
    }

    public void setConditionType(String conditionType) {
        this.conditionType = conditionType;
    }

    public int getRangelt() {
        return rangelt;
    }

    public void setRangelt(int rangelt) {
        this.rangelt = rangelt;
    }

    public int getRangegt() {
        return rangegt;
    }

    public void setRangegt(int rangegt) {
        this.rangegt = rangegt;
    }

    public String getRangeName() {
        return rangeName;
    }

    public void setRangeName(String rangeName) {
        this.rangeName = rangeName;
    }

    @Override
    public int hashCode() {
        // Hashes the string "pTagId-tagId"; for example, parent 3 and id 12 give "3-12". The dash
        // keeps parent 31 with id 2 ("31-2") apart from parent 3 with id 12. Equal tags always
        // build the same string and so get the same hash.
        return (pTagId + "-" + tagId).hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if(obj instanceof Tag){
            Tag tag = (Tag)obj;
            // Only the two ids are compared. A selected and an unselected copy of the same tag are
            // equal, even if their names or children differ.
            if(tag.getPTagId() == pTagId && tag.getTagId() == tagId){
                return true;
            }
        }
        return false;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone makes a shallow copy. Primitives and string references are copied, but the
        // clone shares the same children list object with the original.
        return super.clone();
    }
}
