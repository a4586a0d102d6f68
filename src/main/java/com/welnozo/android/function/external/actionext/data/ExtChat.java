/*
 * Holds the Easemob user name that identifies an online chat target; the field stays null until
 * the setter assigns it.
 */
package com.welnozo.android.function.external.actionext.data;

/**
 * 在线聊天
 */
public class ExtChat {
    private String easeMobUserName;    // 环信用户名

    public String getEaseMobUserName() {
        return easeMobUserName;
    }

    public void setEaseMobUserName(String easeMobUserName) {
        this.easeMobUserName = easeMobUserName;
    }
}
