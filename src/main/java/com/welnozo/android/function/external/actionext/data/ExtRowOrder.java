/*
 * Holds one order message as plain fields with an implicit no-arg constructor and a getter and
 * setter for each field; nothing is checked or converted, so each text field stays null until it
 * is set.
 */
package com.welnozo.android.function.external.actionext.data;

/**
 * 订单重发消息（贷款需求）。The int fields are primitives, so an absent key reads as 0.
 */
public class ExtRowOrder {

    private String title;    // 标题
    private String orderNo;    // 订单编号
    /**
     * orderType and messageType are separate ints with no range check; any int is stored as given.
     */
    private int orderType;    // 订单类型
    private String loaner;    // 借款人
    /**
     * Kept as text in units of ten thousand, so no parsing or rounding happens here; "50" stands
     * for 50 万.
     */
    private String loanAmount;    // 贷款金额（万）
    /**
     * Free text with no unit fixed by this class.
     */
    private String loanPeriod;    // 贷款期限
    private String productName;    // 产品名称
    private String agencyName;    // 机构名称
    /**
     * Icon address kept as text; nothing here loads or checks it.
     */
    private String agencyIcon;    // 机构图标
    /**
     * Plain account name text; a null or empty value is stored unchanged.
     */
    private String agentEaseMobAccount;    // 经纪人环信账号
    private String channleEaseMobAccount;    // 渠道经理环信账号
    private int messageType;    // 消息类型
    /**
     * Stored independently of orderNo; the class never links the two.
     */
    private String pretrialNo;    // 预审编号

    /**
     * Each getter returns the stored value directly, null for a text field that was never set.
     */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getLoaner() {
        return loaner;
    }

    public void setLoaner(String loaner) {
        this.loaner = loaner;
    }

    public String getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(String loanAmount) {
        this.loanAmount = loanAmount;
    }

    public String getLoanPeriod() {
        return loanPeriod;
    }

    public void setLoanPeriod(String loanPeriod) {
        this.loanPeriod = loanPeriod;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public String getAgencyIcon() {
        return agencyIcon;
    }

    public void setAgencyIcon(String agencyIcon) {
        this.agencyIcon = agencyIcon;
    }

    public String getAgentEaseMobAccount() {
        return agentEaseMobAccount;
    }

    public void setAgentEaseMobAccount(String agentEaseMobAccount) {
        this.agentEaseMobAccount = agentEaseMobAccount;
    }

    public String getChannleEaseMobAccount() {
        return channleEaseMobAccount;
    }

    public void setChannleEaseMobAccount(String channleEaseMobAccount) {
        this.channleEaseMobAccount = channleEaseMobAccount;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getPretrialNo() {
        return pretrialNo;
    }

    public void setPretrialNo(String pretrialNo) {
        this.pretrialNo = pretrialNo;
    }
}
