/*
 * Maps Android runtime permission strings and permission-group strings to constants, each with a
 * short Chinese display label. toString returns the raw permission string, and
 * fromManifestPermission relies on it to turn a string from the system back into a constant, so
 * the two must stay in step. Several constants share one label, so the label cannot identify a
 * constant.
 */
package com.welnozo.android.utils.permission;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;

/**
 * Description :  - Android 权限Enum
 */

@SuppressLint("InlinedApi")
public enum PermissionEnum {
    BODY_SENSORS("android.permission.BODY_SENSORS","传感器"),
    READ_CALENDAR("android.permission.READ_CALENDAR","日历"),
    WRITE_CALENDAR("android.permission.WRITE_CALENDAR","日历"),
    READ_CONTACTS("android.permission.READ_CONTACTS","联系人"),
    WRITE_CONTACTS("android.permission.WRITE_CONTACTS","联系人"),
    GET_ACCOUNTS("android.permission.GET_ACCOUNTS","手机账户列表"),
    READ_EXTERNAL_STORAGE("android.permission.READ_EXTERNAL_STORAGE","内存卡"),
    WRITE_EXTERNAL_STORAGE("android.permission.WRITE_EXTERNAL_STORAGE","内存卡"),
    ACCESS_FINE_LOCATION("android.permission.ACCESS_FINE_LOCATION","定位"),
    ACCESS_COARSE_LOCATION("android.permission.ACCESS_COARSE_LOCATION","定位"),
    RECORD_AUDIO("android.permission.RECORD_AUDIO","录音"),
    READ_PHONE_STATE("android.permission.READ_PHONE_STATE","电话"),
    CALL_PHONE("android.permission.CALL_PHONE","电话"),
    READ_CALL_LOG("android.permission.READ_CALL_LOG","电话"),
    WRITE_CALL_LOG("android.permission.WRITE_CALL_LOG","电话"),
    /**
     * This constant's string is under the com.android.voicemail namespace, not android.permission,
     * so lookups must use that full string.
     */
    ADD_VOICEMAIL("com.android.voicemail.permission.ADD_VOICEMAIL","语音信箱"),
    USE_SIP("android.permission.USE_SIP","视频"),
    PROCESS_OUTGOING_CALLS("android.permission.PROCESS_OUTGOING_CALLS","电话"),
    CAMERA("android.permission.CAMERA","相机"),
    SEND_SMS("android.permission.SEND_SMS","发送短信"),
    RECEIVE_SMS("android.permission.RECEIVE_SMS","接收短信"),
    READ_SMS("android.permission.READ_SMS","读取短信"),
    RECEIVE_WAP_PUSH("android.permission.RECEIVE_WAP_PUSH","接收Wap Push"),
    RECEIVE_MMS("android.permission.RECEIVE_MMS","接收彩信"),
    GROUP_CALENDAR("android.permission-group.CALENDAR","日历"),
    GROUP_CAMERA("android.permission-group.CAMERA","相机"),
    GROUP_CONTACTS("android.permission-group.CONTACTS","联系人"),
    GROUP_LOCATION("android.permission-group.LOCATION","位置"),
    GROUP_MICROPHONE("android.permission-group.MICROPHONE","麦克风"),
    GROUP_PHONE("android.permission-group.PHONE","电话"),
    GROUP_SENSORS("android.permission-group.SENSORS","传感器"),
    GROUP_SMS("android.permission-group.SMS","短信"),
    GROUP_STORAGE("android.permission-group.STORAGE","内存卡");

    private final String permission;
    private String name_cn;
    PermissionEnum(String permission,String name_cn) {
        this.permission = permission;
        this.name_cn = name_cn;
    }

    public static PermissionEnum fromManifestPermission(@NonNull String permission) {
        // A linear scan compares the argument case-insensitively with each constant's toString.
        // "android.permission.camera" gives CAMERA, an unknown string gives null, and a null
        // argument throws NullPointerException at equalsIgnoreCase.
        for (PermissionEnum p : PermissionEnum.values()) {
            if (permission.equalsIgnoreCase(p.toString())) {
                return p;
            }
        }
        return null;
    }

    /**
     * Returns the manifest string instead of the constant name, so concatenation and
     * checkSelfPermission calls receive the real permission.
     */
    @Override
    public String toString() {
        return permission;
    }

    public String getName_cn() {
        return name_cn;
    }
}
