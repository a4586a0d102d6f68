/* Stand-in for the Baidu map SDK's CoordType (the SDK is not served by any registry). */
package com.baidu.mapapi;

/** Coordinate system of the LatLngs given to and returned by the map SDK. */
public enum CoordType {
    BD09LL
}
