/* Stand-in for SmartRefreshLayout's OnRefreshListener (the SmartRefreshLayout library is not served
 * by any registry): called when the layout starts refreshing. */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshlayout);
}
