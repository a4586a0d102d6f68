/* Stand-in for FlycoTabLayout's com.flyco.tablayout.listener.OnTabSelectListener (FlycoTabLayout is
 * not served by any registry): told when the user taps another tab or the current one again. */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
