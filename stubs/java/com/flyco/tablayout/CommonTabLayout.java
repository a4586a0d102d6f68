/* Stand-in for FlycoTabLayout's com.flyco.tablayout.CommonTabLayout (FlycoTabLayout is not served by
 * any registry): a row of tabs built from CustomTabEntity items (title plus selected/unselected icon);
 * taps call the OnTabSelectListener. */
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;
import java.util.List;

public class CommonTabLayout extends BaseTabRow {

    private ArrayList<CustomTabEntity> tabEntities;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs, true);
    }

    public CommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        if (tabEntities == null || tabEntities.isEmpty()) {
            throw new IllegalStateException("TabEntitys can not be NULL or EMPTY !");
        }
        this.tabEntities = tabEntities;
        notifyDataSetChanged();
    }

    /** Rebuilds the tabs from the list last passed to setTabData (its current contents). */
    public void notifyDataSetChanged() {
        if (tabEntities == null) {
            return;
        }
        List<String> titles = new ArrayList<>();
        int[] selected = new int[tabEntities.size()];
        int[] unselected = new int[tabEntities.size()];
        for (int i = 0; i < tabEntities.size(); i++) {
            CustomTabEntity e = tabEntities.get(i);
            titles.add(e.getTabTitle());
            selected[i] = e.getTabSelectedIcon();
            unselected[i] = e.getTabUnselectedIcon();
        }
        buildTabs(titles, selected, unselected);
    }
}
