/*
 * ORMLite maps this class onto the SearchHistory table, filling the fields through the setters
 * when it reads rows back.
 */
package com.welnozo.android.function.external.easemob.cache.tablebean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 产品搜索历史：one row per keyword and user (mobile); timestamp orders the list, newest first.
 */
@DatabaseTable(tableName = "SearchHistory")
public class SearchHistory {

    /**
     * The database assigns this on insert, so a new object keeps 0 until it is created.
     */
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField(columnName = "text")
    private String text;
    /**
     * Indexed because history is looked up per user.
     */
    @DatabaseField(columnName = "mobile", index = true)
    private String mobile;
    /**
     * Epoch milliseconds of the last search with this text.
     */
    @DatabaseField(columnName = "timestamp")
    private long timestamp;

    /**
     * ORMLite needs this no-argument constructor to build objects for queried rows.
     */
    public SearchHistory() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
