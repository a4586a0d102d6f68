/* Stand-in for the Baidu search SDK's SearchResult (the SDK is not served by any registry). */
package com.baidu.mapapi.search.core;

/** Base of every search answer; error tells whether it holds results. */
public class SearchResult {

    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND,
        AMBIGUOUS_KEYWORD
    }

    public ERRORNO error = ERRORNO.RESULT_NOT_FOUND;
}
