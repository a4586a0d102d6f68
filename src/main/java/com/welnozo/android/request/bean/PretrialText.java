/*
 * Parcelable model of one text-questionnaire question. It holds the customer and product ids, the
 * question id, name and hint, a required flag, the chosen option's value and id, a string of
 * option ids and the list of PretrialOption choices. Parceling writes the scalar fields first and
 * then the option list; each option marshals itself through its own writeToParcel and CREATOR.
 */
package com.welnozo.android.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PretrialText implements Parcelable {
    private long custId;
    private long productId;
    private long textId;
    private String textName;
    private String textHint;
    private boolean required;

    private String selectedOptValue;
    /**
     * This is a boxed Long so that null can mean "nothing selected yet". The parcel code guards it
     * with a presence byte.
     */
    private Long selectedOptId;

    /**
     * Stored and parceled as one opaque string; nothing in this class splits it or checks it
     * against the options list.
     */
    private String textOptionIds;
    private ArrayList<PretrialOption> options;

    public PretrialText() { }

    /**
     * Mirrors writeToParcel field by field. The nullable selectedOptId reads a flag byte first,
     * and a long follows only when that byte is non-zero.
     */
    protected PretrialText(Parcel in) {
        custId = in.readLong();
        productId = in.readLong();
        textId = in.readLong();
        textName = in.readString();
        textHint = in.readString();
        required = in.readByte() != 0;
        selectedOptValue = in.readString();
        if (in.readByte() == 0) {
            selectedOptId = null;
        } else {
            selectedOptId = in.readLong();
        }
        textOptionIds = in.readString();
        // createTypedArrayList reads the element count written by writeTypedList. A count of -1
        // means the list was null and yields null; otherwise it rebuilds each element through
        // PretrialOption.CREATOR into a new ArrayList.
        options = in.createTypedArrayList(PretrialOption.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(custId);
        dest.writeLong(productId);
        dest.writeLong(textId);
        dest.writeString(textName);
        dest.writeString(textHint);
        dest.writeByte((byte) (required ? 1 : 0));
        dest.writeString(selectedOptValue);
        // For example, a question with no selection writes byte 0 and no long, while selection 12
        // writes byte 1 and then 12. This keeps the reader aligned for textOptionIds.
        if (selectedOptId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(selectedOptId);
        }
        dest.writeString(textOptionIds);
        // writeTypedList writes -1 for a null list, or else the size followed by each option. A
        // null slot inside the list therefore comes back as null.
        dest.writeTypedList(options);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PretrialText> CREATOR = new Creator<PretrialText>() {
        @Override
        public PretrialText createFromParcel(Parcel in) {
            return new PretrialText(in);
        }

        @Override
        public PretrialText[] newArray(int size) {
            return new PretrialText[size];
        }
    };

    public long getCustId() {
        return custId;
    }

    public void setCustId(long custId) {
        this.custId = custId;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public long getTextId() {
        return textId;
    }

    public void setTextId(long textId) {
        this.textId = textId;
    }

    public String getTextName() {
        return textName;
    }

    public void setTextName(String textName) {
        this.textName = textName;
    }

    public String getTextHint() {
        return textHint;
    }

    public void setTextHint(String textHint) {
        this.textHint = textHint;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public String getSelectedOptValue() {
        return selectedOptValue;
    }

    public void setSelectedOptValue(String selectedOptValue) {
        this.selectedOptValue = selectedOptValue;
    }

    public Long getSelectedOptId() {
        return selectedOptId;
    }

    public void setSelectedOptId(Long selectedOptId) {
        this.selectedOptId = selectedOptId;
    }

    public String getTextOptionIds() {
        return textOptionIds;
    }

    public void setTextOptionIds(String textOptionIds) {
        this.textOptionIds = textOptionIds;
    }

    public ArrayList<PretrialOption> getOptions() {
        return options;
    }

    public void setOptions(ArrayList<PretrialOption> options) {
        this.options = options;
    }
}
