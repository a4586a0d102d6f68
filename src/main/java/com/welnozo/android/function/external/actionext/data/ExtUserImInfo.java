/*
 * Holds two strings, beUid and emAccount, each null until set; the class adds no checks or derived
 * values.
 */
package com.welnozo.android.function.external.actionext.data;

public class ExtUserImInfo {

    private String beUid;
    private String emAccount;

    public String getBeUid() {
        return beUid;
    }

    public void setBeUid(String beUid) {
        this.beUid = beUid;
    }

    public String getEmAccount() {
        return emAccount;
    }

    public void setEmAccount(String emAccount) {
        this.emAccount = emAccount;
    }

}
