/*
 * Mutable bean for one loan order, passed between Android components through a Parcel. It holds
 * identity, product, house, credit records, progress, rebate and red-pack figures. writeToParcel
 * flattens the fields in one fixed sequence, and the protected Parcel constructor reads them back
 * in that same sequence, so the two must change together. Inserting a field in one but not the
 * other shifts every later read onto the wrong bytes. CREATOR exposes that constructor to the
 * framework, while nested beans such as Identity, House, Agent and OrderAward serialize through
 * their own Parcelable code. Getters and setters hand over the field references directly.
 */
package com.welnozo.android.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 订单模型 Order Bean
 */
public class Order implements Parcelable {

    /**
     * 产品ID
     */
    private int productId;
    /**
     * 产品名称
     */
    private String productName;
    /**
     * OrderNo
     */
    private String orderNo;
    /**
     * UID
     */
    private String uid;
    /**
     * AgentUid
     */
    private String agentUid;
    /**
     * AgencyId
     */
    private String agencyId;
    /**
     * 贷款金额
     */
    private double loanAmount;
    /**
     * 贷款期限
     */
    private String loanPeriod;
    /**
     * 备注信息
     */
    private String remark;
    /**
     * 订单状态
     */
    private int state;
    /**
     * 订单进度
     */
    private int progress;
    /**
     * 是否结束
     */
    private int isFinish;
    /**
     * 订单创建时间
     */
    private String createTimeStr;
    /**
     * 订单所属用户昵称
     */
    private String nickName;
    /**
     * 征信信息
     */
    private List<Credit> credits;
    /**
     * 身份信息
     */
    private Identity identity;
    /**
     * 房产信息
     */
    private House house;
    /**
     * 产品信息
     */
    private LoanProduct product;

    /**
     * 资料完整
     */
    private boolean credit;
    /**
     * 是否被撤销
     */
    private boolean pepeal;

    /**
     * 几天
     */
    private int debitDays;
    /**
     * 在贷银行
     */

    private String debitBankName;
    /**
     * 是否接口，可为 null
     */
    private Boolean withHold;

    /**
     * 是否已经提交过回访
     */
    private boolean hasEvaluate;

    public boolean isHasEvaluate() {
        return hasEvaluate;
    }

    public void setHasEvaluate(boolean hasEvaluate) {
        this.hasEvaluate = hasEvaluate;
    }

    private String progressRemark;
    private int rebateUnit;
    private double bankDebit;
    /**
     * 当前进度名称
     */
    private String progressName;
    /**
     * 融资金额
     */
    private double succeedAmount;
    /**
     * 进度提示
     */
    private String progressHint;
    private double predictAmount;
    private double interviewAmount;
    private int rebateType;
    /**
     * 红包
     */
    private double redPack;
    /**
     * 红包使用范围
     */
    private String redPackScope;
    /**
     * 加息券
     */
    private double rebate;
    private int progressId;
    private int partnerRebateUnit;//返点数额
    /**
     * Starts at -1 only for objects made with the no-arg constructor; the Parcel constructor
     * overwrites it with whatever value was written.
     */
    private int isForeclosure = -1;
    private double houseArea;
    private String houseName;
    private boolean enable;

    private ChannelManager channel;

    public Archive getArchive() {
        return archive;
    }

    public void setArchive(Archive archive) {
        this.archive = archive;
    }

    /**
     * Neither writeToParcel nor the Parcel constructor touches this field, so an Order rebuilt
     * from a Parcel always has a null archive.
     */
    private Archive archive;
      /**
     *  接口费率
     */
    private Double withHoldLimit;
    /**
     * 初审流水号
     */
    private String pretrialNo;

    public Agent getAgent() {
        return agent;
    }

    public void setAgent(Agent agent) {
        this.agent = agent;
    }

    private Agent agent;

    /**
     * 下一个状态Name
     */
    private String nextProgressName;

    public List<String> getProvePics() {
        return provePics;
    }

    public void setProvePics(List<String> provePics) {
        this.provePics = provePics;
    }

    private List<String> provePics;

    /**
     * Still written and read in the parcel right before newAward, so dropping it means editing
     * both serialization methods at the same position.
     */
    @Deprecated
    private NewRebate newRebate;
    private OrderAward newAward;

    public String getPendProgressName() {
        return pendProgressName;
    }

    public void setPendProgressName(String pendProgressName) {
        this.pendProgressName = pendProgressName;
    }

    private  String pendProgressName;

    /**
     * Separate from the int isFinish; both are parcelled, isFinish as an int early in the stream
     * and finish as the very last byte.
     */
    private boolean finish;

    public boolean isFinish() {
        return finish;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }


    public OrderAward getNewAward() {
        return newAward;
    }

    public void setNewAward(OrderAward newAward) {
        this.newAward = newAward;
    }

    @Deprecated
    public NewRebate getNewRebate() {
        return newRebate;
    }

    public void setNewRebate(NewRebate newRebate) {
        this.newRebate = newRebate;
    }

    public ChannelManager getChannel() {
        return channel;
    }

    public void setChannel(ChannelManager channel) {
        this.channel = channel;
    }

    public String getPretrialNo() {
        return pretrialNo;
    }

    public void setPretrialNo(String pretrialNo) {
        this.pretrialNo = pretrialNo;
    }

    /**
     * Returns null when no limit was set; unboxing the result into a double without a null check
     * throws NullPointerException.
     */
    public Double getWithHoldLimit() {
        return withHoldLimit;
    }

    /**
     * A null limit is written as a single 0 byte with no following double.
     */
    public void setWithHoldLimit(Double withHoldLimit) {
        this.withHoldLimit = withHoldLimit;
    }

    /**
     * Leaves every field at its Java default except isForeclosure, which starts at -1.
     */
    public Order() {

    }

    public double getBankDebit() {
        return bankDebit;
    }

    public int getIsForeclosure() {
        return isForeclosure;
    }

    public void setIsForeclosure(int isForeclosure) {
        this.isForeclosure = isForeclosure;
    }

    public double getHouseArea() {
        return houseArea;
    }

    public void setHouseArea(double houseArea) {
        this.houseArea = houseArea;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public void setBankDebit(double bankDebit) {
        this.bankDebit = bankDebit;
    }

    public int getPartnerRebateUnit() {
        return partnerRebateUnit;
    }

    public void setPartnerRebateUnit(int partnerRebateUnit) {
        this.partnerRebateUnit = partnerRebateUnit;
    }

    public String getProgressRemark() {
        return progressRemark;
    }

    public void setProgressRemark(String progressRemark) {
        this.progressRemark = progressRemark;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAgentUid() {
        return agentUid;
    }

    public void setAgentUid(String agentUid) {
        this.agentUid = agentUid;
    }

    public String getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(String agencyId) {
        this.agencyId = agencyId;
    }

    public double getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(double loanAmount) {
        this.loanAmount = loanAmount;
    }

    public String getLoanPeriod() {
        return loanPeriod;
    }

    public void setLoanPeriod(String loanPeriod) {
        this.loanPeriod = loanPeriod;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    /**
     * Returns the int isFinish as stored; it has no link to the boolean returned by isFinish().
     */
    public int getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this order.
     */
    public List<Credit> getCredits() {
        return credits;
    }

    public void setCredits(List<Credit> credits) {
        this.credits = credits;
    }

    public Identity getIdentity() {
        return identity;
    }

    public void setIdentity(Identity identity) {
        this.identity = identity;
    }

    public LoanProduct getProduct() {
        return product;
    }

    public void setProduct(LoanProduct product) {
        this.product = product;
    }

    public boolean isCredit() {
        return credit;
    }

    public void setCredit(boolean credit) {
        this.credit = credit;
    }

    public boolean isPepeal() {
        return pepeal;
    }

    public void setPepeal(boolean pepeal) {
        this.pepeal = pepeal;
    }

    public int getRebateUnit() {
        return rebateUnit;
    }

    public void setRebateUnit(int rebateUnit) {
        this.rebateUnit = rebateUnit;
    }

    public String getProgressName() {
        return progressName;
    }

    public void setProgressName(String progressName) {
        this.progressName = progressName;
    }

    public double getSucceedAmount() {
        return succeedAmount;
    }

    public void setSucceedAmount(double succeedAmount) {
        this.succeedAmount = succeedAmount;
    }

    public String getProgressHint() {
        return progressHint;
    }

    public void setProgressHint(String progressHint) {
        this.progressHint = progressHint;
    }

    public double getPredictAmount() {
        return predictAmount;
    }

    public void setPredictAmount(double predictAmount) {
        this.predictAmount = predictAmount;
    }

    public double getInterviewAmount() {
        return interviewAmount;
    }

    public void setInterviewAmount(double interviewAmount) {
        this.interviewAmount = interviewAmount;
    }

    public int getRebateType() {
        return rebateType;
    }

    public void setRebateType(int rebateType) {
        this.rebateType = rebateType;
    }

    public double getRedPack() {
        return redPack;
    }

    public void setRedPack(double redPack) {
        this.redPack = redPack;
    }

    public String getRedPackScope() {
        return redPackScope;
    }

    public void setRedPackScope(String redPackScope) {
        this.redPackScope = redPackScope;
    }

    public double getRebate() {
        return rebate;
    }

    public void setRebate(double rebate) {
        this.rebate = rebate;
    }

    public int getProgressId() {
        return progressId;
    }

    public void setProgressId(int progressId) {
        this.progressId = progressId;
    }

    /**
     * Three-state value (null, true or false); callers that unbox it to boolean must handle null
     * first.
     */
    public Boolean isWithHold() {
        return withHold;
    }

    /**
     * Accepts null, which writeToParcel encodes as the byte 0.
     */
    public void setWithHold(Boolean withHold) {
        this.withHold = withHold;
    }

    public String getNextProgressName() {
        return nextProgressName;
    }

    public void setNextProgressName(String nextProgressName) {
        this.nextProgressName = nextProgressName;
    }


    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public int getDebitDays() {
        return debitDays;
    }

    public void setDebitDays(int debitDays) {
        this.debitDays = debitDays;
    }

    public String getDebitBankName() {
        return debitBankName;
    }

    public void setDebitBankName(String debitBankName) {
        this.debitBankName = debitBankName;
    }

    /**
     * Returns 0, declaring that the flattened order carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds an order from a Parcel produced by writeToParcel, reading each value with the
     * matching type in the same sequence; the framework reaches it through CREATOR.
     */
    protected Order(Parcel in) {
        productId = in.readInt();
        productName = in.readString();
        orderNo = in.readString();
        uid = in.readString();
        agentUid = in.readString();
        agencyId = in.readString();
        loanAmount = in.readDouble();
        loanPeriod = in.readString();
        remark = in.readString();
        state = in.readInt();
        progress = in.readInt();
        isFinish = in.readInt();
        createTimeStr = in.readString();
        nickName = in.readString();
        // Reads the list written by writeTypedList, building each element with Credit.CREATOR; a
        // list written as null comes back as null.
        credits = in.createTypedArrayList(Credit.CREATOR);
        // Each nested object is read with its own class's loader so readParcelable can resolve the
        // class name stored ahead of the object's data.
        identity = in.readParcelable(Identity.class.getClassLoader());
        product = in.readParcelable(LoanProduct.class.getClassLoader());
        // Booleans travel as single bytes; any non-zero byte reads as true.
        credit = in.readByte() != 0;
        pepeal = in.readByte() != 0;
        enable = in.readByte() != 0;
        houseName = in.readString();
        houseArea = in.readDouble();
        isForeclosure = in.readInt();
        bankDebit = in.readDouble();
        // debitBankId is declared near the end of the class but belongs here in the stream,
        // between bankDebit and debitBankName.
        debitBankId = in.readInt();
        debitBankName = in.readString();
        debitDays = in.readInt();
        // House is declared beside identity yet sits after the debit fields in the stream, so its
        // position follows writeToParcel rather than the declarations.
        house = in.readParcelable(House.class.getClassLoader());
        rebateUnit = in.readInt();
        partnerRebateUnit = in.readInt();
        channel = in.readParcelable(ChannelManager.class.getClassLoader());
        // Decodes the three-state byte: 0 gives null, 1 gives true, any other value gives false;
        // for example a false written as 2 fails tmpWithHold == 1 and comes back false.
        byte tmpWithHold = in.readByte();
        withHold = tmpWithHold == 0 ? null : tmpWithHold == 1;
        // A presence byte precedes the optional limit; when it is 0 no double follows, so reading
        // one here would consume the next field's bytes.
        if (in.readByte() == 0) {
            withHoldLimit = null;
        } else {
            withHoldLimit = in.readDouble();
        }
        pretrialNo = in.readString();
        succeedAmount = in.readDouble();
        progressId = in.readInt();
        progressName = in.readString();
        progressHint = in.readString();
        rebateType = in.readInt();
        redPack = in.readDouble();
        redPackScope = in.readString();
        rebate = in.readDouble();
        hasEvaluate = in.readByte() != 0;
        progressRemark = in.readString();
        agent = in.readParcelable(Agent.class.getClassLoader());
        nextProgressName = in.readString();
        pendProgressName = in.readString();
        predictAmount = in.readDouble();
        interviewAmount = in.readDouble();
        // Counterpart of writeStringList; a list written as null is read back as null.
        provePics = in.createStringArrayList();
        newRebate = in.readParcelable(NewRebate.class.getClassLoader());
        newAward = in.readParcelable(OrderAward.class.getClassLoader());
        // finish is the last value in the stream; anything appended here must be appended at the
        // end of writeToParcel too.
        finish = in.readByte() != 0;
    }




    /**
     * Flattens the order in the exact sequence the Parcel constructor reads, forwarding flags to
     * each nested writeParcelable call.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(productId);
        dest.writeString(productName);
        dest.writeString(orderNo);
        dest.writeString(uid);
        dest.writeString(agentUid);
        dest.writeString(agencyId);
        dest.writeDouble(loanAmount);
        dest.writeString(loanPeriod);
        dest.writeString(remark);
        dest.writeInt(state);
        dest.writeInt(progress);
        dest.writeInt(isFinish);
        dest.writeString(createTimeStr);
        dest.writeString(nickName);
        // Writes the element count and then each Credit's own data without class names, which is
        // why the reader must supply Credit.CREATOR.
        dest.writeTypedList(credits);
        // writeParcelable stores the class name before the object's data, and a null reference is
        // written as a marker that reads back as null.
        dest.writeParcelable(identity, flags);
        dest.writeParcelable(product, flags);
        // true is written as 1 and false as 0, matching the non-zero test on the read side.
        dest.writeByte((byte) (credit ? 1 : 0));
        dest.writeByte((byte) (pepeal ? 1 : 0));
        dest.writeByte((byte) (enable ? 1 : 0));
        dest.writeString(houseName);
        dest.writeDouble(houseArea);
        dest.writeInt(isForeclosure);
        dest.writeDouble(bankDebit);
        dest.writeInt(debitBankId);
        dest.writeString(debitBankName);
        dest.writeInt(debitDays);
        dest.writeParcelable(house, flags);
        dest.writeInt(rebateUnit);
        dest.writeInt(partnerRebateUnit);
        dest.writeParcelable(channel, flags);
        // 0 表示 null，1 表示 true，2 表示 false
        dest.writeByte((byte) (withHold == null ? 0 : withHold ? 1 : 2));
        // Writes a 1 flag followed by the value, or a lone 0 when absent; for example 0.6 is
        // written as 1 then 0.6, while null costs one byte and no double.
        if (withHoldLimit == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeDouble(withHoldLimit);
        }
        dest.writeString(pretrialNo);
        dest.writeDouble(succeedAmount);
        dest.writeInt(progressId);
        dest.writeString(progressName);
        dest.writeString(progressHint);
        dest.writeInt(rebateType);
        dest.writeDouble(redPack);
        dest.writeString(redPackScope);
        dest.writeDouble(rebate);
        dest.writeByte((byte) (hasEvaluate ? 1 : 0));
        dest.writeString(progressRemark);
        dest.writeParcelable(agent, flags);
        dest.writeString(nextProgressName);
        dest.writeString(pendProgressName);
        dest.writeDouble(predictAmount);
        dest.writeDouble(interviewAmount);
        // Writes the count and each string; a null list is marked so the reader's
        // createStringArrayList returns null.
        dest.writeStringList(provePics);
        dest.writeParcelable(newRebate, flags);
        dest.writeParcelable(newAward, flags);
        dest.writeByte((byte) (finish ? 1 : 0));
    }



    public int getDebitBankId() {
        return debitBankId;
    }

    public void setDebitBankId(int debitBankId) {
        this.debitBankId = debitBankId;
    }

    private int debitBankId;

    public House getHouse() {
        return house;
    }

    public void setHouse(House house) {
        this.house = house;
    }

    /**
     * Parcelable requires this public static CREATOR; the framework calls createFromParcel to
     * rebuild one order and newArray to allocate an array of null slots of the requested size when
     * unparcelling several.
     */
    public static final Creator<Order> CREATOR = new Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel in) {
            return new Order(in);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };
}
