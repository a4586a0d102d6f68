/*
 * Response bean for the loan calculator defaults: one DataEntity with the number sd, a list of
 * rate strings, the index of the default rate and a default year. getData overrides the base
 * accessor to return that single object rather than a list.
 */
package com.welnozo.android.function.business.home.bank.request;

import com.welnozo.android.request.bean.BaseResutInfo;

import java.util.List;

public class CalculatorRateInfo extends BaseResutInfo {

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        private double sd;
        private List<String> rates;
        /**
         * Nothing here ties this value to rates.size(). An index outside 0 to size minus 1 makes
         * rates.get throw.
         */
        private int defRateIndex;
        private int defYear;

        public void setSd(double sd) {
            this.sd = sd;
        }

        public void setRates(List<String> rates) {
            this.rates = rates;
        }

        public void setDefRateIndex(int defRateIndex) {
            this.defRateIndex = defRateIndex;
        }

        public void setDefYear(int defYear) {
            this.defYear = defYear;
        }

        public double getSd() {
            return sd;
        }

        public List<String> getRates() {
            return rates;
        }

        public int getDefRateIndex() {
            return defRateIndex;
        }

        public int getDefYear() {
            return defYear;
        }
    }

    @Override
    public DataEntity getData() {
        return data;
    }
}
