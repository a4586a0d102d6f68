/*
 * Holds one media item: a media name, an analyst cover and name, creation time text, the duration
 * as both text and a number, content, a local path, a link, a long id, a name, and two more ints,
 * progress and duration. All thirteen fields are flattened into a Parcel, so an item, including
 * its local path and progress, can pass through an Intent or Bundle and be rebuilt through
 * CREATOR. The read and write sides must list the fields in the same order and with the same
 * types.
 */
package com.welnozo.android.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Media implements Parcelable {
    private String mediaName;
    private String analystCover;
    private String analystName;
    private String createTimeStr;
    /**
     * mediaDurationStr and mediaDuration are separate fields, and setting one never updates the
     * other, so both must be set to stay in step.
     */
    private String mediaDurationStr;
    private int mediaDuration;
    private String content;
    /**
     * localPath and mediaLink are stored side by side; nothing here prefers one over the other or
     * checks that either is present.
     */
    private String localPath;
    private String mediaLink;
    private long mediaId;
    private String name;
    /**
     * progress and duration are separate from mediaDuration. All three are plain ints with no
     * range check, so nothing keeps progress at or below duration.
     */
    private int progress;
    private int duration;

    public Media() {
    }

    /**
     * The read order is five strings, one int, three strings, one long, one string, then two ints,
     * matching writeToParcel exactly. Reading mediaDuration with readString instead, for example,
     * would misread it and shift every later field.
     */
    protected Media(Parcel in) {
        mediaName = in.readString();
        analystCover = in.readString();
        analystName = in.readString();
        createTimeStr = in.readString();
        mediaDurationStr = in.readString();
        mediaDuration = in.readInt();
        content = in.readString();
        localPath = in.readString();
        mediaLink = in.readString();
        mediaId = in.readLong();
        name = in.readString();
        progress = in.readInt();
        duration = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mediaName);
        dest.writeString(analystCover);
        dest.writeString(analystName);
        dest.writeString(createTimeStr);
        dest.writeString(mediaDurationStr);
        dest.writeInt(mediaDuration);
        dest.writeString(content);
        dest.writeString(localPath);
        dest.writeString(mediaLink);
        dest.writeLong(mediaId);
        dest.writeString(name);
        // The last two ints are written as progress and then duration, and the constructor reads
        // them the same way. Swapping them on one side only would give progress the duration
        // value.
        dest.writeInt(progress);
        dest.writeInt(duration);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by name to rebuild Media objects; newArray returns an array of
     * nulls of the given size.
     */
    public static final Creator<Media> CREATOR = new Creator<Media>() {
        @Override
        public Media createFromParcel(Parcel in) {
            return new Media(in);
        }

        @Override
        public Media[] newArray(int size) {
            return new Media[size];
        }
    };

    public String getMediaName() {
        return mediaName;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    public String getAnalystCover() {
        return analystCover;
    }

    public void setAnalystCover(String analystCover) {
        this.analystCover = analystCover;
    }

    public String getAnalystName() {
        return analystName;
    }

    public void setAnalystName(String analystName) {
        this.analystName = analystName;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public String getMediaDurationStr() {
        return mediaDurationStr;
    }

    public void setMediaDurationStr(String mediaDurationStr) {
        this.mediaDurationStr = mediaDurationStr;
    }

    public int getMediaDuration() {
        return mediaDuration;
    }

    public void setMediaDuration(int mediaDuration) {
        this.mediaDuration = mediaDuration;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getMediaLink() {
        return mediaLink;
    }

    public void setMediaLink(String mediaLink) {
        this.mediaLink = mediaLink;
    }

    public long getMediaId() {
        return mediaId;
    }

    public void setMediaId(long mediaId) {
        this.mediaId = mediaId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
