/* Stand-in for the Baidu search SDK's PoiDetailResult (the SDK is not served by any registry).
 * The stand-in runs no detail search, so none is ever delivered. */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
