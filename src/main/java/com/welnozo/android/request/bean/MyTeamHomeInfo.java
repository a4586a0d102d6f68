/*
 * Deprecated response holder whose data is a team summary: an int count, a double amount and a
 * statistics object reused from MyTeamStatisticsInfo.Data; it only stores and returns these
 * values.
 */
package com.welnozo.android.request.bean;

@Deprecated
public class MyTeamHomeInfo extends BaseResutInfo {

    private Data data;

    @Override
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        private int agents;/**团队人数**/
        private double loanAmount;/**当前贷款总额**/
        /**
         * Shares the nested Data type of MyTeamStatisticsInfo, so any change to that class changes
         * what this field holds.
         */
        private MyTeamStatisticsInfo.Data statistics;

        public int getAgents() {
            return agents;
        }

        public void setAgents(int agents) {
            this.agents = agents;
        }

        public double getLoanAmount() {
            return loanAmount;
        }

        public void setLoanAmount(double loanAmount) {
            this.loanAmount = loanAmount;
        }

        public MyTeamStatisticsInfo.Data getStatistics() {
            return statistics;
        }

        public void setStatistics(MyTeamStatisticsInfo.Data statistics) {
            this.statistics = statistics;
        }


    }
}
