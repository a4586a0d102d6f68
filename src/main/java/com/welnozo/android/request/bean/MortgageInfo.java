/*
 * Models a response whose data part is a DataBean holding a product count and a list of Product
 * records, and exposes that DataBean through an overridden getData. Every class here is a mutable
 * holder with a no-argument constructor, getters and setters and no other logic, so nothing
 * validates the values or links them to each other. Product arranges most of its numbers in three
 * parallel sets named by the prefixes f, s and c. Each set has a rate, a deal rate, a ratio, a
 * lowest rate and int type codes, and one standardRate sits outside those sets.
 */
package com.welnozo.android.request.bean;

import java.util.List;

/**
 * Adds only the data field to what BaseResutInfo carries; the overridden getData below is how code
 * holding the base type reaches it.
 */
public class MortgageInfo extends BaseResutInfo{

    /**
     * Null until setData is called, and getData returns it unchanged, so callers must handle null.
     */
    private DataBean data;

    /**
     * The override returns the field typed as DataBean, so code holding a MortgageInfo reaches
     * DataBean members directly, while code holding a BaseResutInfo reaches the same object
     * through the base signature.
     */
    @Override
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * count and products are set separately, and nothing keeps count equal to products.size(); for
     * example, count may read 20 while products holds 10 entries or is null.
     */
    public static class DataBean {

        private int count;
        /**
         * setProducts stores the list reference it is given, so later changes to that list show
         * through getProducts.
         */
        private List<Product> products;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<Product> getProducts() {
            return products;
        }

        public void setProducts(List<Product> products) {
            this.products = products;
        }

        /**
         * One entry of the products list; every field stays 0, 0.0 or null until its setter runs,
         * so a number that was never set reads the same as a real zero.
         */
        public static class Product {

            private long productId;
            private int productType;
            private String productName;
            /**
             * Declared as Object rather than a number or String, so any value may be stored; a
             * caller must check its runtime type before casting.
             */
            private Object agencyId;
            private int loanDay;
            private String productFeature;
            private String productDesc;
            /**
             * First of three parallel sets, with prefixes f, s and c, that each pair doubles with
             * int type codes; the type codes are plain ints that this class never interprets.
             */
            private double frate;
            private int frateType;
            private double fdealRate;
            private int fdealRateType;
            private double fratio;
            /**
             * Same shape as the f set above: rate, its type code, deal rate, its type code and
             * ratio.
             */
            private double srate;
            private int srateType;
            private double sdealRate;
            private int sdealRateType;
            private double sratio;
            /**
             * Third set with the same five members; the lowest rate for each set is kept apart
             * below as flowestRate, slowestRate and clowestRate.
             */
            private double crate;
            private int crateType;
            private double cdealRate;
            private int cdealRateType;
            private double cratio;
            private String applyCondition;
            private String requiredInfo;
            private String refundExplain;
            private String agencyIcon;
            /**
             * One lowest rate per set, stored apart from that set's other fields; no code here
             * checks that it is at or below the matching rate.
             */
            private double flowestRate;
            private double slowestRate;
            private double clowestRate;
            /**
             * Single value that belongs to none of the three prefixed sets.
             */
            private double standardRate;

            public long getProductId() {
                return productId;
            }

            public void setProductId(long productId) {
                this.productId = productId;
            }

            public int getProductType() {
                return productType;
            }

            public void setProductType(int productType) {
                this.productType = productType;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            /**
             * Returns the raw Object, so callers get no guarantee about its type.
             */
            public Object getAgencyId() {
                return agencyId;
            }

            public void setAgencyId(Object agencyId) {
                this.agencyId = agencyId;
            }

            public int getLoanDay() {
                return loanDay;
            }

            public void setLoanDay(int loanDay) {
                this.loanDay = loanDay;
            }

            public String getProductFeature() {
                return productFeature;
            }

            public void setProductFeature(String productFeature) {
                this.productFeature = productFeature;
            }

            public String getProductDesc() {
                return productDesc;
            }

            public void setProductDesc(String productDesc) {
                this.productDesc = productDesc;
            }

            public double getFrate() {
                return frate;
            }

            public void setFrate(double frate) {
                this.frate = frate;
            }

            public int getFrateType() {
                return frateType;
            }

            public void setFrateType(int frateType) {
                this.frateType = frateType;
            }

            public double getFdealRate() {
                return fdealRate;
            }

            public void setFdealRate(double fdealRate) {
                this.fdealRate = fdealRate;
            }

            public int getFdealRateType() {
                return fdealRateType;
            }

            public void setFdealRateType(int fdealRateType) {
                this.fdealRateType = fdealRateType;
            }

            public double getFratio() {
                return fratio;
            }

            public void setFratio(double fratio) {
                this.fratio = fratio;
            }

            public double getSrate() {
                return srate;
            }

            public void setSrate(double srate) {
                this.srate = srate;
            }

            public int getSrateType() {
                return srateType;
            }

            public void setSrateType(int srateType) {
                this.srateType = srateType;
            }

            public double getSdealRate() {
                return sdealRate;
            }

            public void setSdealRate(double sdealRate) {
                this.sdealRate = sdealRate;
            }

            public int getSdealRateType() {
                return sdealRateType;
            }

            public void setSdealRateType(int sdealRateType) {
                this.sdealRateType = sdealRateType;
            }

            public double getSratio() {
                return sratio;
            }

            public void setSratio(double sratio) {
                this.sratio = sratio;
            }

            public double getCrate() {
                return crate;
            }

            public void setCrate(double crate) {
                this.crate = crate;
            }

            public int getCrateType() {
                return crateType;
            }

            public void setCrateType(int crateType) {
                this.crateType = crateType;
            }

            public double getCdealRate() {
                return cdealRate;
            }

            public void setCdealRate(double cdealRate) {
                this.cdealRate = cdealRate;
            }

            public int getCdealRateType() {
                return cdealRateType;
            }

            public void setCdealRateType(int cdealRateType) {
                this.cdealRateType = cdealRateType;
            }

            public double getCratio() {
                return cratio;
            }

            public void setCratio(double cratio) {
                this.cratio = cratio;
            }

            public String getApplyCondition() {
                return applyCondition;
            }

            public void setApplyCondition(String applyCondition) {
                this.applyCondition = applyCondition;
            }

            public String getRequiredInfo() {
                return requiredInfo;
            }

            public void setRequiredInfo(String requiredInfo) {
                this.requiredInfo = requiredInfo;
            }

            public String getRefundExplain() {
                return refundExplain;
            }

            public void setRefundExplain(String refundExplain) {
                this.refundExplain = refundExplain;
            }

            public String getAgencyIcon() {
                return agencyIcon;
            }

            public void setAgencyIcon(String agencyIcon) {
                this.agencyIcon = agencyIcon;
            }

            public double getFlowestRate() {
                return flowestRate;
            }

            public void setFlowestRate(double flowestRate) {
                this.flowestRate = flowestRate;
            }

            public double getSlowestRate() {
                return slowestRate;
            }

            public void setSlowestRate(double slowestRate) {
                this.slowestRate = slowestRate;
            }

            public double getClowestRate() {
                return clowestRate;
            }

            public void setClowestRate(double clowestRate) {
                this.clowestRate = clowestRate;
            }

            /**
             * Plain accessor like the rest: no rounding or range check is applied, so the double
             * comes back exactly as it was stored.
             */
            public double getStandardRate() {
                return standardRate;
            }

            /**
             * Accepts any double, including negative values or NaN, because no check is made.
             */
            public void setStandardRate(double standardRate) {
                this.standardRate = standardRate;
            }
        }
    }
}
