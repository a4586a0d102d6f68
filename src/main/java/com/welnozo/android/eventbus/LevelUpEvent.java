package com.welnozo.android.eventbus;

/**
 * 升级通知事件
 */

public class LevelUpEvent {
    //升级和权限变更通知
}
