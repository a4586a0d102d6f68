/*
 * Holds one option name in a single mutable Serializable field, null until set.
 */
package com.welnozo.android.request.bean;

import java.io.Serializable;

public class ProductShieldOption implements Serializable {
    private String optName;

    public String getOptName() {
        return optName;
    }

    public void setOptName(String optName) {
        this.optName = optName;
    }
}
