/*
 * Wraps a match answer whose data is one object holding a product id string and a count. The ids
 * stay in a single string, and nothing here splits that string or checks the count against it.
 */
package com.welnozo.android.request.bean;

import java.io.Serializable;

public class MatchLoanProductInfo extends BaseResutInfo {
    private MatchLoanProductInfo.DataBean data;

    @Override
    public MatchLoanProductInfo.DataBean getData() {
        return data;
    }

    public void setData(MatchLoanProductInfo.DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * All ids are kept as one string; this class never splits it into separate ids.
         */
        private String productIds;
        private int count;

        public String getProductIds() {
            return productIds;
        }

        public void setProductIds(String productIds) {
            this.productIds = productIds;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
