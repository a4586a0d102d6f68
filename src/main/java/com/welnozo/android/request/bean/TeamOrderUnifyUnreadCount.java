/*
 * Holds four unread counters for team orders, split into loans, pays, finishs and fails. Each is a
 * plain int that reads 0 when it was never set.
 */
package com.welnozo.android.request.bean;

public class TeamOrderUnifyUnreadCount {

    private int loans;
    private int pays;//待付款
    private int finishs;//已结束
    private int fails;

    public int getLoans() {
        return loans;
    }

    public void setLoans(int loans) {
        this.loans = loans;
    }

    public int getPays() {
        return pays;
    }

    public void setPays(int pays) {
        this.pays = pays;
    }

    public int getFinishs() {
        return finishs;
    }

    public void setFinishs(int finishs) {
        this.finishs = finishs;
    }

    public int getFails() {
        return fails;
    }

    public void setFails(int fails) {
        this.fails = fails;
    }
}
