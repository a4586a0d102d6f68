/*
 * Holds a team period report: four summary totals, a list of dated chart points and a list of
 * per-agent table rows. The nested DatasBean and TablesBean classes are static, so they can be
 * created without a TeamReport instance. The outer class only stores and returns the two lists.
 */
package com.welnozo.android.request.bean;

import java.util.List;

/**
 * @描述 团队月周
 */

public class TeamReport {

    private long newlys;
    /**
     * loanAmount is the only summary total kept as a double; the other three are long counts.
     */
    private double loanAmount;
    private long pretrials;
    private long orders;
    private List<DatasBean> datas;
    private List<TablesBean> tables;

    public long getNewlys() {
        return newlys;
    }

    public void setNewlys(long newlys) {
        this.newlys = newlys;
    }

    public double getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(double loanAmount) {
        this.loanAmount = loanAmount;
    }

    public long getPretrials() {
        return pretrials;
    }

    public void setPretrials(long pretrials) {
        this.pretrials = pretrials;
    }

    public long getOrders() {
        return orders;
    }

    public void setOrders(long orders) {
        this.orders = orders;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    public List<TablesBean> getTables() {
        return tables;
    }

    public void setTables(List<TablesBean> tables) {
        this.tables = tables;
    }

    public static class DatasBean {

        private double count;
        private String date;

        public double getCount() {
            return count;
        }

        /**
         * The long argument is widened into the double field, so setCount(12) stores 12.0, and
         * getCount returns 12.0.
         */
        public void setCount(long count) {
            this.count = count;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }

    public static class TablesBean {

        private String agentUid;
        /**
         * Unlike the chart points, the per-agent count is kept as text, so any sum or sort on it
         * needs parsing first.
         */
        private String count;
        private String agentName;

        public String getAgentUid() {
            return agentUid;
        }

        public void setAgentUid(String agentUid) {
            this.agentUid = agentUid;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getAgentName() {
            return agentName;
        }

        public void setAgentName(String agentName) {
            this.agentName = agentName;
        }
    }
}
