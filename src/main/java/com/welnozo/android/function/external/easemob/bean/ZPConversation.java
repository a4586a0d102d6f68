/*
 * Describes one row of a conversation list. It holds a Type, display fields, an unread count and a
 * timestamp, plus an optional attached SystemNotify, EMConversation or Conversation. It implements
 * Parcelable, but only the seven plain display fields are written and read back, always in the
 * same order. A copy rebuilt from a Parcel therefore has type, systemNotify, conversation and
 * kefuConversation all null. The formatted time string is derived from timestamp whenever
 * getTimestampStr is called.
 */
package com.welnozo.android.function.external.easemob.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.hyphenate.chat.Conversation;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.util.DateUtils;
import com.welnozo.android.request.bean.SystemNotify;

import java.util.Date;

public class ZPConversation implements Parcelable {

    public ZPConversation() {
    }
    /**
     * The kind of row. Callers set it, and it is not carried through a Parcel.
     */
    public enum Type {
        SERVICE, FRIENDS, NOTIFY, CHAT,EXPERT
    }

    private Type type;
    private String avatar;
    private String nickName;
    private String timestampStr;

    private long timestamp;
    private int unread;
    private String latestMessage;
    private String label;
    private SystemNotify systemNotify;
    private EMConversation conversation;
    private Conversation kefuConversation;

    /**
     * Reads the fields in exactly the order writeToParcel writes them: string, string, string,
     * long, int, string, string. Reordering either side would shift the values into the wrong
     * fields. The four fields that are not parceled stay null.
     */
    protected ZPConversation(Parcel in) {
        avatar = in.readString();
        nickName = in.readString();
        timestampStr = in.readString();
        timestamp = in.readLong();
        unread = in.readInt();
        latestMessage = in.readString();
        label = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild instances, and arrays of them, from a Parcel.
     */
    public static final Creator<ZPConversation> CREATOR = new Creator<ZPConversation>() {
        @Override
        public ZPConversation createFromParcel(Parcel in) {
            return new ZPConversation(in);
        }

        @Override
        public ZPConversation[] newArray(int size) {
            return new ZPConversation[size];
        }
    };

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * Reformats timestamp on every call and overwrites the field. A value passed to
     * setTimestampStr therefore lasts only until the next call here. A timestamp of 0 formats the
     * epoch instant.
     */
    public String getTimestampStr() {
        timestampStr = DateUtils.getTimestampString(new Date(timestamp));
        return timestampStr;
    }

    public void setTimestampStr(String timestampStr) {
        this.timestampStr = timestampStr;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getUnread() {
        return unread;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }

    public String getLatestMessage() {
        return latestMessage;
    }

    public void setLatestMessage(String latestMessage) {
        this.latestMessage = latestMessage;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public SystemNotify getSystemNotify() {
        return systemNotify;
    }

    public void setSystemNotify(SystemNotify systemNotify) {
        this.systemNotify = systemNotify;
    }

    public EMConversation getConversation() {
        return conversation;
    }

    public void setConversation(EMConversation conversation) {
        this.conversation = conversation;
    }

    public Conversation getKefuConversation() {
        return kefuConversation;
    }

    public void setKefuConversation(Conversation kefuConversation) {
        this.kefuConversation = kefuConversation;
    }

    @Override
    public int describeContents() {
        // Only strings, a long and an int are written, with no file descriptors, so no content
        // flags apply.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the Parcel constructor field for field.
        dest.writeString(avatar);
        dest.writeString(nickName);
        // Writes the stored field as it stands: the last value from setTimestampStr or
        // getTimestampStr, or null if neither has run. It is not a fresh format of timestamp.
        dest.writeString(timestampStr);
        dest.writeLong(timestamp);
        dest.writeInt(unread);
        dest.writeString(latestMessage);
        dest.writeString(label);
    }
}
