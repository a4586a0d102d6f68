/*
 * Result wrapper whose payload pairs a list of LoanMatch plans with one MatchRecord of base
 * amounts.
 */
package com.welnozo.android.request.bean;

import java.util.List;

public class LoanMatchInfo extends BaseResutInfo {

    private Data data;

    @Override
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Data is an inner, non-static class, so each instance is tied to an enclosing LoanMatchInfo
     * and cannot be created with new outside one, unlike the static Data in LoanAgencyInfo.
     */
    public class Data {
        /** 贷款方案及流程信息 */
        private List<LoanMatch> matchInfos;
        /** 贷款金额基础信息 */
        private MatchRecord match;

        public List<LoanMatch> getMatchInfos() {
            return matchInfos;
        }

        public void setMatchInfos(List<LoanMatch> matchInfos) {
            this.matchInfos = matchInfos;
        }

        public MatchRecord getMatch() {
            return match;
        }

        public void setMatch(MatchRecord match) {
            this.match = match;
        }
    }
}
