/*
 * Pairs one ManagerConsult with its list of SmartMatch records as a plain holder. Unlike
 * ManagerConsult it is not Parcelable, so it cannot be written to a Parcel as a whole.
 */
package com.welnozo.android.request.bean;

import java.util.List;

/**
 * 客户经理的我的咨询详情
 */

public class ManagerConsultDetail {

    /**
     * 咨询
     */
    private ManagerConsult inquiry;
    /**
     * 智能匹配记录
     */
    private List<SmartMatch> matchs;

    public ManagerConsult getInquiry() {
        return inquiry;
    }

    public void setInquiry(ManagerConsult inquiry) {
        this.inquiry = inquiry;
    }

    public List<SmartMatch> getMatchs() {
        return matchs;
    }

    public void setMatchs(List<SmartMatch> matchs) {
        this.matchs = matchs;
    }
}
