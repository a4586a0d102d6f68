package com.welnozo.android.function.external.easemob.cache.tablebean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 产品浏览历史：one row per product name and user (mobile); timestamp orders the list, newest first.
 */
@DatabaseTable(tableName = "BrowseHistory")
public class BrowseHistory {

    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField(columnName = "text")
    private String text;
    @DatabaseField(columnName = "mobile", index = true)
    private String mobile;
    /**
     * Epoch milliseconds of the last view of this product.
     */
    @DatabaseField(columnName = "timestamp")
    private long timestamp;

    /**
     * No-argument constructor needed for ORMLite to build rows from query results.
     */
    public BrowseHistory() {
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
