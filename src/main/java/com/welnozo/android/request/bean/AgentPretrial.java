/*
 * Holds a pre-review summary for one applicant: the name and ID number, four integer counts named
 * pendings, passeds, fails and succeeds, and an unread flag. It is a plain mutable bean with no
 * Parcelable support.
 */
package com.welnozo.android.request.bean;

public class AgentPretrial {

    private String name;
    private String idCardNo;
    private int pendings;
    private int passeds;
    private int fails;
    private int succeeds;
    /**
     * Stays false unless it is set.
     */
    private boolean hasUnRead;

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

    public int getPendings() {
        return pendings;
    }

    public void setPendings(int pendings) {
        this.pendings = pendings;
    }

    public int getPasseds() {
        return passeds;
    }

    public void setPasseds(int passeds) {
        this.passeds = passeds;
    }

    public int getFails() {
        return fails;
    }

    public void setFails(int fails) {
        this.fails = fails;
    }

    public int getSucceeds() {
        return succeeds;
    }

    public void setSucceeds(int succeeds) {
        this.succeeds = succeeds;
    }

    public boolean isHasUnRead() {
        return hasUnRead;
    }

    public void setHasUnRead(boolean hasUnRead) {
        this.hasUnRead = hasUnRead;
    }
}
