/*
 * Serializable region entry pairing a display name with a region code; the code is a String, so
 * leading zeros are kept exactly as set.
 */
package com.welnozo.android.request.bean;

import java.io.Serializable;

public class ZPCity implements Serializable {
    private String regionName;
    private String regionCode;

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }
}
