/* Stand-in for the Baidu location SDK's BDLocation (the SDK is not served by any registry).
 * Filled by LocationClient from the location setting described in LocationClient's header. */
package com.baidu.location;

import java.util.ArrayList;
import java.util.List;

/**
 * One location fix.
 */
public class BDLocation {

    /** Fix taken from the location setting. */
    public static final int TypeNetWorkLocation = 161;
    /** No location setting: no fix could be made. */
    public static final int TypeCriteriaException = 62;

    private double latitude;
    private double longitude;
    private float radius;
    private String coorType;
    private int locType = TypeCriteriaException;
    private String locTypeDescription;
    private String province;
    private String city;
    private String cityCode;
    private String district;
    private String addrStr;
    private List<Poi> poiList = new ArrayList<>();

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /** Accuracy radius in metres. */
    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public String getCoorType() {
        return coorType;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public int getLocType() {
        return locType;
    }

    public void setLocType(int locType) {
        this.locType = locType;
    }

    public String getLocTypeDescription() {
        return locTypeDescription;
    }

    public void setLocTypeDescription(String locTypeDescription) {
        this.locTypeDescription = locTypeDescription;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    /** Null when the fix carries no city. */
    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public void setAddrStr(String addrStr) {
        this.addrStr = addrStr;
    }

    /** Places near the fix; never null, empty here. */
    public List<Poi> getPoiList() {
        return poiList;
    }
}
