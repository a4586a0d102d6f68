/*
 * Serializable holder of a single url string, null until setUrl is called.
 */
package com.welnozo.android.request.bean;

import java.io.Serializable;

public class TransferPriceAuthCodeInfo implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
