/*
 * Mutable pair of a file path and a flag that marks the path as local; they stay null and false
 * until their setters run.
 */
package com.welnozo.android.eventbus;

public class TraySelectFileEvent {
    private String filePath;
    private boolean isLocalPath;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public boolean isLocalPath() {
        return isLocalPath;
    }

    public void setLocalPath(boolean localPath) {
        isLocalPath = localPath;
    }
}
