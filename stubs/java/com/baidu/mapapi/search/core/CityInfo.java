/* Stand-in for the Baidu search SDK's CityInfo (the SDK is not served by any registry). */
package com.baidu.mapapi.search.core;

/** A city where a keyword has results, with their count. */
public class CityInfo {

    public String city;
    public int num;
}
