/* Stand-in for FlycoTabLayout's com.flyco.tablayout.SegmentTabLayout (FlycoTabLayout is not served by
 * any registry): a segmented row of text tabs; taps call the OnTabSelectListener. */
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Arrays;

public class SegmentTabLayout extends BaseTabRow {

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs, false);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    public void setTabData(String[] titles) {
        if (titles == null || titles.length == 0) {
            throw new IllegalStateException("Titles can not be NULL or EMPTY !");
        }
        buildTabs(Arrays.asList(titles), null, null);
    }
}
