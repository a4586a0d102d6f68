package com.welnozo.android.utils.permission;

/**
 * Description :  - 请求码
 */
public class PermissionConstant {
    /**
     * 申请权限
     */
    public static final int KEY_PERMISSION = 100;
}
