/*
 * Holds five integer counters as a plain bean, each read and written only through its own getter
 * and setter, with no checks or derived values.
 */
package com.welnozo.android.request.bean;

public class LoanTrail {

    /**
     * Each counter stays 0 until its setter runs; no range check is made, so negative values are
     * stored as given.
     */
    private int pending;
    private int appoints;
    private int applies;
    private int loans;
    private int pays;

    public int getPending() {
        return pending;
    }

    public void setPending(int pending) {
        this.pending = pending;
    }

    public int getAppoints() {
        return appoints;
    }

    public void setAppoints(int appoints) {
        this.appoints = appoints;
    }

    public int getApplies() {
        return applies;
    }

    public void setApplies(int applies) {
        this.applies = applies;
    }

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
}
