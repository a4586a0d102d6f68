package com.welnozo.android.utils;

/**
 * Labels of appointment status codes as the manager screens use them: 0 pending (the only one
 * with apply/cancel actions), 1 loan applied, 2 and 3 closed states (shown grey), 4 cancelled.
 */
public class AppointUtil {

    public static String getAppointStatusStr(int status) {
        switch (status) {
            case 0:
                return "待处理";
            case 1:
                return "已申请";
            case 2:
                return "已完成";
            case 3:
                return "已关闭";
            case 4:
                return "已取消";
            default:
                return "";
        }
    }
}
