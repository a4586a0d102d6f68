package com.welnozo.android;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.welnozo.android";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "market_xiaomi"; // 当前构建渠道
  public static final int VERSION_CODE = 104;
  public static final String VERSION_NAME = "1.0.4";
  // Fields from product flavor: market_xiaomi
  public static final String API_HOST = "http://api.service.example";
  // Fields from build type: release
  public static final boolean LOG_DEBUG = false; // 是否显示日志
}
