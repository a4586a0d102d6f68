package com.welnozo.android.request.bean;

import com.baidu.mapapi.model.LatLng;

/**
 * A place picked on the map screen: its name, its street address (may be null) and its point.
 * MapActivity reads the point through the field.
 */
public class MyPoi {

    public String name;
    public String address;
    public LatLng location;

    public MyPoi(String name, String address, LatLng location) {
        this.name = name;
        this.address = address;
        this.location = location;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLocation() {
        return location;
    }
}
