/*
 * Row model for a pinyin-sorted loan agency list, extending PinyinModel. It holds a text in
 * chinese, an int type code, two LoanAgency lists (histories and hots) and a single LoanAgency.
 * getPinyin turns the text into the sort key.
 */
package com.welnozo.android.request.bean;

import android.text.TextUtils;

import com.welnozo.android.function.business.common.pinyinsort.PinyinModel;
import com.welnozo.android.function.business.common.pinyinsort.PinyinUtils;

import java.util.List;

public class SortLoanAgency extends PinyinModel {

    /**
     * TYPE_HISTORY through TYPE_NORMAL are the codes 1 to 4 defined for type. Nothing in this
     * class checks that type holds one of them.
     */
    public static final int TYPE_HISTORY = 1;

    public static final int TYPE_HOT = 2;

    public static final int TYPE_NO_LIMIT = 3;

    public static final int TYPE_NORMAL = 4;

    private String chinese;

    private int type;

    private List<LoanAgency> histories;

    private List<LoanAgency> hots;

    private LoanAgency loanAgency;

    public String getChinese() {
        return chinese;
    }

    public void setChinese(String chinese) {
        this.chinese = chinese;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<LoanAgency> getHistories() {
        return histories;
    }

    public void setHistories(List<LoanAgency> histories) {
        this.histories = histories;
    }

    public List<LoanAgency> getHots() {
        return hots;
    }

    public void setHots(List<LoanAgency> hots) {
        this.hots = hots;
    }

    public LoanAgency getLoanAgency() {
        return loanAgency;
    }

    public void setLoanAgency(LoanAgency loanAgency) {
        this.loanAgency = loanAgency;
    }

    @Override
    public String getPinyin() {
        // A null or empty chinese returns "" before PinyinUtils is called, so such rows get an
        // empty sort key. Otherwise the key is whatever PinyinUtils.getFirstPinyin returns for the
        // text.
        if(TextUtils.isEmpty(chinese)){
            return "";
        }
        return PinyinUtils.getFirstPinyin(chinese);
    }
}
