/*
 * Response holder for a set of filter and condition option lists. The outer object extends
 * BaseResutInfo and carries one Data, whose seven list fields are set and read independently
 * through plain accessors. No list is created by default, so each getter returns null until its
 * setter runs. Five of the lists share the TypeBean element type, so the compiler can't catch one
 * being passed to the wrong setter.
 */
package com.welnozo.android.request.bean;

import java.util.List;

public class ProductConditionInfo extends BaseResutInfo {

    private Data data;

    @Override
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }


    /**
     * Static, so a Data can be built on its own without an enclosing ProductConditionInfo
     * instance.
     */
    public static class Data {
        private List<LoanAgency> loanAgencies;
        private List<TypeBean> loanAgencyTypes;
        private List<Tag> productTags;
        private List<TypeBean> rebateTypes;
        private List<TypeBean> isWithHold;
        private List<TypeBean> refundWays;
        private List<TypeBean> productTypes;

        public List<LoanAgency> getLoanAgencies() {
            return loanAgencies;
        }

        public void setLoanAgencies(List<LoanAgency> loanAgencies) {
            this.loanAgencies = loanAgencies;
        }

        public List<TypeBean> getLoanAgencyTypes() {
            return loanAgencyTypes;
        }

        public void setLoanAgencyTypes(List<TypeBean> loanAgencyTypes) {
            this.loanAgencyTypes = loanAgencyTypes;
        }

        public List<Tag> getProductTags() {
            return productTags;
        }

        public void setProductTags(List<Tag> productTags) {
            this.productTags = productTags;
        }

        public List<TypeBean> getRebateTypes() {
            return rebateTypes;
        }

        public void setRebateTypes(List<TypeBean> rebateTypes) {
            this.rebateTypes = rebateTypes;
        }

        public List<TypeBean> getIsWithHold() {
            return isWithHold;
        }

        public void setIsWithHold(List<TypeBean> isWithHold) {
            this.isWithHold = isWithHold;
        }

        public List<TypeBean> getRefundWays() {
            return refundWays;
        }

        public void setRefundWays(List<TypeBean> refundWays) {
            this.refundWays = refundWays;
        }

        public List<TypeBean> getProductTypes() {
            return productTypes;
        }

        public void setProductTypes(List<TypeBean> productTypes) {
            this.productTypes = productTypes;
        }

    }
}
