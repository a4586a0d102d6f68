/* Stand-in for SmartRefreshLayout's OnRefreshLoadmoreListener (the SmartRefreshLayout library is not
 * served by any registry): both refresh and load-more callbacks in one listener. */
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadmoreListener extends OnRefreshListener, OnLoadmoreListener {
}
