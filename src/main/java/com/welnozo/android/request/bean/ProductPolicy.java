/*
 * Holds one policy snapshot of a loan product (amounts, periods, fees, rates and text
 * descriptions) and lets it move between Android components as a Parcelable. Accessors store and
 * return values as given, with no validation or derived values. writeToParcel and the protected
 * Parcel constructor must handle the fields in the same order and with the same primitive types,
 * since the Parcel stores only raw values. ProductDetail embeds this object via writeParcelable,
 * so a mismatch here also corrupts everything read after it in a ProductDetail.
 */
package com.welnozo.android.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 电子档期
 */
public class ProductPolicy implements Parcelable {
    /**
     * The ids are kept as longs and written with writeLong, so the full 64-bit range survives
     * parcelling.
     */
    private long elementId;
    private long productId;
    private long policyId;
    private String releaseNo;// 批次号
    private String updateContent;// 更新内容
    /**
     * amount, amountgt and amountlt are stored independently. No code here keeps amount inside the
     * two bounds or keeps the lower bound below the upper.
     */
    private double amount;// 贷款额度
    private double amountgt;// 贷款额度大于
    private double amountlt;// 贷款额度小于
    private String refundWayStr;// 还款方式说明
    private int loanDay; // 放款时间
    /**
     * The period appears both as an int pair and as the text field period. They are set separately
     * and can disagree, so changing one doesn't update the other.
     */
    private int periodgt;// 贷款周期
    private int periodlt;// 贷款周期
    private String period;// 贷款周期
    private double expense;// 代办时间
    private double oneTime;// 一次性费用
    /**
     * oneTimeType has no constants or checks in this class; any int is stored and parcelled as is.
     */
    private int oneTimeType;
    private double penalSum; // 逾期罚息速算
    private String euriborDesc;// 费用说明
    private String createTimeStr;// 发布时间

    /**
     * The lists default to null. writeTypedList records a null list as a negative count and
     * createTypedArrayList rebuilds it as null, so callers still need a null check after a round
     * trip. Elements are rebuilt through ProductRate.CREATOR and Policy.CREATOR.
     */
    private List<ProductRate> rates;// 利息说明
    private List<Policy> policies;// 其它费用
    private String minPermilStr;// 保费说明
    private String permilStr;// 保费说明
    private String minChargeStr;// 保费说明
    private String chargeStr;// 保费说明
    /**
     * rategt and ratelt are plain doubles; like the amount bounds, no ordering between them is
     * enforced.
     */
    private double rategt;
    private double ratelt;
    private String policyLink;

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

    public double getRategt() {
        return rategt;
    }

    public void setRategt(double rategt) {
        this.rategt = rategt;
    }

    public double getRatelt() {
        return ratelt;
    }

    public void setRatelt(double ratelt) {
        this.ratelt = ratelt;
    }

    public String getPolicyLink() {
        return policyLink;
    }

    public void setPolicyLink(String policyLink) {
        this.policyLink = policyLink;
    }

    /**
     * The empty constructor leaves numbers at zero and references at null, and every one of them
     * parcels without error.
     */
    public ProductPolicy() {
    }

    @Override
    public int describeContents() {
        // Zero, since nothing here is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format: ids, strings and amounts, then fees, lists and premium
        // text, and finally the rate bounds and policyLink. The constructor below reads the same
        // sequence.
        dest.writeLong(this.elementId);
        dest.writeLong(this.productId);
        dest.writeLong(this.policyId);
        dest.writeString(this.releaseNo);
        dest.writeString(this.updateContent);
        dest.writeDouble(this.amount);
        dest.writeDouble(this.amountgt);
        dest.writeDouble(this.amountlt);
        dest.writeString(this.refundWayStr);
        dest.writeInt(this.loanDay);
        dest.writeInt(this.periodgt);
        dest.writeInt(this.periodlt);
        dest.writeString(this.period);
        dest.writeDouble(this.expense);
        dest.writeDouble(this.oneTime);
        dest.writeInt(this.oneTimeType);
        dest.writeDouble(this.penalSum);
        dest.writeString(this.euriborDesc);
        dest.writeString(this.createTimeStr);
        // The lists sit in the middle of the sequence, so a change to ProductRate's or Policy's
        // own parcelling shifts every field written after them.
        dest.writeTypedList(this.rates);
        dest.writeTypedList(this.policies);
        dest.writeString(this.minPermilStr);
        dest.writeString(this.permilStr);
        dest.writeString(this.minChargeStr);
        dest.writeString(this.chargeStr);
        dest.writeDouble(this.rategt);
        dest.writeDouble(this.ratelt);
        dest.writeString(this.policyLink);
    }

    /**
     * Protected, so code outside the package and its subclasses rebuilds instances through
     * CREATOR. Each read must match the write at the same position in type as well as order. For
     * example, a readInt where writeDouble was used takes only 4 of the 8 bytes and misaligns
     * everything after it.
     */
    protected ProductPolicy(Parcel in) {
        this.elementId = in.readLong();
        this.productId = in.readLong();
        this.policyId = in.readLong();
        this.releaseNo = in.readString();
        this.updateContent = in.readString();
        this.amount = in.readDouble();
        this.amountgt = in.readDouble();
        this.amountlt = in.readDouble();
        this.refundWayStr = in.readString();
        this.loanDay = in.readInt();
        this.periodgt = in.readInt();
        this.periodlt = in.readInt();
        this.period = in.readString();
        this.expense = in.readDouble();
        this.oneTime = in.readDouble();
        this.oneTimeType = in.readInt();
        this.penalSum = in.readDouble();
        this.euriborDesc = in.readString();
        this.createTimeStr = in.readString();
        this.rates = in.createTypedArrayList(ProductRate.CREATOR);
        this.policies = in.createTypedArrayList(Policy.CREATOR);
        this.minPermilStr = in.readString();
        this.permilStr = in.readString();
        this.minChargeStr = in.readString();
        this.chargeStr = in.readString();
        this.rategt = in.readDouble();
        this.ratelt = in.readDouble();
        this.policyLink = in.readString();
    }

    public static final Parcelable.Creator<ProductPolicy> CREATOR = new Parcelable.Creator<ProductPolicy>() {
        @Override
        public ProductPolicy createFromParcel(Parcel source) {
            // This is the entry point the platform uses when reading a ProductPolicy, including
            // from ProductDetail's readParcelable.
            return new ProductPolicy(source);
        }

        @Override
        public ProductPolicy[] newArray(int size) {
            return new ProductPolicy[size];
        }
    };
}
