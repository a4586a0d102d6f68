/*
 * Serializable bank card record holding the account text, a long account id, bank image, bank
 * name, card name, name and mobile, each with a getter and setter.
 */
package com.welnozo.android.request.bean;

import java.io.Serializable;

public class BankCard implements Serializable {
    /**
     * account is stored as text; this class applies no masking or formatting to it.
     */
    private String account;
    /**
     * accountId is a long and is 0 on a new card; it is separate from the account string.
     */
    private long accountId;
    private String bankImage;
    private String bankName;
    private String cardName;
    private String mobile;
    private String name;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public String getBankImage() {
        return bankImage;
    }

    public void setBankImage(String bankImage) {
        this.bankImage = bankImage;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
