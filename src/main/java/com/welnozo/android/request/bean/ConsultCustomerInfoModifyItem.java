/*
 * Record of a consult customer's details: split last and first names, company, industry with a
 * free-text other field, an account with its type, a note, and an int type code. Plain field
 * accessors; the int constructor presets only the type and leaves every string null.
 */
package com.welnozo.android.request.bean;

import java.io.Serializable;

public class ConsultCustomerInfoModifyItem implements Serializable {
    private String lastName;
    private String firstName;
    private String companyName;
    /**
     * industry and industryOther are independent fields; nothing here clears one when the other is
     * set.
     */
    private String industry;
    private String accountType;
    private String account;
    private String note;
    private int type;
    private String industryOther;

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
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

    public String getIndustryOther() {
        return industryOther;
    }

    public void setIndustryOther(String industryOther) {
        this.industryOther = industryOther;
    }

    public ConsultCustomerInfoModifyItem() {
    }

    /**
     * Sets type only; for example new ConsultCustomerInfoModifyItem(2) yields type 2 with all
     * eight string fields null, to be filled through the setters.
     */
    public ConsultCustomerInfoModifyItem(int type) {
        this.type = type;
    }
}
