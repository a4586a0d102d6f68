/*
 * Response wrapper whose getData returns a nested DataBean holding three integer counts and a list
 * of PretrialSummary items. Overriding getData with the narrower type lets callers read the counts
 * and list without casting.
 */
package com.welnozo.android.request.bean;

import java.io.Serializable;
import java.util.List;

public class PretrialSummaryInfo extends BaseResutInfo {
    private PretrialSummaryInfo.DataBean data;

    @Override
    public PretrialSummaryInfo.DataBean getData() {
        return data;
    }

    public void setData(PretrialSummaryInfo.DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * The counts are stored as set; nothing here ties them to the size of datas.
         */
        private int pendings;
        private int processeds;
        private int expires;
        /**
         * Null until set, so an unset DataBean has no list rather than an empty one.
         */
        private List<PretrialSummary> datas;

        public int getPendings() {
            return pendings;
        }

        public void setPendings(int pendings) {
            this.pendings = pendings;
        }

        public int getProcesseds() {
            return processeds;
        }

        public void setProcesseds(int processeds) {
            this.processeds = processeds;
        }

        public int getExpires() {
            return expires;
        }

        public void setExpires(int expires) {
            this.expires = expires;
        }

        public List<PretrialSummary> getDatas() {
            return datas;
        }

        public void setDatas(List<PretrialSummary> datas) {
            this.datas = datas;
        }
    }
}
