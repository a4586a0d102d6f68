/*
 * Plain holder pairing one LoanPlan, match, with a list of SmartMatch entries, matchs. Unlike
 * SmartMatch itself, it is not Parcelable.
 */
package com.welnozo.android.request.bean;

import java.util.List;

public class SmartMatchDetail {

    private LoanPlan match;

    private List<SmartMatch> matchs;

    public LoanPlan getMatch() {
        return match;
    }

    public void setMatch(LoanPlan match) {
        this.match = match;
    }

    public List<SmartMatch> getMatchs() {
        return matchs;
    }

    public void setMatchs(List<SmartMatch> matchs) {
        this.matchs = matchs;
    }
}
