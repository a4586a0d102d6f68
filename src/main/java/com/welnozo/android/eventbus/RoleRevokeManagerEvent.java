package com.welnozo.android.eventbus;

/**
 * @description 角色撤销经纪人管家角色
 */
public class RoleRevokeManagerEvent {

}
