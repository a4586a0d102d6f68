/* Stand-in for SmartRefreshLayout's OnLoadmoreListener (the SmartRefreshLayout library is not served
 * by any registry): called when the layout starts loading more. */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadmoreListener {
    void onLoadmore(RefreshLayout refreshlayout);
}
