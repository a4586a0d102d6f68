/*
 * Carries a DataEntity, which holds an amount, an order id, an archive id and two more fields, as
 * response data. getData overrides the inherited method with that type.
 */
package com.welnozo.android.request.bean;

public class FreeChadangInfo extends BaseResutInfo {

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    @Override
    public DataEntity getData() {
        return data;
    }

    /**
     * Static nested class, so it can be created without an enclosing FreeChadangInfo.
     */
    public static class DataEntity {

        private double amount;
        private String orderid;//订单号
        private String archiveId;//查档件id

        /**
         * Starts as "" rather than null, and winnerId starts at -1, so both keep these values
         * until a setter runs.
         */
        private String eggshellurl = "";
        private int winnerId = -1;

        public String getEggshellurl() {
            return eggshellurl;
        }

        public void setEggshellurl(String eggshellurl) {
            this.eggshellurl = eggshellurl;
        }

        public int getWinnerId() {
            return winnerId;
        }

        public void setWinnerId(int winnerId) {
            this.winnerId = winnerId;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public void setArchiveId(String archiveId) {
            this.archiveId = archiveId;
        }

        public double getAmount() {
            return amount;
        }

        public String getOrderid() {
            return orderid;
        }

        public String getArchiveId() {
            return archiveId;
        }
    }
}
