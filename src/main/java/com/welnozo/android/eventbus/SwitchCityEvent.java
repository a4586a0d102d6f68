/*
 * Holds a city name and a city code as two separate String fields, each set through its own
 * setter. Each stays null until set, and nothing keeps the two consistent.
 */
package com.welnozo.android.eventbus;

/**
 * @description 切换城市通知
 */
public class SwitchCityEvent {
    private String cityName;
    private String cityCode;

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
}
