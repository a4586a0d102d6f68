/*
 * Holds one mutable flag that starts true, so it reads true until setNeedAnalytic(false) is
 * called.
 */
package com.welnozo.android.eventbus;

/**
 * @description 是否需要统计的标志切换
 */
public class AnalyticChangeEvent {
    private boolean isNeedAnalytic = true;

    public boolean isNeedAnalytic() {
        return isNeedAnalytic;
    }

    public void setNeedAnalytic(boolean needAnalytic) {
        isNeedAnalytic = needAnalytic;
    }
}
