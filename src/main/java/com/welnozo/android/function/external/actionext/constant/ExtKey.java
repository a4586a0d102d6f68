/*
 * Key names for an extension payload: one for the action, one for the content, and one for a push
 * data field.
 */
package com.welnozo.android.function.external.actionext.constant;

public class ExtKey {
    /**
     * 扩展参数中的 action 关键字
     */
    public static final String KEY_ACTION = "action";
    /**
     * 扩展参数中的内容关键字
     */
    public static final String KEY_DATA = "data";

    /**
     * 环信push中数据字段
     */
    public static final String KEY_EM_APNS_EXT="em_apns_ext";
}
