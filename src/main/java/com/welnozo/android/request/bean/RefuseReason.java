/*
 * Holds one reason as an int id, a title and a message text, all mutable and Serializable.
 */
package com.welnozo.android.request.bean;

import java.io.Serializable;

public class RefuseReason implements Serializable {
    /**
     * Defaults to 0 when never set, which reads the same as a real id of 0.
     */
    private int reasonId;
    private String title;
    private String msg;

    public int getReasonId() {
        return reasonId;
    }

    public void setReasonId(int reasonId) {
        this.reasonId = reasonId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
