/*
 * Holds one loan product's values as a plain bean and lets it pass between Android components as a
 * Parcelable. The protected Parcel constructor reads values in exactly the sequence writeToParcel
 * writes them, and CREATOR sends Parcel unmarshalling into that constructor, so the two methods
 * form one wire format that must change together. Nested objects and lists go through their own
 * CREATORs or class loaders, booleans travel as single bytes, and the nullable archiveWay carries
 * a presence byte. The fields progress, informations and periods are not part of that format, so a
 * copy rebuilt from a Parcel holds null for them. Most getters and setters read or replace the
 * stored field directly.
 */
package com.welnozo.android.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LoanProduct implements Parcelable {

    /**
     * Leaves each field at its Java default (0, false or null), except rebateUnit and
     * partnerRebateUnit, whose initializers set them to 1.
     */
    public LoanProduct() {
    }

    /**
     * Written first in the parcel stream, as a long, so the constructor's first read must stay
     * readLong.
     */
    private long productId;
    private String productName;
    private String productDesc;
    private double amount;
    private double amountgt;
    private double amountlt;
    private String refundWay;
    private int loanDay;
    private int periodgt;
    private int periodlt;
    private int perioddf;
    private String period;
    private double expense;
    private double rate;
    /**
     * Parceled through ProductRate.CREATOR, the same creator used for rates, but the two lists sit
     * at different places in the stream and stay separate.
     */
    private List<ProductRate> newRates;
    private double oneTime;
    private double rebate;
    private String rebateStr;
    /**
     * Still written and read by the parcel code, so dropping it would shift every later value in
     * the stream unless both sides change together.
     */
    @Deprecated
    private double partnerRebate;
    private int oneTimeType;
    private int productType;
    private int agencyId;
    private String agencyName;
    @Deprecated
    private String loanAgencyName;
    private String label;
    private boolean hot;

    /**
     * Both annotations bind the JSON key "isNew" to this field, one for fastjson and one for Gson;
     * the accessors isNew() and setNew() would otherwise give a bean property named "new".
     */
    @JSONField(name = "isNew")
    @SerializedName("isNew")
    @Deprecated
    private boolean isNew;

    @Deprecated
    private boolean isRecommend;

    private boolean enable;
    private String refundWayName;
    private String loanAgencyIcon;
    private String applyCondition;
    private String euriborDesc;
    @Deprecated
    private String rebateDesc;
    private String requiredInfo;
    /**
     * Starts at 1 only for objects built with the no-arg constructor; the Parcel constructor
     * overwrites it with the written value, so a stored 0 comes back as 0.
     */
    private int rebateUnit = 1;
    @Deprecated
    private int partnerRebateUnit = 1;
    private List<IssueInfo.DataBean> issueDtos;
    /**
     * Neither written by writeToParcel nor read by the Parcel constructor, so after a Parcel round
     * trip this list is null.
     */
    private List<ProductProgress> progress;
    /**
     * Like progress, this list is outside the parcel format and comes back null from a Parcel.
     */
    private List<ProductInformation> informations;
    private String createTime;
    private String updateTime;
    private boolean favorite;

    /**
     * Boxed so it can be null; the parcel format encodes that with a presence byte before the int.
     */
    private Integer archiveWay;
    /**
     * Also outside the parcel format, so it is null on any copy built by CREATOR.
     */
    private List<Integer> periods;

    @Deprecated
    private List<Tag> newLabels;

    /**
     * Declared as ArrayList, which matches the ArrayList that createTypedArrayList returns, so the
     * Parcel constructor assigns it without a cast.
     */
    private ArrayList<ChannelManager> channelManagers;

    private ProductAward award;

    private PredictAward productAward;

    private List<Policy> policies;

    private boolean withHold;//true 代扣
    private double withHoldLimit;
    private String withHoldAdvise;
    private String withHoldHint;
    /**
     * Deprecated but still parceled as a nested Parcelable, and it may be null on both sides.
     */
    @Deprecated
    private NewRebate newRebate;
    @Deprecated
    private String houseName;
    @Deprecated
    private String houseArea;

    private List<ProductMedia> medias;

    private String withholdRate;
    private List<TaskReward> taskRewards;
    private double tempTotalEarning;

    private String regionName;
    private String strategy;
    /**
     * Parceled as a nested Parcelable through ProductPolicy's class loader, so it can be null
     * after reading.
     */
    private ProductPolicy element;

    private List<NewIncome> newIncomes;

    private String defTag;
    private String loanAgencyType;
    private boolean direct;
    /**
     * Shares Tag.CREATOR with newLabels, but the two lists are written and read at separate
     * positions.
     */
    private List<Tag> tags;

    private String tipAward;
    private String tipHint;
    /**
     * The temp values here are parceled, unlike progress, informations and periods.
     */
    private double tempLoanAmount;
    private int tempLoanPeriod;
    private int tempRefundWay;
    private String totalIncome;
    private List<ProductRate> rates;
    private String groupName;
    private double charge;
    private double lowCharge;
    private double defAmount;
    private String tempRefundWayStr;

    /**
     * Rebuilds a product from a Parcel written by writeToParcel. A Parcel carries no field names,
     * so each read must match the type and position of the write it pairs with; one mismatch
     * shifts every value after it.
     */
    protected LoanProduct(Parcel in) {
        productId = in.readLong();
        productName = in.readString();
        productDesc = in.readString();
        amount = in.readDouble();
        // ratelt and rategt are declared near the end of the class, yet they are the second and
        // third doubles in the stream, right after amount; position in the stream is what counts,
        // not declaration order.
        ratelt = in.readDouble();
        rategt = in.readDouble();
        amountgt = in.readDouble();
        amountlt = in.readDouble();
        refundWay = in.readString();
        loanDay = in.readInt();
        periodgt = in.readInt();
        periodlt = in.readInt();
        perioddf = in.readInt();
        period = in.readString();
        expense = in.readDouble();
        rate = in.readDouble();
        // createTypedArrayList returns null when writeTypedList was given a null list, so newRates
        // may be null after unparceling.
        newRates = in.createTypedArrayList(ProductRate.CREATOR);
        oneTime = in.readDouble();
        rebate = in.readDouble();
        rebateStr = in.readString();
        // Read even though the field is deprecated, because the writer still emits it at this
        // position.
        partnerRebate = in.readDouble();
        oneTimeType = in.readInt();
        productType = in.readInt();
        agencyId = in.readInt();
        agencyName = in.readString();
        loanAgencyName = in.readString();
        label = in.readString();
        // One byte per boolean; any nonzero byte reads as true, matching the 1 or 0 that
        // writeToParcel emits.
        hot = in.readByte() != 0;
        isNew = in.readByte() != 0;
        isRecommend = in.readByte() != 0;
        enable = in.readByte() != 0;
        refundWayName = in.readString();
        loanAgencyIcon = in.readString();
        applyCondition = in.readString();
        euriborDesc = in.readString();
        rebateDesc = in.readString();
        requiredInfo = in.readString();
        // Overwrites the initializer's 1 with whatever was written, so the default applies only to
        // objects that are not unparceled.
        rebateUnit = in.readInt();
        partnerRebateUnit = in.readInt();
        issueDtos = in.createTypedArrayList(IssueInfo.DataBean.CREATOR);
        createTime = in.readString();
        updateTime = in.readString();
        favorite = in.readByte() != 0;
        // A flag byte of 0 means archiveWay was null and no int follows; otherwise the next int is
        // the value. Example: 7 is written as byte 1 then int 7 and read back as 7, while null is
        // written as byte 0 alone.
        if (in.readByte() == 0) {
            archiveWay = null;
        } else {
            archiveWay = in.readInt();
        }
        // newLabels and tags both rebuild Tag items with the same creator, in the order they were
        // written.
        newLabels = in.createTypedArrayList(Tag.CREATOR);
        channelManagers = in.createTypedArrayList(ChannelManager.CREATOR);
        // readParcelable needs a class loader that can load the nested class named in the stream;
        // a null written by writeParcelable reads back as null.
        award = in.readParcelable(ProductAward.class.getClassLoader());
        productAward = in.readParcelable(PredictAward.class.getClassLoader());
        policies = in.createTypedArrayList(Policy.CREATOR);
        withHold = in.readByte() != 0;
        withHoldLimit = in.readDouble();
        withHoldAdvise = in.readString();
        withHoldHint = in.readString();
        // newRebate is deprecated but still read here; it comes back null if null was written.
        newRebate = in.readParcelable(NewRebate.class.getClassLoader());
        houseName = in.readString();
        houseArea = in.readString();
        medias = in.createTypedArrayList(ProductMedia.CREATOR);
        withholdRate = in.readString();
        tempTotalEarning = in.readDouble();
        taskRewards = in.createTypedArrayList(TaskReward.CREATOR);
        regionName = in.readString();
        strategy = in.readString();
        element = in.readParcelable(ProductPolicy.class.getClassLoader());
        newIncomes = in.createTypedArrayList(NewIncome.CREATOR);
        defTag = in.readString();
        loanAgencyType = in.readString();
        direct = in.readByte() != 0;
        tags = in.createTypedArrayList(Tag.CREATOR);
        tipAward = in.readString();
        tipHint = in.readString();
        tempLoanAmount = in.readDouble();
        tempLoanPeriod = in.readInt();
        tempRefundWay = in.readInt();
        totalIncome = in.readString();
        groupName = in.readString();
        charge = in.readDouble();
        lowCharge = in.readDouble();
        defAmount = in.readDouble();
        // rates and then tempRefundWayStr are the last two reads, mirroring the last two writes.
        rates = in.createTypedArrayList(ProductRate.CREATOR);
        tempRefundWayStr = in.readString();
    }

    /**
     * Writes every parceled field in a fixed order. A new field needs a same-typed write here and
     * a matching read in the constructor at the same position. flags is passed on to the nested
     * writeParcelable calls.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(productId);
        dest.writeString(productName);
        dest.writeString(productDesc);
        dest.writeDouble(amount);
        // ratelt and rategt go right after amount to match the constructor's reads.
        dest.writeDouble(ratelt);
        dest.writeDouble(rategt);
        dest.writeDouble(amountgt);
        dest.writeDouble(amountlt);
        dest.writeString(refundWay);
        dest.writeInt(loanDay);
        dest.writeInt(periodgt);
        dest.writeInt(periodlt);
        dest.writeInt(perioddf);
        dest.writeString(period);
        dest.writeDouble(expense);
        dest.writeDouble(rate);
        // writeTypedList writes the size, or -1 for a null list, followed by each element, which
        // lets createTypedArrayList rebuild the list in the constructor.
        dest.writeTypedList(newRates);
        dest.writeDouble(oneTime);
        dest.writeDouble(rebate);
        dest.writeString(rebateStr);
        dest.writeDouble(partnerRebate);
        dest.writeInt(oneTimeType);
        dest.writeInt(productType);
        dest.writeInt(agencyId);
        dest.writeString(agencyName);
        dest.writeString(loanAgencyName);
        dest.writeString(label);
        // true becomes 1 and false becomes 0; the constructor treats any nonzero byte as true.
        dest.writeByte((byte) (hot ? 1 : 0));
        dest.writeByte((byte) (isNew ? 1 : 0));
        dest.writeByte((byte) (isRecommend ? 1 : 0));
        dest.writeByte((byte) (enable ? 1 : 0));
        dest.writeString(refundWayName);
        dest.writeString(loanAgencyIcon);
        dest.writeString(applyCondition);
        dest.writeString(euriborDesc);
        dest.writeString(rebateDesc);
        dest.writeString(requiredInfo);
        dest.writeInt(rebateUnit);
        dest.writeInt(partnerRebateUnit);
        dest.writeTypedList(issueDtos);
        dest.writeString(createTime);
        dest.writeString(updateTime);
        dest.writeByte((byte) (favorite ? 1 : 0));
        // An int cannot hold null, so a flag byte comes first and the constructor reads it before
        // deciding whether to read an int.
        if (archiveWay == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            // Unboxes archiveWay, which happens only inside the non-null branch, so no
            // NullPointerException can arise here.
            dest.writeInt(archiveWay);
        }
        dest.writeTypedList(newLabels);
        dest.writeTypedList(channelManagers);
        // writeParcelable records the nested object's class name and then its contents, or a null
        // marker, so readParcelable can recreate it.
        dest.writeParcelable(award, flags);
        dest.writeParcelable(productAward, flags);
        dest.writeTypedList(policies);
        dest.writeByte((byte) (withHold ? 1 : 0));
        dest.writeDouble(withHoldLimit);
        dest.writeString(withHoldAdvise);
        dest.writeString(withHoldHint);
        dest.writeParcelable(newRebate, flags);
        dest.writeString(houseName);
        dest.writeString(houseArea);
        dest.writeTypedList(medias);
        dest.writeString(withholdRate);
        dest.writeDouble(tempTotalEarning);
        dest.writeTypedList(taskRewards);
        dest.writeString(regionName);
        dest.writeString(strategy);
        dest.writeParcelable(element, flags);
        dest.writeTypedList(newIncomes);
        dest.writeString(defTag);
        dest.writeString(loanAgencyType);
        dest.writeByte((byte) (direct ? 1 : 0));
        dest.writeTypedList(tags);
        dest.writeString(tipAward);
        dest.writeString(tipHint);
        dest.writeDouble(tempLoanAmount);
        dest.writeInt(tempLoanPeriod);
        dest.writeInt(tempRefundWay);
        dest.writeString(totalIncome);
        dest.writeString(groupName);
        dest.writeDouble(charge);
        dest.writeDouble(lowCharge);
        dest.writeDouble(defAmount);
        // Written just before tempRefundWayStr; new values should be added after that last write,
        // and read at the same point on the reading side.
        dest.writeTypedList(rates);
        dest.writeString(tempRefundWayStr);
    }

    /**
     * No flag bits are set, since none of this class's own fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field by name to unmarshal the class. createFromParcel
     * defers to the protected constructor, and newArray allocates an array of nulls of the
     * requested size.
     */
    public static final Creator<LoanProduct> CREATOR = new Creator<LoanProduct>() {
        @Override
        public LoanProduct createFromParcel(Parcel in) {
            return new LoanProduct(in);
        }

        @Override
        public LoanProduct[] newArray(int size) {
            return new LoanProduct[size];
        }
    };


    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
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

    public String getRefundWay() {
        return refundWay;
    }

    public void setRefundWay(String refundWay) {
        this.refundWay = refundWay;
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

    public int getPerioddf() {
        return perioddf;
    }

    public void setPerioddf(int perioddf) {
        this.perioddf = perioddf;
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

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public List<ProductRate> getNewRates() {
        return newRates;
    }

    public void setNewRates(List<ProductRate> newRates) {
        this.newRates = newRates;
    }

    public double getOneTime() {
        return oneTime;
    }

    public void setOneTime(double oneTime) {
        this.oneTime = oneTime;
    }

    public double getRebate() {
        return rebate;
    }

    public void setRebate(double rebate) {
        this.rebate = rebate;
    }

    public String getRebateStr() {
        return rebateStr;
    }

    public void setRebateStr(String rebateStr) {
        this.rebateStr = rebateStr;
    }

    public double getPartnerRebate() {
        return partnerRebate;
    }

    public void setPartnerRebate(double partnerRebate) {
        this.partnerRebate = partnerRebate;
    }

    public int getOneTimeType() {
        return oneTimeType;
    }

    public void setOneTimeType(int oneTimeType) {
        this.oneTimeType = oneTimeType;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public int getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(int agencyId) {
        this.agencyId = agencyId;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public String getLoanAgencyName() {
        return loanAgencyName;
    }

    public void setLoanAgencyName(String loanAgencyName) {
        this.loanAgencyName = loanAgencyName;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isHot() {
        return hot;
    }

    // The value is ignored; hot is only set when read from a parcel.
    public void setHot(boolean hot) {
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public boolean isRecommend() {
        return isRecommend;
    }

    public void setRecommend(boolean recommend) {
        isRecommend = recommend;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getRefundWayName() {
        return refundWayName;
    }

    public void setRefundWayName(String refundWayName) {
        this.refundWayName = refundWayName;
    }

    public String getLoanAgencyIcon() {
        return loanAgencyIcon;
    }

    public void setLoanAgencyIcon(String loanAgencyIcon) {
        this.loanAgencyIcon = loanAgencyIcon;
    }

    public String getApplyCondition() {
        return applyCondition;
    }

    public void setApplyCondition(String applyCondition) {
        this.applyCondition = applyCondition;
    }

    public String getEuriborDesc() {
        return euriborDesc;
    }

    public void setEuriborDesc(String euriborDesc) {
        this.euriborDesc = euriborDesc;
    }

    public String getRebateDesc() {
        return rebateDesc;
    }

    public void setRebateDesc(String rebateDesc) {
        this.rebateDesc = rebateDesc;
    }

    public String getRequiredInfo() {
        return requiredInfo;
    }

    public void setRequiredInfo(String requiredInfo) {
        this.requiredInfo = requiredInfo;
    }

    public int getRebateUnit() {
        return rebateUnit;
    }

    public void setRebateUnit(int rebateUnit) {
        this.rebateUnit = rebateUnit;
    }

    public int getPartnerRebateUnit() {
        return partnerRebateUnit;
    }

    public void setPartnerRebateUnit(int partnerRebateUnit) {
        this.partnerRebateUnit = partnerRebateUnit;
    }

    public List<IssueInfo.DataBean> getIssueDtos() {
        return issueDtos;
    }

    public void setIssueDtos(List<IssueInfo.DataBean> issueDtos) {
        this.issueDtos = issueDtos;
    }

    public List<ProductProgress> getProgress() {
        return progress;
    }

    public void setProgress(List<ProductProgress> progress) {
        this.progress = progress;
    }

    public List<ProductInformation> getInformations() {
        return informations;
    }

    public void setInformations(List<ProductInformation> informations) {
        this.informations = informations;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    /**
     * May return null; assigning the result to an int unboxes it and throws NullPointerException
     * when archiveWay is unset.
     */
    public Integer getArchiveWay() {
        return archiveWay;
    }

    public void setArchiveWay(Integer archiveWay) {
        this.archiveWay = archiveWay;
    }

    /**
     * Returns the stored list itself, not a copy, and a Parcel round trip leaves it null.
     */
    public List<Integer> getPeriods() {
        return periods;
    }

    public void setPeriods(List<Integer> periods) {
        this.periods = periods;
    }

    @Deprecated
    public List<Tag> getNewLabels() {
        return newLabels;
    }

    public void setNewLabels(List<Tag> newLabels) {
        this.newLabels = newLabels;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller that adds or removes entries
     * changes this product.
     */
    public ArrayList<ChannelManager> getChannelManagers() {
        return channelManagers;
    }

    public void setChannelManagers(ArrayList<ChannelManager> channelManagers) {
        this.channelManagers = channelManagers;
    }

    public ProductAward getAward() {
        return award;
    }

    public void setAward(ProductAward award) {
        this.award = award;
    }

    public PredictAward getProductAward() {
        return productAward;
    }

    public void setProductAward(PredictAward productAward) {
        this.productAward = productAward;
    }

    public List<Policy> getPolicies() {
        return policies;
    }

    public void setPolicies(List<Policy> policies) {
        this.policies = policies;
    }

    public boolean isWithHold() {
        return withHold;
    }

    public void setWithHold(boolean withHold) {
        this.withHold = withHold;
    }

    public double getWithHoldLimit() {
        return withHoldLimit;
    }

    public void setWithHoldLimit(double withHoldLimit) {
        this.withHoldLimit = withHoldLimit;
    }

    public String getWithHoldAdvise() {
        return withHoldAdvise;
    }

    public void setWithHoldAdvise(String withHoldAdvise) {
        this.withHoldAdvise = withHoldAdvise;
    }

    public String getWithHoldHint() {
        return withHoldHint;
    }

    public void setWithHoldHint(String withHoldHint) {
        this.withHoldHint = withHoldHint;
    }

    @Deprecated
    public NewRebate getNewRebate() {
        return newRebate;
    }

    public void setNewRebate(NewRebate newRebate) {
        this.newRebate = newRebate;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getHouseArea() {
        return houseArea;
    }

    public void setHouseArea(String houseArea) {
        this.houseArea = houseArea;
    }

    public List<ProductMedia> getMedias() {
        return medias;
    }

    public void setMedias(List<ProductMedia> medias) {
        this.medias = medias;
    }

    public String getWithholdRate() {
        return withholdRate;
    }

    public void setWithholdRate(String withholdRate) {
        this.withholdRate = withholdRate;
    }

    public List<TaskReward> getTaskRewards() {
        return taskRewards;
    }

    public void setTaskRewards(List<TaskReward> taskRewards) {
        this.taskRewards = taskRewards;
    }

    public double getTempTotalEarning() {
        return tempTotalEarning;
    }

    public void setTempTotalEarning(double tempTotalEarning) {
        this.tempTotalEarning = tempTotalEarning;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getStrategy() {
        return strategy;
    }

    public void setStrategy(String strategy) {
        this.strategy = strategy;
    }

    public ProductPolicy getElement() {
        return element;
    }

    public void setElement(ProductPolicy element) {
        this.element = element;
    }

    public List<NewIncome> getNewIncomes() {
        return newIncomes;
    }

    public void setNewIncomes(List<NewIncome> newIncomes) {
        this.newIncomes = newIncomes;
    }

    public String getDefTag() {
        return defTag;
    }

    public void setDefTag(String defTag) {
        this.defTag = defTag;
    }

    public String getLoanAgencyType() {
        return loanAgencyType;
    }

    public void setLoanAgencyType(String loanAgencyType) {
        this.loanAgencyType = loanAgencyType;
    }

    public boolean isDirect() {
        return direct;
    }

    public void setDirect(boolean direct) {
        this.direct = direct;
    }

    public List<Tag> getTags() {
        return tags;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }

    public String getTipAward() {
        return tipAward;
    }

    public void setTipAward(String tipAward) {
        this.tipAward = tipAward;
    }

    public String getTipHint() {
        return tipHint;
    }

    public void setTipHint(String tipHint) {
        this.tipHint = tipHint;
    }

    public double getTempLoanAmount() {
        return tempLoanAmount;
    }

    public void setTempLoanAmount(double tempLoanAmount) {
        this.tempLoanAmount = tempLoanAmount;
    }

    public int getTempLoanPeriod() {
        return tempLoanPeriod;
    }

    public void setTempLoanPeriod(int tempLoanPeriod) {
        this.tempLoanPeriod = tempLoanPeriod;
    }

    public int getTempRefundWay() {
        return tempRefundWay;
    }

    public void setTempRefundWay(int tempRefundWay) {
        this.tempRefundWay = tempRefundWay;
    }

    public String getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(String totalIncome) {
        this.totalIncome = totalIncome;
    }

    /**
     * Declared here but written and read near the front of the parcel stream, right after amount.
     */
    private double ratelt;
    private double rategt;

    public double getRatelt() {
        return ratelt;
    }

    public void setRatelt(double ratelt) {
        this.ratelt = ratelt;
    }

    public double getRategt() {
        return rategt;
    }

    public void setRategt(double rategt) {
        this.rategt = rategt;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public double getCharge() {
        return charge;
    }

    public void setCharge(double charge) {
        this.charge = charge;
    }

    public double getLowCharge() {
        return lowCharge;
    }

    public void setLowCharge(double lowCharge) {
        this.lowCharge = lowCharge;
    }

    public double getDefAmount() {
        return defAmount;
    }

    public void setDefAmount(double defAmount) {
        this.defAmount = defAmount;
    }

    /**
     * Distinct from getNewRates: both hold ProductRate items, but they are separate fields, each
     * parceled on its own.
     */
    public List<ProductRate> getRates() {
        return rates;
    }

    public void setRates(List<ProductRate> rates) {
        this.rates = rates;
    }

    /**
     * tempRefundWayStr is the final value in the parcel stream on both sides.
     */
    public String getTempRefundWayStr() {
        return tempRefundWayStr;
    }

    public void setTempRefundWayStr(String tempRefundWayStr) {
        this.tempRefundWayStr = tempRefundWayStr;
    }
}
