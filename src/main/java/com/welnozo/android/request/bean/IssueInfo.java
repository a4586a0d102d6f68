/*
 * Wraps a response whose data is a list of title and content pairs. Each item is Parcelable, so
 * one item can be put into an Intent or Bundle and rebuilt on the other side through CREATOR.
 */
package com.welnozo.android.request.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class IssueInfo extends BaseResutInfo {
    private List<IssueInfo.DataBean> data;

    /**
     * Returns the list exactly as it was set: null if setData was never called, and empty if an
     * empty list was set.
     */
    @Override
    public List<IssueInfo.DataBean> getData() {
        return data;
    }

    public void setData(List<IssueInfo.DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Parcelable {

        private String title;
        private String content;

        public DataBean() {
        }

        /**
         * Reads title and then content, the same order writeToParcel writes them; swapping the
         * order on one side only would put the title into content and the content into title.
         */
        protected DataBean(Parcel in) {
            title = in.readString();
            content = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(content);
        }

        /**
         * Zero means the flattened item holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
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
}
