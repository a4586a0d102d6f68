/*
 * Response wrapper whose data is one DataBean holding a hint text, a pretrial number and two int
 * counts, total and success.
 */
package com.welnozo.android.request.bean;

import java.io.Serializable;

public class ApplyPretrialResultInfo extends BaseResutInfo {
    private ApplyPretrialResultInfo.DataBean data;

    /**
     * Narrows the getData of BaseResutInfo to DataBean, so callers get the typed object without a
     * cast. It is null when no data was set.
     */
    @Override
    public ApplyPretrialResultInfo.DataBean getData() {
        return data;
    }

    public void setData(ApplyPretrialResultInfo.DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String hint;
        private String pretrialNo;
        /**
         * Both counts start at 0 and are stored as given, with no check that success stays within
         * total.
         */
        private int total;
        private int success;

        public String getHint() {
            return hint;
        }

        public void setHint(String hint) {
            this.hint = hint;
        }

        public String getPretrialNo() {
            return pretrialNo;
        }

        public void setPretrialNo(String pretrialNo) {
            this.pretrialNo = pretrialNo;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getSuccess() {
            return success;
        }

        public void setSuccess(int success) {
            this.success = success;
        }
    }
}
