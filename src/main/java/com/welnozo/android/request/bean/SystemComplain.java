/*
 * Holds an int id, a title and a content text for one complaint entry, all mutable and
 * Serializable.
 */
package com.welnozo.android.request.bean;

import java.io.Serializable;

public class SystemComplain implements Serializable {
    /**
     * Defaults to 0 when never set.
     */
    private int complainId;
    private String title;
    /**
     * Null until set; no length or format checks.
     */
    private String content;

    public int getComplainId() {
        return complainId;
    }

    public void setComplainId(int complainId) {
        this.complainId = complainId;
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
}
