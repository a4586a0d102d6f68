/*
 * Result wrapper whose payload groups a batch pretrial response: lists of products, texts and
 * visions plus one Identity record. getData overrides the inherited accessor with the nested
 * DataBean type, so callers reach these lists without casting.
 */
package com.welnozo.android.request.bean;

import java.io.Serializable;
import java.util.List;

public class BatchPretrialInfo extends BaseResutInfo {
    private BatchPretrialInfo.DataBean data;

    @Override
    public BatchPretrialInfo.DataBean getData() {
        return data;
    }

    public void setData(BatchPretrialInfo.DataBean data) {
        this.data = data;
    }

    /**
     * Each list stays null until its setter runs, so readers must null-check before iterating.
     */
    public static class DataBean implements Serializable {

        private List<LoanProduct> products;
        private List<PretrialText> texts;
        private List<PretrialVision> visions;
        private Identity identityInfo;

        public List<LoanProduct> getProducts() {
            return products;
        }

        public void setProducts(List<LoanProduct> products) {
            this.products = products;
        }

        public List<PretrialText> getTexts() {
            return texts;
        }

        public void setTexts(List<PretrialText> texts) {
            this.texts = texts;
        }

        public List<PretrialVision> getVisions() {
            return visions;
        }

        public void setVisions(List<PretrialVision> visions) {
            this.visions = visions;
        }

        public Identity getIdentityInfo() {
            return identityInfo;
        }

        public void setIdentityInfo(Identity identityInfo) {
            this.identityInfo = identityInfo;
        }
    }
}
