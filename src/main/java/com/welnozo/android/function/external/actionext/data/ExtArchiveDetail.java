/*
 * Holds a single archive identifier string, read and written through one getter and setter pair,
 * null until set.
 */
package com.welnozo.android.function.external.actionext.data;

/**
 * 档案详情
 */
public class ExtArchiveDetail {

    private String archiveId;    // 档案编号

    public String getArchiveId() {
        return archiveId;
    }

    public void setArchiveId(String archiveId) {
        this.archiveId = archiveId;
    }

}
