/*
 * Serializable record holding name, certId and account as Strings that come back unchanged, so
 * account values keep leading zeros and nothing is masked or validated here.
 */
package com.welnozo.android.request.newbean;

import java.io.Serializable;

public class Bank implements Serializable {
    private String name;
    private String certId;
    private String account;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCertId() {
        return certId;
    }

    public void setCertId(String certId) {
        this.certId = certId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
