/* Stand-in for the Baidu search SDK's PoiSortType (the SDK is not served by any registry). */
package com.baidu.mapapi.search.poi;

/** Order of nearby results. */
public enum PoiSortType {
    comprehensive,
    distance_from_near_to_far
}
