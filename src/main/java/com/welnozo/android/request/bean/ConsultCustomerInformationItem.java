/*
 * Row model holding one customer account entry: account type, account, note, an int type code and
 * a flag for drawing a bottom divider.
 */
package com.welnozo.android.request.bean;

import java.io.Serializable;

public class ConsultCustomerInformationItem implements Serializable {
    /**
     * false by default, including after either constructor, so the divider is off unless set.
     */
    private boolean enableBottomDivider;
    private String accountType;
    private String account;
    private String note;
    private int type;

    public boolean isEnableBottomDivider() {
        return enableBottomDivider;
    }

    public void setEnableBottomDivider(boolean enableBottomDivider) {
        this.enableBottomDivider = enableBottomDivider;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ConsultCustomerInformationItem() {
    }

    /**
     * Presets type only; the strings stay null and the divider flag false.
     */
    public ConsultCustomerInformationItem(int type) {
        this.type = type;
    }
}
