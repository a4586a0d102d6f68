/*
 * Holds the response of a calculation as an object tree: the class adds one DataEntity to what
 * BaseResutInfo carries, and DataEntity carries summary values plus a list of TotalInfosEntity
 * rows. Every value except a row's index is kept as a String, so nothing here parses, rounds or
 * checks a number; callers that need arithmetic must convert the strings themselves. All three
 * classes implement Serializable, so the whole tree, list entries included, can go through Java
 * serialization together.
 */
package com.welnozo.android.request.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization walks every reachable field, so DataEntity and each TotalInfosEntity in the
 * list must stay Serializable, or writing fails with NotSerializableException. Fields inherited
 * from BaseResutInfo are written only if that class is Serializable itself.
 */
public class CalculatorDetailInfo extends BaseResutInfo implements Serializable{

    /**
     * Null until setData is called; getData returns it unchanged, so callers must handle null.
     */
    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Summary values are stored exactly as given, with no validation or parsing; each String field
     * stays null until its setter runs.
     */
    public static class DataEntity implements Serializable{

        private String gjjRates;
        private String months;
        private String syRates;
        private String total;
        private String monthlyPrincipal;
        private String totalRefund;
        private String monthlyPayments;
        /**
         * The setter stores the caller's list reference and the getter hands back that same
         * reference, so changes made through either side show up in this object.
         */
        private List<TotalInfosEntity> totalInfos;
        private String totalInterest;
        public void setGjjRates(String gjjRates) {
            this.gjjRates = gjjRates;
        }

        public String getGjjRates() {
            return gjjRates;
        }

        public void setMonths(String months) {
            this.months = months;
        }

        public String getMonths() {
            return months;
        }

        public void setSyRates(String syRates) {
            this.syRates = syRates;
        }

        public String getSyRates() {
            return syRates;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public void setMonthlyPrincipal(String monthlyPrincipal) {
            this.monthlyPrincipal = monthlyPrincipal;
        }

        public void setTotalRefund(String totalRefund) {
            this.totalRefund = totalRefund;
        }

        public void setMonthlyPayments(String monthlyPayments) {
            this.monthlyPayments = monthlyPayments;
        }

        public void setTotalInfos(List<TotalInfosEntity> totalInfos) {
            this.totalInfos = totalInfos;
        }

        public void setTotalInterest(String totalInterest) {
            this.totalInterest = totalInterest;
        }

        public String getTotal() {
            return total;
        }

        public String getMonthlyPrincipal() {
            return monthlyPrincipal;
        }

        public String getTotalRefund() {
            return totalRefund;
        }

        public String getMonthlyPayments() {
            return monthlyPayments;
        }

        public List<TotalInfosEntity> getTotalInfos() {
            return totalInfos;
        }

        public String getTotalInterest() {
            return totalInterest;
        }

        /**
         * One row of the totalInfos list; index is the only primitive field, so an unset index
         * reads 0 while unset String fields read null.
         */
        public static class TotalInfosEntity implements Serializable {

            private int index;
            private String monthlyInterest;
            private String remainder;
            private String indexDetail;
            private String monthlyPrincipal;
            private String monthlyPayments;

            public void setIndex(int index) {
                this.index = index;
            }

            public void setMonthlyInterest(String monthlyInterest) {
                this.monthlyInterest = monthlyInterest;
            }

            public void setRemainder(String remainder) {
                this.remainder = remainder;
            }

            public void setIndexDetail(String indexDetail) {
                this.indexDetail = indexDetail;
            }

            public void setMonthlyPrincipal(String monthlyPrincipal) {
                this.monthlyPrincipal = monthlyPrincipal;
            }

            public void setMonthlyPayments(String monthlyPayments) {
                this.monthlyPayments = monthlyPayments;
            }

            public int getIndex() {
                return index;
            }

            public String getMonthlyInterest() {
                return monthlyInterest;
            }

            public String getRemainder() {
                return remainder;
            }

            public String getIndexDetail() {
                return indexDetail;
            }

            public String getMonthlyPrincipal() {
                return monthlyPrincipal;
            }

            public String getMonthlyPayments() {
                return monthlyPayments;
            }
        }
    }
}
