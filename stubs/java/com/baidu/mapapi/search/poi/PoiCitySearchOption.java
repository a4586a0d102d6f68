/* Stand-in for the Baidu search SDK's PoiCitySearchOption (the SDK is not served by any registry). */
package com.baidu.mapapi.search.poi;

/** A keyword search within one city. */
public class PoiCitySearchOption {

    String city;
    String keyword;
    int pageNum;
    int pageCapacity = 10;

    public PoiCitySearchOption city(String city) {
        this.city = city;
        return this;
    }

    public PoiCitySearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public PoiCitySearchOption pageNum(int pageNum) {
        this.pageNum = pageNum;
        return this;
    }
}
