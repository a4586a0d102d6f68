/*
 * Wraps a response whose payload is the nested Data class of five int counters. getData overrides
 * the base method with the narrower return type Data, which Java allows as a covariant return, so
 * callers of this class get Data without a cast.
 */
package com.welnozo.android.request.bean;

public class ManagerOrderCaseInfo extends BaseResutInfo {

    private Data data;

    @Override
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Each counter stays 0 when no value is provided, so a zero cannot be told apart from a
     * missing value.
     */
    public static class Data {
        private int noReplies;
        private int noAppoints;
        private int noInters;
        private int noLoans;
        private int noReads;

        public int getNoReplies() {
            return noReplies;
        }

        public void setNoReplies(int noReplies) {
            this.noReplies = noReplies;
        }

        public int getNoAppoints() {
            return noAppoints;
        }

        public void setNoAppoints(int noAppoints) {
            this.noAppoints = noAppoints;
        }

        public int getNoInters() {
            return noInters;
        }

        public void setNoInters(int noInters) {
            this.noInters = noInters;
        }

        public int getNoLoans() {
            return noLoans;
        }

        public void setNoLoans(int noLoans) {
            this.noLoans = noLoans;
        }

        public int getNoReads() {
            return noReads;
        }

        public void setNoReads(int noReads) {
            this.noReads = noReads;
        }
    }
}
