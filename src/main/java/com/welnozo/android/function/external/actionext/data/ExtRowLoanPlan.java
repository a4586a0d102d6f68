/*
 * Groups the fields of one loan plan row: a match hint, name and number, two int counters, an
 * agency icon string, a consult id and a city code. All are plain private fields with matching
 * getters and setters and no validation, so the numbers read zero and the strings null until
 * assigned.
 */
package com.welnozo.android.function.external.actionext.data;

public class ExtRowLoanPlan {

    private String matchHint;    // 方案提示
    private String matchName;
    /**
     * Nothing ties this to total; the setter accepts any int, including one above total or below
     * zero.
     */
    private int    selecteds;
    private int    total;
    private String loanAgencyIcon;
    /**
     * Kept as a long, unlike the two int counters, so ids beyond the int range fit without
     * truncation.
     */
    private long   consultId;
    private String matchNo;
    private String cityCode;

    public long getConsultId() {
        return consultId;
    }

    public void setConsultId(long consultId) {
        this.consultId = consultId;
    }

    public String getMatchName() {
        return matchName;
    }

    public void setMatchName(String matchName) {
        this.matchName = matchName;
    }

    public int getSelecteds() {
        return selecteds;
    }

    public void setSelecteds(int selecteds) {
        this.selecteds = selecteds;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getLoanAgencyIcon() {
        return loanAgencyIcon;
    }

    public void setLoanAgencyIcon(String loanAgencyIcon) {
        this.loanAgencyIcon = loanAgencyIcon;
    }

    public String getMatchHint() {
        return matchHint;
    }

    public void setMatchHint(String matchHint) {
        this.matchHint = matchHint;
    }

    public String getMatchNo() {
        return matchNo;
    }

    public void setMatchNo(String matchNo) {
        this.matchNo = matchNo;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }
}
