/*
 * Maps one ORMLite table row per advert and user. Each field is persisted to the column named in
 * its annotation, and ORMLite fills the row id on insert. The class only stores values: the freq
 * rules and the per-day show counting are applied by the code that reads and writes these rows.
 */
package com.welnozo.android.function.external.easemob.cache.tablebean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 广告展示记录：one row per advert and user (mobile), used to limit how often an advert is shown.
 */
@DatabaseTable(tableName = "AdvertCacheInfo")
public class AdvertCacheInfo {

    /**
     * ORMLite assigns this on create; it stays 0 on an object that has not been inserted yet.
     */
    @DatabaseField(generatedId = true)
    private int id;
    /** 广告id */
    @DatabaseField(columnName = "advertId")
    private int advertId;
    /** 广告名称 */
    @DatabaseField(columnName = "name")
    private String name;
    /** 广告描述 */
    @DatabaseField(columnName = "description")
    private String description;
    /** 图片地址 */
    @DatabaseField(columnName = "img")
    private String img;
    /** 广告类型 */
    @DatabaseField(columnName = "type")
    private int type;
    /** 链接类型 */
    @DatabaseField(columnName = "urlType")
    private int urlType;
    /** 链接扩展参数 */
    @DatabaseField(columnName = "ext")
    private String ext;
    /** 展示频率：0 每次展示，1 只展示一次，2 每天按次数展示 */
    @DatabaseField(columnName = "freq")
    private int freq;
    /** 每天最多展示次数（freq 为 2 时） */
    @DatabaseField(columnName = "freqCount")
    private int freqCount;
    /** 用户手机号，按用户区分缓存 */
    @DatabaseField(columnName = "mobile")
    private String mobile;
    /** 最近一次计数的时间（毫秒） */
    @DatabaseField(columnName = "showTimeStamp")
    private long showTimeStamp;
    /** 当天已展示次数 */
    @DatabaseField(columnName = "showCount")
    private int showCount;

    /**
     * No-argument constructor needed for ORMLite to build rows from query results.
     */
    public AdvertCacheInfo() {
    }

    /**
     * The table's own row key, unrelated to advertId; the same advert shown to two users has two
     * rows with distinct ids.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The advert's id as given by the server; together with mobile it picks the row for one advert
     * and user.
     */
    public int getAdvertId() {
        return advertId;
    }

    public void setAdvertId(int advertId) {
        this.advertId = advertId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUrlType() {
        return urlType;
    }

    public void setUrlType(int urlType) {
        this.urlType = urlType;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public int getFreq() {
        return freq;
    }

    public void setFreq(int freq) {
        this.freq = freq;
    }

    /**
     * Only meaningful together with freq; for other freq values it is stored but unused by this
     * class.
     */
    public int getFreqCount() {
        return freqCount;
    }

    public void setFreqCount(int freqCount) {
        this.freqCount = freqCount;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Plain long milliseconds, so deciding whether showCount belongs to today is left to the
     * caller.
     */
    public long getShowTimeStamp() {
        return showTimeStamp;
    }

    public void setShowTimeStamp(long showTimeStamp) {
        this.showTimeStamp = showTimeStamp;
    }

    public int getShowCount() {
        return showCount;
    }

    /**
     * The setter does not persist anything; the row must be written back through ORMLite for the
     * count to survive.
     */
    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }
}
