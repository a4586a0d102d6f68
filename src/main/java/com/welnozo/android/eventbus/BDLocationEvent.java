/*
 * Mutable holder with no constructor arguments: a sender creates it, fills the city name, city
 * code and raw BDLocation through the setters, and then hands it on. Each field stays null until
 * it is set.
 */
package com.welnozo.android.eventbus;

import com.baidu.location.BDLocation;

/**
 * @description 百度定位得到城市后的通知：城市名、城市code与原始定位结果
 */
public class BDLocationEvent {
    private String cityName;
    private String cityCode;
    private BDLocation location;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public BDLocation getLocation() {
        return location;
    }

    public void setLocation(BDLocation location) {
        this.location = location;
    }
}
