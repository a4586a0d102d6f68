/*
 * Carries one loan order as an agent sees it: the order, the lending agency and product, the
 * applicant, the amounts, the assigned aide and channel, the status flags and the progress notes.
 * It implements Parcelable so an instance can go into a Bundle or Intent. The Parcel constructor
 * reads the fields in exactly the order writeToParcel writes them, and the framework rebuilds
 * instances through CREATOR. The remaining members are plain getters and setters with no
 * validation.
 */
package com.welnozo.android.request.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AgentOrder implements Parcelable {

    private String orderNo;             //订单号
    private String loanAgencyIcon;      //机构头像
    private String loanAgencyName;      //机构名称
    private int productId;              //产品id
    private String productName;         //产品名
    private String progressName;        //贷款进度
    private String productDesc;         //产品标签
    private double productRate;         //产品利率
    private String name;                //申请人名字
    private String idCardNo;            //身份证号，脱敏
    private double loanAmount;          //贷款金额
    private double successAmount;       //放款金额
    private String loanPeriod;          //贷款期限
    private String aideName;            //专家名称
    private String aideCover;           //专家头像[报盘客户经理]
    private String channelName;         //所属渠道名称
    private String channelCover;        //所属渠道头像
    private String channelSignature;    //所属渠道签名
    private String aideSignature;        //专家签名
    private int orderStatus;            //订单状态
    private boolean canDetele;          //是否能删除
    private boolean evaluate;           //是否已点评
    private String applyTimeStr;        //申请时间
    private String progressHint;        //放款进度描述[报盘客户经理]
    private String remark;              //备注[报盘客户经理]
    private boolean finish;             //订单是否需要完善[报盘客户经理] true-需要, false-不需要

    /**
     * Used by code that fills the object through setters. Every field starts at null, zero or
     * false.
     */
    public AgentOrder() {
    }

    /**
     * Rebuilds an order from a Parcel written by writeToParcel. A Parcel carries no field names,
     * so each read must match the type and position of its write. A new field needs a read and a
     * write at the same spot in both methods, or every later field will be misread.
     */
    protected AgentOrder(Parcel in) {
        orderNo = in.readString();
        loanAgencyIcon = in.readString();
        loanAgencyName = in.readString();
        productId = in.readInt();
        productName = in.readString();
        progressName = in.readString();
        productDesc = in.readString();
        // The doubles productRate, loanAmount and successAmount travel as raw 64-bit values, so
        // the round trip restores them exactly.
        productRate = in.readDouble();
        name = in.readString();
        idCardNo = in.readString();
        loanAmount = in.readDouble();
        successAmount = in.readDouble();
        loanPeriod = in.readString();
        aideName = in.readString();
        aideCover = in.readString();
        // aideSignature is read right after aideCover and before the three channel strings. This
        // follows the write order, not the declaration order. Reordering the reads to match the
        // declarations would shift every channel field by one.
        aideSignature = in.readString();
        channelName = in.readString();
        channelCover = in.readString();
        channelSignature = in.readString();
        orderStatus = in.readInt();
        // Each boolean travels as one byte, and any nonzero byte reads back as true. A written 1
        // restores true and a written 0 restores false.
        canDetele = in.readByte() != 0;
        evaluate = in.readByte() != 0;
        applyTimeStr = in.readString();
        progressHint = in.readString();
        remark = in.readString();
        finish = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderNo);
        dest.writeString(loanAgencyIcon);
        dest.writeString(loanAgencyName);
        dest.writeInt(productId);
        dest.writeString(productName);
        dest.writeString(progressName);
        dest.writeString(productDesc);
        dest.writeDouble(productRate);
        dest.writeString(name);
        dest.writeString(idCardNo);
        dest.writeDouble(loanAmount);
        dest.writeDouble(successAmount);
        dest.writeString(loanPeriod);
        dest.writeString(aideName);
        dest.writeString(aideCover);
        dest.writeString(aideSignature);
        dest.writeString(channelName);
        dest.writeString(channelCover);
        dest.writeString(channelSignature);
        dest.writeInt(orderStatus);
        // Booleans are written as the bytes 1 or 0. The constructor reverses this with a nonzero
        // test.
        dest.writeByte((byte) (canDetele ? 1 : 0));
        dest.writeByte((byte) (evaluate ? 1 : 0));
        dest.writeString(applyTimeStr);
        dest.writeString(progressHint);
        dest.writeString(remark);
        dest.writeByte((byte) (finish ? 1 : 0));
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The framework looks this factory up by the name CREATOR. createFromParcel calls the
     * protected Parcel constructor, and newArray returns an array of nulls of the requested size.
     */
    public static final Creator<AgentOrder> CREATOR = new Creator<AgentOrder>() {
        @Override
        public AgentOrder createFromParcel(Parcel in) {
            return new AgentOrder(in);
        }

        @Override
        public AgentOrder[] newArray(int size) {
            return new AgentOrder[size];
        }
    };

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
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

    public String getProgressName() {
        return progressName;
    }

    public void setProgressName(String progressName) {
        this.progressName = progressName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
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

    public String getAideName() {
        return aideName;
    }

    public void setAideName(String aideName) {
        this.aideName = aideName;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public boolean isCanDetele() {
        return canDetele;
    }

    public void setCanDetele(boolean canDetele) {
        this.canDetele = canDetele;
    }

    public boolean isEvaluate() {
        return evaluate;
    }

    public void setEvaluate(boolean evaluate) {
        this.evaluate = evaluate;
    }

    public double getSuccessAmount() {
        return successAmount;
    }

    public void setSuccessAmount(double successAmount) {
        this.successAmount = successAmount;
    }

    public String getAideCover() {
        return aideCover;
    }

    public void setAideCover(String aideCover) {
        this.aideCover = aideCover;
    }

    public String getAideSignature() {
        return aideSignature;
    }

    public void setAideSignature(String aideSignature) {
        this.aideSignature = aideSignature;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public double getProductRate() {
        return productRate;
    }

    public void setProductRate(double productRate) {
        this.productRate = productRate;
    }

    public String getApplyTimeStr() {
        return applyTimeStr;
    }

    public void setApplyTimeStr(String applyTimeStr) {
        this.applyTimeStr = applyTimeStr;
    }

    public String getProgressHint() {
        return progressHint;
    }

    public void setProgressHint(String progressHint) {
        this.progressHint = progressHint;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public boolean isFinish() {
        return finish;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelCover() {
        return channelCover;
    }

    public void setChannelCover(String channelCover) {
        this.channelCover = channelCover;
    }

    public String getChannelSignature() {
        return channelSignature;
    }

    public void setChannelSignature(String channelSignature) {
        this.channelSignature = channelSignature;
    }
}
