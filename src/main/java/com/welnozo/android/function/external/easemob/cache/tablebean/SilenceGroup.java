package com.welnozo.android.function.external.easemob.cache.tablebean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 消息免打扰的群组：one row per user (mobile) holding the silenced group ids as one string.
 */
@DatabaseTable(tableName = "SilenceGroup")
public class SilenceGroup {

    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField(columnName = "mobile", index = true)
    private String mobile;
    /**
     * Group ids as stored by SilenceGroupManager.save, replaced as a whole on each save.
     */
    @DatabaseField(columnName = "groupIds")
    private String groupIds;
    /**
     * Epoch milliseconds of the last save.
     */
    @DatabaseField(columnName = "timestamp")
    private long timestamp;

    /**
     * No-argument constructor needed for ORMLite to build rows from query results.
     */
    public SilenceGroup() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getGroupIds() {
        return groupIds;
    }

    public void setGroupIds(String groupIds) {
        this.groupIds = groupIds;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
