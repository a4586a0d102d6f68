/*
 * Pairs a step name with an icon string; both start null and are stored exactly as set, with no
 * checks.
 */
package com.welnozo.android.request.bean;

public class ProductProgress {

    private String progressName;
    private String progressIcon;

    public String getProgressName() {
        return progressName;
    }

    public void setProgressName(String progressName) {
        this.progressName = progressName;
    }

    public String getProgressIcon() {
        return progressIcon;
    }

    public void setProgressIcon(String progressIcon) {
        this.progressIcon = progressIcon;
    }
}
