/* Stand-in for FlycoTabLayout's com.flyco.tablayout.listener.CustomTabEntity (FlycoTabLayout is not
 * served by any registry): one tab of a CommonTabLayout, its title and icons. */
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
