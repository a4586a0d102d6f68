/* Stand-in for the Baidu search SDK's OnGetGeoCoderResultListener (the SDK is not served by any registry). */
package com.baidu.mapapi.search.geocode;

/** Receives the answers of a {@link GeoCoder}, on the main thread. */
public interface OnGetGeoCoderResultListener {

    void onGetGeoCodeResult(GeoCodeResult result);

    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
