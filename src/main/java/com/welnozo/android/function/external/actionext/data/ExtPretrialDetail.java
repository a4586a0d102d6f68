/*
 * Holds a pretrial number and a keyword as two independent strings with no link or check between
 * them; either stays null until its setter runs.
 */
package com.welnozo.android.function.external.actionext.data;

/**
 * 预审详情
 */
public class ExtPretrialDetail {

    private String pretrialNo;  // 预审编号
    private String keyWord;     // 关键字

    public String getPretrialNo() {
        return pretrialNo;
    }

    public void setPretrialNo(String pretrialNo) {
        this.pretrialNo = pretrialNo;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }
}
