/*
 * Maps each annotated field to a column of its own through ORMLite, while also being Serializable
 * for passing instances around. Column names come from the annotations rather than the field
 * names, so raw queries use names such as tv_title and timestamp. One field has no annotation and
 * lives only in memory, and the id is generated by the database.
 */
package com.welnozo.android.request.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/** A system notification, kept per account in table tb_system_notify (SystemNotifyManager). */
@DatabaseTable(tableName = "tb_system_notify")
public class SystemNotify implements Serializable {
    @DatabaseField(columnName = "notify_id")
    private int notifyId;
    @DatabaseField(columnName = "notify_title")
    private String notifyTitle;
    @DatabaseField(columnName = "ext")
    private String ext;
    @DatabaseField(columnName = "cover")
    private String cover;
    /**
     * The column name differs from the field name, so raw queries use tv_title.
     */
    @DatabaseField(columnName = "tv_title")
    private String title;
    @DatabaseField(columnName = "content")
    private String content;
    /**
     * Stored as a long; nothing here fixes its unit.
     */
    @DatabaseField(columnName = "timestamp")
    private long timeStamp;
    private int unreadCount;
    @DatabaseField(columnName = "notify_logo")
    private String notifyLogo;
    /**
     * Stored as a plain column; nothing here checks that it is set before saving.
     */
    @DatabaseField(columnName = "account")
    private String account;
    /**
     * ORMLite fills this when the row is created, so a new object holds 0 until then.
     */
    @DatabaseField(columnName = "id", generatedId = true)
    private int id;
    @DatabaseField(columnName = "link")
    private String link;
    /**
     * An int, not a boolean; the code here attaches no meaning to its values.
     */
    @DatabaseField(columnName = "read")
    private int read;

    public int getNotifyId() {
        return notifyId;
    }

    public void setNotifyId(int notifyId) {
        this.notifyId = notifyId;
    }

    public String getNotifyTitle() {
        return notifyTitle;
    }

    public void setNotifyTitle(String notifyTitle) {
        this.notifyTitle = notifyTitle;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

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

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public String getNotifyLogo() {
        return notifyLogo;
    }

    public void setNotifyLogo(String notifyLogo) {
        this.notifyLogo = notifyLogo;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getRead() {
        return read;
    }

    public void setRead(int read) {
        this.read = read;
    }
}
