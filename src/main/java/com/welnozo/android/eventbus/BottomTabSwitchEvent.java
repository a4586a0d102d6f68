/*
 * Holds one tab position that is set after construction. It reads 0 until setTabPosition is
 * called.
 */
package com.welnozo.android.eventbus;

/**
 * @description 主页底部Tab切换通知
 */
public class BottomTabSwitchEvent {
    private int tabPosition;

    public int getTabPosition() {
        return tabPosition;
    }

    public void setTabPosition(int tabPosition) {
        this.tabPosition = tabPosition;
    }
}
