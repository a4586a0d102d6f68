/*
 * Response wrapper that extends BaseResutInfo and exposes one policy record through getData. Its
 * Data holds the same loan amounts, periods, fees, rate list and text descriptions as
 * ProductPolicy, except for rategt, ratelt and policyLink. Data is not Parcelable, so it can't be
 * written to a Parcel, and nothing here converts it into a ProductPolicy. Every accessor is a
 * plain store or return with no checks.
 */
package com.welnozo.android.request.bean;

import java.util.List;

public class ProductPolicyInfo extends BaseResutInfo {

    private Data data;

    @Override
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Unlike the static Data in ProductConditionInfo, this is an inner class. Every instance holds
     * a reference to an enclosing ProductPolicyInfo and can only be created through one, as
     * outer.new Data().
     */
    public class Data {
        /**
         * The ids are longs and read back unchanged; an id that was never set holds zero.
         */
        private long elementId;
        private long productId;
        private long policyId;
        private String releaseNo;// 批次号
        private String updateContent;// 更新内容

        /**
         * The amount triple is stored as given; nothing keeps amount between amountgt and
         * amountlt.
         */
        private double amount;// 贷款额度
        private double amountgt;// 贷款额度大于
        private double amountlt;// 贷款额度小于
        private String refundWayStr;// 还款方式说明
        private int loanDay; // 放款时间
        /**
         * periodgt and periodlt are ints while period is free text; setting one form leaves the
         * others untouched.
         */
        private int periodgt;// 贷款周期
        private int periodlt;// 贷款周期
        private String period;// 贷款周期
        /**
         * expense and oneTime are doubles, so sums of them carry binary floating-point rounding.
         * For example, 0.1 plus 0.2 gives 0.30000000000000004.
         */
        private double expense;// 代办时间
        private double oneTime;// 一次性费用
        /**
         * oneTimeType accepts any int; this class defines no allowed values.
         */
        private int oneTimeType;
        private double penalSum; // 逾期罚息速算
        private String euriborDesc;// 费用说明
        private String createTimeStr;// 发布时间

        /**
         * Both lists start null, and the setters keep the caller's list reference, so later
         * changes to that list show through the getters.
         */
        private List<ProductRate> rates;// 利息说明
        private List<Policy> policies;// 其它费用
        /**
         * The four premium text fields are independent strings; none is derived from rates or
         * policies.
         */
        private String minPermilStr;// 保费说明
        private String permilStr;// 保费说明
        private String minChargeStr;// 保费说明
        private String chargeStr;// 保费说明

        public long getElementId() {
            return elementId;
        }

        public void setElementId(long elementId) {
            this.elementId = elementId;
        }

        public long getProductId() {
            return productId;
        }

        public void setProductId(long productId) {
            this.productId = productId;
        }

        public long getPolicyId() {
            return policyId;
        }

        public void setPolicyId(long policyId) {
            this.policyId = policyId;
        }

        public String getReleaseNo() {
            return releaseNo;
        }

        public void setReleaseNo(String releaseNo) {
            this.releaseNo = releaseNo;
        }

        public String getUpdateContent() {
            return updateContent;
        }

        public void setUpdateContent(String updateContent) {
            this.updateContent = updateContent;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public double getAmountgt() {
            return amountgt;
        }

        public void setAmountgt(double amountgt) {
            this.amountgt = amountgt;
        }

        public double getAmountlt() {
            return amountlt;
        }

        public void setAmountlt(double amountlt) {
            this.amountlt = amountlt;
        }

        public String getRefundWayStr() {
            return refundWayStr;
        }

        public void setRefundWayStr(String refundWayStr) {
            this.refundWayStr = refundWayStr;
        }

        public int getLoanDay() {
            return loanDay;
        }

        public void setLoanDay(int loanDay) {
            this.loanDay = loanDay;
        }

        public int getPeriodgt() {
            return periodgt;
        }

        public void setPeriodgt(int periodgt) {
            this.periodgt = periodgt;
        }

        public int getPeriodlt() {
            return periodlt;
        }

        public void setPeriodlt(int periodlt) {
            this.periodlt = periodlt;
        }

        public String getPeriod() {
            return period;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        public double getExpense() {
            return expense;
        }

        public void setExpense(double expense) {
            this.expense = expense;
        }

        public double getOneTime() {
            return oneTime;
        }

        public void setOneTime(double oneTime) {
            this.oneTime = oneTime;
        }

        public int getOneTimeType() {
            return oneTimeType;
        }

        public void setOneTimeType(int oneTimeType) {
            this.oneTimeType = oneTimeType;
        }

        public double getPenalSum() {
            return penalSum;
        }

        public void setPenalSum(double penalSum) {
            this.penalSum = penalSum;
        }

        public String getEuriborDesc() {
            return euriborDesc;
        }

        public void setEuriborDesc(String euriborDesc) {
            this.euriborDesc = euriborDesc;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public void setCreateTimeStr(String createTimeStr) {
            this.createTimeStr = createTimeStr;
        }

        public List<ProductRate> getRates() {
            return rates;
        }

        public void setRates(List<ProductRate> rates) {
            this.rates = rates;
        }

        public List<Policy> getPolicies() {
            return policies;
        }

        public void setPolicies(List<Policy> policies) {
            this.policies = policies;
        }

        public String getMinPermilStr() {
            return minPermilStr;
        }

        public void setMinPermilStr(String minPermilStr) {
            this.minPermilStr = minPermilStr;
        }

        public String getPermilStr() {
            return permilStr;
        }

        public void setPermilStr(String permilStr) {
            this.permilStr = permilStr;
        }

        public String getMinChargeStr() {
            return minChargeStr;
        }

        public void setMinChargeStr(String minChargeStr) {
            this.minChargeStr = minChargeStr;
        }

        public String getChargeStr() {
            return chargeStr;
        }

        public void setChargeStr(String chargeStr) {
            this.chargeStr = chargeStr;
        }
    }
}
