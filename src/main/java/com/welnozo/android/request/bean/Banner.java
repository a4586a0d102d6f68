/*
 * Holds one banner entry as plain fields: an image reference, a link with an integer link kind, an
 * advert id, display text, several integer codes and counters, and a free extension string. Each
 * accessor reads or writes one field with no checks, and Serializable lets the whole object travel
 * as a Java-serialized value.
 */
package com.welnozo.android.request.bean;

import java.io.Serializable;

public class Banner implements Serializable {
    private String img;
    private String url;
    private int advertId;
    private String description;
    /**
     * freq and freqCount are stored independently; no code here compares them or keeps one within
     * the other, and both start at 0 until set.
     */
    private int freq;
    private int freqCount;
    private String name;
    private int type;
    private int urlType;
    /**
     * Kept as an opaque string; nothing here parses it.
     */
    private String extStr;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getAdvertId() {
        return advertId;
    }

    public void setAdvertId(int advertId) {
        this.advertId = advertId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getFreq() {
        return freq;
    }

    public void setFreq(int freq) {
        this.freq = freq;
    }

    public int getFreqCount() {
        return freqCount;
    }

    public void setFreqCount(int freqCount) {
        this.freqCount = freqCount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getExtStr() {
        return extStr;
    }

    public void setExtStr(String extStr) {
        this.extStr = extStr;
    }
}
