/*
 * Response wrapper whose getData returns a nested DataBean holding a LoanProduct list and a hint
 * string; the narrowed override return type spares callers a cast.
 */
package com.welnozo.android.request.bean;

import java.io.Serializable;
import java.util.List;

public class SmartResultInfo extends BaseResutInfo {
    private SmartResultInfo.DataBean data;

    @Override
    public SmartResultInfo.DataBean getData() {
        return data;
    }

    public void setData(SmartResultInfo.DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private List<LoanProduct> products;
        /**
         * Held separately from products, so it can be set while the list is null or empty.
         */
        private String hint;

        public List<LoanProduct> getProducts() {
            return products;
        }

        public void setProducts(List<LoanProduct> products) {
            this.products = products;
        }

        public String getHint() {
            return hint;
        }

        public void setHint(String hint) {
            this.hint = hint;
        }
    }
}
