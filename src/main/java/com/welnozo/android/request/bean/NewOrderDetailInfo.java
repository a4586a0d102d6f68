/*
 * Response holder whose data groups the details of an order: progress steps, text entries, three
 * separate orders, and lists of visions and expected earnings; it stores the values without logic.
 */
package com.welnozo.android.request.bean;

import java.util.List;

public class NewOrderDetailInfo extends BaseResutInfo {
    private Data data;

    @Override
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Each field is null until its setter runs, and each list is kept by reference, so callers
     * must check for null before iterating.
     */
    public static class Data {
        private List<Progress> progress;
        /**
         * The field name texts does not match its element type ExtInfo; getTexts and setTexts are
         * its accessors.
         */
        private List<ExtInfo> texts;
        /**
         * The three Order fields share one type, so which field holds an order, if any, is the
         * only thing here that tells them apart.
         */
        private Order creditOrder;
        private Order pledgeOrder;
        private Order carOrder;
        private List<PretrialVision> visions;
        private List<ExpectEarning> expectEarnings;

        public List<Progress> getProgress() {
            return progress;
        }

        public void setProgress(List<Progress> progress) {
            this.progress = progress;
        }

        public List<ExtInfo> getTexts() {
            return texts;
        }

        public void setTexts(List<ExtInfo> texts) {
            this.texts = texts;
        }


        public Order getCreditOrder() {
            return creditOrder;
        }

        public void setCreditOrder(Order creditOrder) {
            this.creditOrder = creditOrder;
        }

        public Order getPledgeOrder() {
            return pledgeOrder;
        }

        public void setPledgeOrder(Order pledgeOrder) {
            this.pledgeOrder = pledgeOrder;
        }

        public Order getCarOrder() {
            return carOrder;
        }

        public void setCarOrder(Order carOrder) {
            this.carOrder = carOrder;
        }


        public List<PretrialVision> getVisions() {
            return visions;
        }

        public void setVisions(List<PretrialVision> visions) {
            this.visions = visions;
        }

        public List<ExpectEarning> getExpectEarnings() {
            return expectEarnings;
        }

        public void setExpectEarnings(List<ExpectEarning> expectEarnings) {
            this.expectEarnings = expectEarnings;
        }
    }

}
