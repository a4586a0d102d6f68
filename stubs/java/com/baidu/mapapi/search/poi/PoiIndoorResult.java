/* Stand-in for the Baidu search SDK's PoiIndoorResult (the SDK is not served by any registry).
 * The stand-in runs no indoor search, so none is ever delivered. */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
}
