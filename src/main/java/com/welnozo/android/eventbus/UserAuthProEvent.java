/*
 * Has no members; receivers can distinguish it only by its class.
 */
package com.welnozo.android.eventbus;

public class UserAuthProEvent {
    //有权限列表刷新请求
}
