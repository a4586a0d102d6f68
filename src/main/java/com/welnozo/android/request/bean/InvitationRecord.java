/*
 * Plain JSON bean holding one invitation letter's statistics: agent count, scan count, funded
 * orders, total commission, and the creation time as text. It has no logic of its own. Whatever
 * parser builds it fills the fields, and callers read them through the getters.
 */
package com.welnozo.android.request.bean;

public class InvitationRecord {

    private long letterId;
    /** 公会邀请函下所有的客户经理数量*/
    private int agents;
    /** 公会邀请函扫码次数 */
    private int scans;
    /** 公会邀请函下放款订单数 */
    private int pays;
    /** 公会邀请函下总佣金 */
    private double totalFee;
    /**
     * The creation time arrives already formatted as a string, and no date parsing happens here.
     */
    private String createTimeStr;

    public long getLetterId() {
        return letterId;
    }

    public void setLetterId(long letterId) {
        this.letterId = letterId;
    }

    public int getScans() {
        return scans;
    }

    public void setScans(int scans) {
        this.scans = scans;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public int getAgents() {
        return agents;
    }

    public void setAgents(int agents) {
        this.agents = agents;
    }

    public int getPays() {
        return pays;
    }

    public void setPays(int pays) {
        this.pays = pays;
    }

    public double getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(double totalFee) {
        this.totalFee = totalFee;
    }
}
