package com.welnozo.android.utils.permission;

import java.util.ArrayList;

/**
 * Description :  - 回调
 */
public interface FullCallback {
  /**
   * 授予权限.
   */
  void grated(ArrayList<PermissionEnum> grantedList);

  /**
   * 拒绝后退出
   */
  void deniedCancel(ArrayList<PermissionEnum> deniedList);

  /**
   * 拒绝后去设置
   */
  void deniedSetting(ArrayList<PermissionEnum> deniedList);
}
