/*
 * Plain mutable record of one settlement bill. It holds the agent and type names, the loan amount
 * and period, the agent and partner rebate values, the state name, the order and serial numbers,
 * and two time strings. It has accessors only, with no Parcelable or Serializable support.
 */
package com.welnozo.android.request.bean;

public class Bill {

    /**
     * This is a separate field from partnerRebateAmount below, and each has its own accessors. Any
     * mapping by property name must use the name parnterRebate as it stands.
     */
    private double parnterRebate;
    private String agentName;
    private String typeName;
    private double loanAmount;
    private String loanPeriod;
    private double agentRebateAmount;
    private double partnerRebateAmount;
    private String stateName;
    /**
     * The completion and settlement times are held as ready-made strings, and no date parsing
     * happens in this class.
     */
    private String completeTimeStr;
    private String orderNo;
    private String settlementTimeStr;
    private String serialNo;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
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

    public double getAgentRebateAmount() {
        return agentRebateAmount;
    }

    public void setAgentRebateAmount(double agentRebateAmount) {
        this.agentRebateAmount = agentRebateAmount;
    }

    public double getPartnerRebateAmount() {
        return partnerRebateAmount;
    }

    public void setPartnerRebateAmount(double partnerRebateAmount) {
        this.partnerRebateAmount = partnerRebateAmount;
    }

    public double getParnterRebate() {
        return parnterRebate;
    }

    public void setParnterRebate(double parnterRebate) {
        this.parnterRebate = parnterRebate;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public String getCompleteTimeStr() {
        return completeTimeStr;
    }

    public void setCompleteTimeStr(String completeTimeStr) {
        this.completeTimeStr = completeTimeStr;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getSettlementTimeStr() {
        return settlementTimeStr;
    }

    public void setSettlementTimeStr(String settlementTimeStr) {
        this.settlementTimeStr = settlementTimeStr;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }
}
