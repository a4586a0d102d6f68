/*
 * Plain holder of three integer counts named loans, pays and evaluates. Each stays zero unless it
 * is set.
 */
package com.welnozo.android.request.bean;

public class AgentOrderCount {

    private int loans;
    private int pays;
    private int evaluates;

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

    public int getEvaluates() {
        return evaluates;
    }

    public void setEvaluates(int evaluates) {
        this.evaluates = evaluates;
    }
}
