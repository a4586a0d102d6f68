package com.welnozo.android.eventbus;

/**
 * @description 角色绑定微信后主动查询刷新提示
 */
public class RoleBindWechatEvent {

}
