/*
 * Maps one cached user to a row of the UserCacheInfo table through ORMLite annotations, with
 * userId as the primary key. expiredDate is an epoch-millisecond deadline that
 * EaseUserCacheManager sets on save and compares against the current time. parse builds an
 * instance from JSON with Gson.
 */
package com.welnozo.android.function.external.easemob.cache;

import com.google.gson.Gson;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "UserCacheInfo")
public class UserCacheInfo {

    /**
     * As the id field, it is the key that createOrUpdate uses, so each user has at most one row.
     */
    @DatabaseField(id = true, index = true)
    private String userId;
    @DatabaseField
    private String nickName;
    @DatabaseField
    private String avatarUrl;
    @DatabaseField
    private String agencyName;
    /**
     * Epoch milliseconds after which the row counts as expired. A new object holds 0 until save
     * sets it.
     */
    @DatabaseField(canBeNull = false)
    private long expiredDate;
    @DatabaseField
    private boolean channel;
    @DatabaseField
    private boolean canChat;
    @DatabaseField
    private String mobile;

    /**
     * ORMLite needs a no-argument constructor to build rows from query results. It is
     * package-private, so code outside this package cannot call it.
     */
    UserCacheInfo() {

    }

    /**
     * Gson fills fields by matching JSON names and creates a new Gson for each call. Malformed
     * JSON throws a JsonSyntaxException.
     */
    public static UserCacheInfo parse(String json){
        Gson gson = new Gson();
        return gson.fromJson(json, UserCacheInfo.class);
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public long getExpiredDate() {
        return expiredDate;
    }

    public void setExpiredDate(long expiredDate) {
        this.expiredDate = expiredDate;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public boolean isChannel() {
        return channel;
    }

    public void setChannel(boolean channel) {
        this.channel = channel;
    }

    public boolean isCanChat() {
        return canChat;
    }

    public void setCanChat(boolean canChat) {
        this.canChat = canChat;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
