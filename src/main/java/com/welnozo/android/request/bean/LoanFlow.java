/*
 * Holds one step of a flow as a title and its content text, and flattens both into a Parcel with
 * the title first.
 */
package com.welnozo.android.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LoanFlow implements Parcelable {
    private String title;
    private String content;

    public LoanFlow() {
    }

    /**
     * Reads the two strings in the order writeToParcel writes them; a null string that was written
     * comes back as null.
     */
    protected LoanFlow(Parcel in) {
        title = in.readString();
        content = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks this field up by name to rebuild LoanFlow objects; newArray returns an array
     * of nulls of the given size.
     */
    public static final Creator<LoanFlow> CREATOR = new Creator<LoanFlow>() {
        @Override
        public LoanFlow createFromParcel(Parcel in) {
            return new LoanFlow(in);
        }

        @Override
        public LoanFlow[] newArray(int size) {
            return new LoanFlow[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
