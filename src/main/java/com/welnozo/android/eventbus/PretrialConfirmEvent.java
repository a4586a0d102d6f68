/*
 * Empty class; an instance carries no data beyond its type.
 */
package com.welnozo.android.eventbus;

public class PretrialConfirmEvent {
    //客户确认通知刷新有权限列表
}
