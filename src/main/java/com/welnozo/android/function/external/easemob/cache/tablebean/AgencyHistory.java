/*
 * Maps one ORMLite table row for an agency a user picked, keyed per user by mobile. ORMLite fills
 * the generated id on insert, and the other fields are stored exactly as set. Sorting by
 * update_time and keeping one row per agency are left to the code that queries and writes the
 * table.
 */
package com.welnozo.android.function.external.easemob.cache.tablebean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 机构选择历史：one row per agency and user (mobile); update_time orders the list, newest first.
 */
@DatabaseTable(tableName = "AgencyHistory")
public class AgencyHistory {

    /**
     * Assigned by ORMLite on create and 0 before that; not the agency's id.
     */
    @DatabaseField(generatedId = true)
    private int id;
    /**
     * Indexed because history lookups filter on the user's mobile.
     */
    @DatabaseField(columnName = "mobile", index = true)
    private String mobile;
    /**
     * The server's agency id, held as a long, unlike the int row id.
     */
    @DatabaseField(columnName = "agency_id")
    private long agencyId;
    @DatabaseField(columnName = "agency_logo")
    private String agencyLogo;
    @DatabaseField(columnName = "agency_name")
    private String agencyName;
    /**
     * Epoch milliseconds of the last pick of this agency.
     */
    @DatabaseField(columnName = "update_time")
    private long updateTime;

    /**
     * No-argument constructor needed for ORMLite to build rows from query results.
     */
    public AgencyHistory() {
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

    public long getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(long agencyId) {
        this.agencyId = agencyId;
    }

    public String getAgencyLogo() {
        return agencyLogo;
    }

    public void setAgencyLogo(String agencyLogo) {
        this.agencyLogo = agencyLogo;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    /**
     * Callers sort descending on this to list the newest pick first.
     */
    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
