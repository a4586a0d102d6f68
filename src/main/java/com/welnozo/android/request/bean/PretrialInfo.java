/*
 * Response wrapper for a pretrial lookup: it extends BaseResutInfo and holds one nested Data
 * object that groups the user identity, the pretrial record, the loan product, the replies, the
 * text and vision questionnaires and the award details. Nothing here parses or checks values.
 * Callers fill the fields through the setters and read them through the getters, and any field
 * stays null until it is set.
 */
package com.welnozo.android.request.bean;

import java.util.List;

public class PretrialInfo extends BaseResutInfo {

    private Data data;

    @Override
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * The class is static, so a Data can be built and filled on its own without an enclosing
     * PretrialInfo instance.
     */
    public static class Data {
        private Identity identityInfo;  // 用户身份
        private Pretrial pretrialInfo;  // 预审信息
        private LoanProduct productInfo;    // 产品信息
        private List<PretrialReply> replies;    // 回复信息

        private List<PretrialText> texts;   // 文本问卷
        private List<PretrialVision> visions;  // 视觉问卷
        private PredictAward productAward; // 奖励信息
        @Deprecated
        private Rebate rebate;  // 旧的奖励信息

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

        public Pretrial getPretrialInfo() {
            return pretrialInfo;
        }

        public void setPretrialInfo(Pretrial pretrialInfo) {
            this.pretrialInfo = pretrialInfo;
        }

        public LoanProduct getProductInfo() {
            return productInfo;
        }

        public void setProductInfo(LoanProduct productInfo) {
            this.productInfo = productInfo;
        }

        public List<PretrialReply> getReplies() {
            return replies;
        }

        public void setReplies(List<PretrialReply> replies) {
            this.replies = replies;
        }

        @Deprecated
        public Rebate getRebate() {
            return rebate;
        }

        public void setRebate(Rebate rebate) {
            this.rebate = rebate;
        }

        public PredictAward getProductAward() {
            return productAward;
        }

        public void setProductAward(PredictAward productAward) {
            this.productAward = productAward;
        }
    }
}
