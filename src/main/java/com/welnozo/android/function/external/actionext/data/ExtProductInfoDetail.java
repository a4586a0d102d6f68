/*
 * Holds one web address as plain text, null until setLink is called.
 */
package com.welnozo.android.function.external.actionext.data;

/**
 * 产品政策（网页链接）
 */
public class ExtProductInfoDetail {

    private String link;    // 网页地址

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

}
