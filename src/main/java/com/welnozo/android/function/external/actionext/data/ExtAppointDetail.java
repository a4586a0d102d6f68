/*
 * A mutable holder for one appointment number string, which stays null until the setter assigns
 * it.
 */
package com.welnozo.android.function.external.actionext.data;

/**
 * 预约详情
 */
public class ExtAppointDetail {

    private String appointNo;    // 预约编号

    public String getAppointNo() {
        return appointNo;
    }

    public void setAppointNo(String appointNo) {
        this.appointNo = appointNo;
    }

}
