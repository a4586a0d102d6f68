/*
 * Carries one settlement number string for an income detail, exposed through a plain getter and
 * setter pair.
 */
package com.welnozo.android.function.external.actionext.data;

/**
 * 收入详情
 */
public class ExtIncomeDetail {

    private String settlementNo;    // 结算编号

    public String getSettlementNo() {
        return settlementNo;
    }

    public void setSettlementNo(String settlementNo) {
        this.settlementNo = settlementNo;
    }

}
