/*
 * Result wrapper that narrows getData to a nested Data holding two LoanAgency lists, hots and
 * datas.
 */
package com.welnozo.android.request.bean;

import java.util.List;

public class LoanAgencyInfo extends BaseResutInfo {

    private Data data;

    @Override
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Data is static nested, so it can be created without an enclosing LoanAgencyInfo. Either list
     * stays null if it was never set.
     */
    public static class Data {
        private List<LoanAgency> hots;

        private List<LoanAgency> datas;

        public List<LoanAgency> getHots() {
            return hots;
        }

        public void setHots(List<LoanAgency> hots) {
            this.hots = hots;
        }

        public List<LoanAgency> getDatas() {
            return datas;
        }

        public void setDatas(List<LoanAgency> datas) {
            this.datas = datas;
        }
    }
}
