/* Stand-in for the Baidu search SDK's GeoCodeResult (the SDK is not served by any registry).
 * The app runs no forward geocode, so the stand-in never delivers one. */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
