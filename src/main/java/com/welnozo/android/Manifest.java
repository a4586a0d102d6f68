package com.welnozo.android;

/**
 * 用来定义权限的类
 */
public final class Manifest {
  public static final class permission {
    /**
     * Permission name built from the application id com.welnozo.android.
     */
    public static final String MIPUSH_RECEIVE = "com.welnozo.android.permission.MIPUSH_RECEIVE";
  }
}
