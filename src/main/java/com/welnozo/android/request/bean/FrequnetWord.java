/*
 * A word entry with a long id, its text content and an int flag; the fields are independent, and
 * wordId and flag start at 0 until set.
 */
package com.welnozo.android.request.bean;

import java.io.Serializable;

public class FrequnetWord implements Serializable {
    private long wordId;
    private String content;
    private int flag;

    public long getWordId() {
        return wordId;
    }

    public void setWordId(long wordId) {
        this.wordId = wordId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
