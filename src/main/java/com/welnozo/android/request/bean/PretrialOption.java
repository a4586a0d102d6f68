/*
 * Parcelable value for one questionnaire option. The same class carries text options (keyed by
 * textId) and vision options (keyed by visionId, with a picture URL), plus the value the user
 * picked. The Parcel constructor and writeToParcel must handle the same fields, in the same order
 * and with the same types.
 */
package com.welnozo.android.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PretrialOption implements Parcelable {
    /**
     * This is a boxed Long, so null can stand for "no option id". That is why the parcel code
     * writes a presence byte in front of it.
     */
    private Long optionId;
    private long textId;
    private String optionName;
    private String optionValue;

    private long visionId;
    private String optionPicUrl;

    private String selectedValue; // 统一的选中值

    public PretrialOption() { }

    /**
     * Reads a presence byte first. Zero means optionId was null and no long follows; any other
     * value means a long comes next.
     */
    protected PretrialOption(Parcel in) {
        if (in.readByte() == 0) {
            optionId = null;
        } else {
            optionId = in.readLong();
        }
        textId = in.readLong();
        optionName = in.readString();
        optionValue = in.readString();
        visionId = in.readLong();
        optionPicUrl = in.readString();
        selectedValue = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For example, a null id writes only byte 0, while id 5 writes byte 1 and then the long 5.
        // The reader depends on this flag to know whether to consume eight more bytes.
        if (optionId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(optionId);
        }
        dest.writeLong(textId);
        dest.writeString(optionName);
        dest.writeString(optionValue);
        dest.writeLong(visionId);
        dest.writeString(optionPicUrl);
        dest.writeString(selectedValue);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Parcelable requires this static CREATOR for unmarshalling. PretrialText and PretrialVision
     * pass it to createTypedArrayList to rebuild their option lists.
     */
    public static final Creator<PretrialOption> CREATOR = new Creator<PretrialOption>() {
        @Override
        public PretrialOption createFromParcel(Parcel in) {
            return new PretrialOption(in);
        }

        @Override
        public PretrialOption[] newArray(int size) {
            return new PretrialOption[size];
        }
    };

    public Long getOptionId() {
        return optionId;
    }

    public void setOptionId(Long optionId) {
        this.optionId = optionId;
    }

    public long getTextId() {
        return textId;
    }

    public void setTextId(long textId) {
        this.textId = textId;
    }

    public String getOptionName() {
        return optionName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    public String getOptionValue() {
        return optionValue;
    }

    public void setOptionValue(String optionValue) {
        this.optionValue = optionValue;
    }

    public long getVisionId() {
        return visionId;
    }

    public void setVisionId(long visionId) {
        this.visionId = visionId;
    }

    public String getOptionPicUrl() {
        return optionPicUrl;
    }

    public void setOptionPicUrl(String optionPicUrl) {
        this.optionPicUrl = optionPicUrl;
    }

    public String getSelectedValue() {
        return selectedValue;
    }

    public void setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
    }
}
