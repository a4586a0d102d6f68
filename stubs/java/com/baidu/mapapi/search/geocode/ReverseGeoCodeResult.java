/* Stand-in for the Baidu search SDK's ReverseGeoCodeResult (the SDK is not served by any registry). */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

/** Description of a point: the address of the nearest place and the places around it. */
public class ReverseGeoCodeResult extends SearchResult {

    private LatLng location;
    private String address;
    private List<PoiInfo> poiList;

    public LatLng getLocation() {
        return location;
    }

    void setLocation(LatLng location) {
        this.location = location;
    }

    public String getAddress() {
        return address;
    }

    void setAddress(String address) {
        this.address = address;
    }

    public List<PoiInfo> getPoiList() {
        return poiList;
    }

    void setPoiList(List<PoiInfo> poiList) {
        this.poiList = poiList;
    }
}
