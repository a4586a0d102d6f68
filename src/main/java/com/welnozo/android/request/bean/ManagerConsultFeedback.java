/*
 * Groups one ManagerConsult with a list of InquiryTrail entries. Both start as null, and the
 * accessors only store and return them, with no checks or copying.
 */
package com.welnozo.android.request.bean;

import java.util.List;

/**
 * 客户经理端咨询反馈数据
 */

public class ManagerConsultFeedback {

    /**
     * 咨询
     */
    private ManagerConsult inquiry;
    /**
     * 轨迹
     */
    private List<InquiryTrail> trails;

    public ManagerConsult getInquiry() {
        return inquiry;
    }

    public void setInquiry(ManagerConsult inquiry) {
        this.inquiry = inquiry;
    }

    public List<InquiryTrail> getTrails() {
        return trails;
    }

    public void setTrails(List<InquiryTrail> trails) {
        this.trails = trails;
    }
}
