/*
 * Models one pretrial together with its display data (product, loan terms, customer, agent,
 * status, commission and award) and makes it Parcelable so it can travel in Intents or Bundles.
 * writeToParcel and the protected Parcel constructor must stay in lockstep: each field is written
 * and read at the same position. Booleans go as single bytes, nullable boxed numbers are preceded
 * by a presence byte, and the two nested objects are written as Parcelables. CREATOR is what the
 * platform calls to rebuild an instance from that stream.
 */
package com.welnozo.android.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 试算
 */
public class Pretrial implements Parcelable {

    private String pretrialNo;
    private long productId;//产品ID
    private String loanPeriod;//贷款年限(年)
    private String custName;//客户名称
    /**
     * The unit is 万元, ten thousand yuan, so a stored 50 stands for 500,000 yuan. Convert it before
     * showing a plain-yuan figure.
     */
    private double loanAmount;//贷款额度(万元)
    private String remark;//备注
    private String channelMobile;//智多星手机号
    private boolean withHold;//代扣
    /**
     * This uses the same 万元 unit as loanAmount, so a limit of 1.5 means 15,000 yuan.
     */
    private double withHoldLimit;//代扣额度 单位(万元)
    private String houseName;//房产地址
    private String houseArea;//房产面积
    private int pretrialType;//试算类型
    private String loanAgencyIcon;//机构图标
    private String loanAgencyName;//机构名称
    private String productName;//产品名称
    private String createTimeStr;//申请时间
    private int status;//状态码
    private String statusStr;//状态
    private String agentName;//智多星名称
    private String agentCover;//智多星头像
    /**
     * These four fields are boxed so that null can mean "not provided", distinct from 0. The
     * parcel code keeps that distinction with a leading 0/1 byte per field. Callers must
     * null-check before unboxing, or they get a NullPointerException.
     */
    private Integer rebateType;//0固定；1浮动；2阶梯
    private Double redPack;//下款红包
    private Double rebate;//佣金
    private Integer rebateUnit;//佣金单位
    private String orderNo;//订单编号

    private int orderType;//订单类型
    @Deprecated
    private NewRebate newRebate;//保险其它奖励 代扣相关
    /**
     * This is a nested Parcelable written with writeParcelable, so a null award comes back as null
     * after a round trip.
     */
    private OrderAward newAward;//奖金信息
    private boolean workTime;//是否工作时间
    /**
     * This is kept separately from createTimeStr. Nothing here derives one from the other, so the
     * two can disagree if only one of them is set.
     */
    private long createTimeStamp;//创建时间戳
    private boolean expire;//是否申请过期
    //审核状态
    private int auditStatus;

    public Pretrial() {
    }

    /**
     * Parcel stores values without names, so a read dropped or moved here shifts every later field
     * onto the wrong bytes. Keep this sequence identical to writeToParcel.
     */
    protected Pretrial(Parcel in) {
        this.pretrialNo = in.readString();
        this.productId = in.readLong();
        this.loanPeriod = in.readString();
        this.custName = in.readString();
        this.loanAmount = in.readDouble();
        this.remark = in.readString();
        this.channelMobile = in.readString();
        // Booleans travel as one byte, and any non-zero byte reads back as true, matching the 1 or
        // 0 that writeToParcel writes.
        this.withHold = in.readByte() != 0;
        this.withHoldLimit = in.readDouble();
        this.houseName = in.readString();
        this.houseArea = in.readString();
        this.pretrialType = in.readInt();
        this.loanAgencyIcon = in.readString();
        this.loanAgencyName = in.readString();
        this.productName = in.readString();
        this.createTimeStr = in.readString();
        this.status = in.readInt();
        this.statusStr = in.readString();
        this.agentName = in.readString();
        this.agentCover = in.readString();
        // A 0 marker means the writer had null and wrote nothing more for this field; a 1 means an
        // int follows. For example, a null rebateType writes just 0, while rebateType 2 writes 1
        // and then 2.
        if (in.readByte() == 0) {
            this.rebateType = null;
        } else {
            this.rebateType = in.readInt();
        }
        if (in.readByte() == 0) {
            this.redPack = null;
        } else {
            this.redPack = in.readDouble();
        }
        if (in.readByte() == 0) {
            this.rebate = null;
        } else {
            this.rebate = in.readDouble();
        }
        if (in.readByte() == 0) {
            this.rebateUnit = null;
        } else {
            this.rebateUnit = in.readInt();
        }
        this.orderNo = in.readString();
        this.orderType = in.readInt();
        // The class loaders let the Parcel locate NewRebate and OrderAward when rebuilding them.
        // The deprecated newRebate is still read so that the stream lines up with writeToParcel.
        this.newRebate = in.readParcelable(NewRebate.class.getClassLoader());
        this.newAward = in.readParcelable(OrderAward.class.getClassLoader());
        this.workTime = in.readByte() != 0;
        this.createTimeStamp = in.readLong();
        this.expire = in.readByte() != 0;
        // auditStatus is the last value in the stream. A new field must be appended at the same
        // position on both the write side and the read side.
        this.auditStatus = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pretrialNo);
        dest.writeLong(this.productId);
        dest.writeString(this.loanPeriod);
        dest.writeString(this.custName);
        dest.writeDouble(this.loanAmount);
        dest.writeString(this.remark);
        dest.writeString(this.channelMobile);
        dest.writeByte((byte) (this.withHold ? 1 : 0));
        dest.writeDouble(this.withHoldLimit);
        dest.writeString(this.houseName);
        dest.writeString(this.houseArea);
        dest.writeInt(this.pretrialType);
        dest.writeString(this.loanAgencyIcon);
        dest.writeString(this.loanAgencyName);
        dest.writeString(this.productName);
        dest.writeString(this.createTimeStr);
        dest.writeInt(this.status);
        dest.writeString(this.statusStr);
        dest.writeString(this.agentName);
        dest.writeString(this.agentCover);
        // The marker byte must always be written. The constructor consumes one marker before
        // deciding whether a value follows, so a value written without it would throw every later
        // field out of place.
        if (this.rebateType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.rebateType);
        }
        if (this.redPack == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(this.redPack);
        }
        if (this.rebate == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(this.rebate);
        }
        if (this.rebateUnit == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.rebateUnit);
        }
        dest.writeString(this.orderNo);
        dest.writeInt(this.orderType);
        dest.writeParcelable(this.newRebate, flags);
        dest.writeParcelable(this.newAward, flags);
        dest.writeByte((byte) (this.workTime ? 1 : 0));
        dest.writeLong(this.createTimeStamp);
        dest.writeByte((byte) (this.expire ? 1 : 0));
        dest.writeInt(this.auditStatus);
    }

    /**
     * Returns 0 because none of the values written is a file descriptor, so no special content
     * flag is reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform calls this when reading an instance from a Parcel or Bundle. newArray only
     * allocates an array of nulls, for typed array reads.
     */
    public static final Creator<Pretrial> CREATOR = new Creator<Pretrial>() {
        @Override
        public Pretrial createFromParcel(Parcel source) {
            return new Pretrial(source);
        }

        @Override
        public Pretrial[] newArray(int size) {
            return new Pretrial[size];
        }
    };

    public String getPretrialNo() {
        return pretrialNo;
    }

    public void setPretrialNo(String pretrialNo) {
        this.pretrialNo = pretrialNo;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public String getLoanPeriod() {
        return loanPeriod;
    }

    public void setLoanPeriod(String loanPeriod) {
        this.loanPeriod = loanPeriod;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public double getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(double loanAmount) {
        this.loanAmount = loanAmount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getChannelMobile() {
        return channelMobile;
    }

    public void setChannelMobile(String channelMobile) {
        this.channelMobile = channelMobile;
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

    public int getPretrialType() {
        return pretrialType;
    }

    public void setPretrialType(int pretrialType) {
        this.pretrialType = pretrialType;
    }

    public String getLoanAgencyIcon() {
        return loanAgencyIcon;
    }

    public void setLoanAgencyIcon(String loanAgencyIcon) {
        this.loanAgencyIcon = loanAgencyIcon;
    }

    public String getLoanAgencyName() {
        return loanAgencyName;
    }

    public void setLoanAgencyName(String loanAgencyName) {
        this.loanAgencyName = loanAgencyName;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getAgentCover() {
        return agentCover;
    }

    public void setAgentCover(String agentCover) {
        this.agentCover = agentCover;
    }

    /**
     * This can return null when no rebate type was set or parceled. Assigning the result straight
     * to an int unboxes it and throws a NullPointerException.
     */
    public Integer getRebateType() {
        return rebateType;
    }

    public void setRebateType(Integer rebateType) {
        this.rebateType = rebateType;
    }

    public Double getRedPack() {
        return redPack;
    }

    public void setRedPack(Double redPack) {
        this.redPack = redPack;
    }

    public Double getRebate() {
        return rebate;
    }

    public void setRebate(Double rebate) {
        this.rebate = rebate;
    }

    public Integer getRebateUnit() {
        return rebateUnit;
    }

    public void setRebateUnit(Integer rebateUnit) {
        this.rebateUnit = rebateUnit;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * The field is deprecated but still part of the parcel stream. Removing it means changing
     * writeToParcel and the constructor together.
     */
    @Deprecated
    public NewRebate getNewRebate() {
        return newRebate;
    }

    public void setNewRebate(NewRebate newRebate) {
        this.newRebate = newRebate;
    }

    public OrderAward getNewAward() {
        return newAward;
    }

    public void setNewAward(OrderAward newAward) {
        this.newAward = newAward;
    }

    public boolean isWorkTime() {
        return workTime;
    }

    public void setWorkTime(boolean workTime) {
        this.workTime = workTime;
    }

    public long getCreateTimeStamp() {
        return createTimeStamp;
    }

    public void setCreateTimeStamp(long createTimeStamp) {
        this.createTimeStamp = createTimeStamp;
    }

    public boolean isExpire() {
        return expire;
    }

    public void setExpire(boolean expire) {
        this.expire = expire;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }
}
