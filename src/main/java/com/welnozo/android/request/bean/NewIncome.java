/*
 * Parcelable holder for one income record made of eight String fields and one boolean, so it can
 * pass between Android components inside a Parcel. The protected Parcel constructor reads the
 * fields in exactly the order writeToParcel writes them, and CREATOR links the two for the
 * framework.
 */
package com.welnozo.android.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class NewIncome implements Parcelable {
    private String incomeType;/**佣金类型**/
    private String income;/**金额**/
    private String settleDateType;/**结算方式**/
    private boolean highLight;/**是否高亮显示此条推广业绩**/
    private String proIncome;/**提成收益**/
    private String level;/**人员等级**/
    private String settleInterval;/**结算区间**/
    private String serviceAward;/**服务奖励**/
    private String totalIncome;/**总收益**/


    /**
     * No-argument constructor for an empty record; every String starts as null and highLight
     * starts as false.
     */
    public NewIncome() {
    }

    /**
     * Reads must stay in the same order and use the same types as writeToParcel; swapping two
     * readString calls would put, for example, income into incomeType without raising any error.
     */
    protected NewIncome(Parcel in) {
        incomeType = in.readString();
        income = in.readString();
        settleDateType = in.readString();
        // Turns the stored byte back into a boolean: 1 gives true, 0 gives false, and any other
        // nonzero byte would also give true.
        highLight = in.readByte() != 0;
        proIncome = in.readString();
        level = in.readString();
        settleInterval = in.readString();
        serviceAward = in.readString();
        totalIncome = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(incomeType);
        dest.writeString(income);
        dest.writeString(settleDateType);
        // Parcel has no boolean write here, so the flag is stored as a byte, 1 for true and 0 for
        // false.
        dest.writeByte((byte) (highLight ? 1 : 0));
        dest.writeString(proIncome);
        dest.writeString(level);
        dest.writeString(settleInterval);
        dest.writeString(serviceAward);
        dest.writeString(totalIncome);
    }

    /**
     * Returns 0 because no field is a file descriptor, which is the only case this flag reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this static CREATOR; createFromParcel delegates to the Parcel
     * constructor, and newArray returns an array of the given size with every slot null.
     */
    public static final Creator<NewIncome> CREATOR = new Creator<NewIncome>() {
        @Override
        public NewIncome createFromParcel(Parcel in) {
            return new NewIncome(in);
        }

        @Override
        public NewIncome[] newArray(int size) {
            return new NewIncome[size];
        }
    };

    public String getIncomeType() {
        return incomeType;
    }

    public void setIncomeType(String incomeType) {
        this.incomeType = incomeType;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getSettleDateType() {
        return settleDateType;
    }

    public void setSettleDateType(String settleDateType) {
        this.settleDateType = settleDateType;
    }

    public boolean isHighLight() {
        return highLight;
    }

    public void setHighLight(boolean highLight) {
        this.highLight = highLight;
    }

    public String getProIncome() {
        return proIncome;
    }

    public void setProIncome(String proIncome) {
        this.proIncome = proIncome;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getSettleInterval() {
        return settleInterval;
    }

    public void setSettleInterval(String settleInterval) {
        this.settleInterval = settleInterval;
    }

    public String getServiceAward() {
        return serviceAward;
    }

    public void setServiceAward(String serviceAward) {
        this.serviceAward = serviceAward;
    }

    public String getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(String totalIncome) {
        this.totalIncome = totalIncome;
    }
}
