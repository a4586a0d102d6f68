/*
 * Parcelable model of one vision-questionnaire item. It holds vision metadata (id, name, hint,
 * type, limit), option metadata (product id, id, required flag, option ids, PretrialOption list)
 * and a generic type/name/value node with child PretrialVision items. Because children are
 * PretrialVision themselves, items form a tree, and parceling walks it depth-first through
 * writeToParcel and CREATOR.
 */
package com.welnozo.android.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PretrialVision implements Parcelable {
    // vision info
    private long visionId;
    private String visionName;
    private String visionHint;
    /**
     * visionType is a primitive int, while type below is a separate nullable Integer. The two are
     * stored and parceled independently.
     */
    private int visionType;
    private int visionLimit;

    // vision option info
    private long productId;
    private long id;
    private boolean required;
    private String textOptionIds;
    /**
     * Declared as List, but after unparceling it is the ArrayList built by createTypedArrayList.
     */
    private List<PretrialOption> options;

    /**
     * Boxed, so null means "no type". writeToParcel writes a presence byte in front of it.
     */
    private Integer type;
    private String name;
    private String value;
    private List<PretrialVision> children;

    public PretrialVision() { }

    /**
     * Reads 14 values in the order writeToParcel writes them. For the nullable type, a zero byte
     * means null and no int follows; otherwise an int follows.
     */
    protected PretrialVision(Parcel in) {
        visionId = in.readLong();
        visionName = in.readString();
        visionHint = in.readString();
        visionType = in.readInt();
        visionLimit = in.readInt();
        productId = in.readLong();
        id = in.readLong();
        required = in.readByte() != 0;
        textOptionIds = in.readString();
        options = in.createTypedArrayList(PretrialOption.CREATOR);
        if (in.readByte() == 0) {
            type = null;
        } else {
            type = in.readInt();
        }
        name = in.readString();
        value = in.readString();
        // Passing this class's own CREATOR makes unparceling recursive: each child's constructor
        // reads that child's own children list. A null list (count -1) comes back as null.
        children = in.createTypedArrayList(CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(visionId);
        dest.writeString(visionName);
        dest.writeString(visionHint);
        dest.writeInt(visionType);
        dest.writeInt(visionLimit);
        dest.writeLong(productId);
        dest.writeLong(id);
        dest.writeByte((byte) (required ? 1 : 0));
        dest.writeString(textOptionIds);
        // A null options list is written as -1 and read back as null, not as an empty list.
        dest.writeTypedList(options);
        // For example, type 3 writes byte 1 and then 3, while null writes only byte 0. Skipping
        // the flag would make the reader take name's bytes as the int.
        if (type == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(type);
        }
        dest.writeString(name);
        dest.writeString(value);
        // Recurses into each child's writeToParcel. The children must form a tree with no cycles,
        // or this writing never finishes. Marshalling depth grows with tree depth.
        dest.writeTypedList(children);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PretrialVision> CREATOR = new Creator<PretrialVision>() {
        @Override
        public PretrialVision createFromParcel(Parcel in) {
            return new PretrialVision(in);
        }

        @Override
        public PretrialVision[] newArray(int size) {
            return new PretrialVision[size];
        }
    };

    public long getVisionId() {
        return visionId;
    }

    public void setVisionId(long visionId) {
        this.visionId = visionId;
    }

    public String getVisionName() {
        return visionName;
    }

    public void setVisionName(String visionName) {
        this.visionName = visionName;
    }

    public String getVisionHint() {
        return visionHint;
    }

    public void setVisionHint(String visionHint) {
        this.visionHint = visionHint;
    }

    public int getVisionType() {
        return visionType;
    }

    public void setVisionType(int visionType) {
        this.visionType = visionType;
    }

    public int getVisionLimit() {
        return visionLimit;
    }

    public void setVisionLimit(int visionLimit) {
        this.visionLimit = visionLimit;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public String getTextOptionIds() {
        return textOptionIds;
    }

    public void setTextOptionIds(String textOptionIds) {
        this.textOptionIds = textOptionIds;
    }

    public List<PretrialOption> getOptions() {
        return options;
    }

    public void setOptions(List<PretrialOption> options) {
        this.options = options;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public List<PretrialVision> getChildren() {
        return children;
    }

    public void setChildren(List<PretrialVision> children) {
        this.children = children;
    }
}
