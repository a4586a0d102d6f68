/*
 * Collects the key names for values saved through preference storage, so the same string is used
 * wherever a value is written and read. Most are complete keys; the three version entries are
 * prefixes that callers complete with a suffix.
 */
package com.welnozo.android.function.addition;

public class SpMark {

    /**
     * Appending a suffix to a prefix gives a separate stored entry for each suffix.
     */
    public static final String VERSION_IGNORE_PREFIX = "version_ignore_";
    public static final String VERSION_LAST_CHECK_TIME_PREFIX = "version_last_check_time_";
    public static final String VERSION_DATE_PREFIX = "version_date_";
    /**
     * Same string as UserAccountManager.KEY_IS_LOGIN, so both constants address one stored login
     * flag.
     */
    public static final String KEY_IS_LOGIN = "KEY_IS_LOGIN";

    /**
     * 账号
     */
    public static final String UID = "UID";

    /**
     * 账号
     */
    public static final String USERNAME = "USERNAME";

    /**
     * 上次帐号对应的头像
     */
    public static final String LAST_USER_AVATAR = "LAST_USER_AVATAR";

    /**
     * 上次账号
     */
    public static final String LAST_USER = "LAST_USER";

    /**
     * 真实姓名
     */
    public static final String TRUENAME = "TRUENAME";

    /**
     * 门店
     */
    public static final String STOREID = "STOREID";

    /**
     * 多个门店
     */
    public static final String AGENCYID = "AGENCYID";

    /**
     * 头像
     */
    public static final String COVER = "COVER";

    /**
     * 介绍
     */
    public static final String INTRO = "INTRO";

    /**
     * 状态
     */
    public static final String STATUS = "STATUS";

    /**
     * 设备id
     */
    public static final String DEVICEID = "DEVICEID";

    /**
     * 经纪人邀请码
     */
    public static final String INVITATIONCODE = "INVITATIONCODE";

    /**
     * 身份 1：普通经纪人，2：专业经纪人
     */
    public static final String IDENTITY = "IDENTITY";

}
