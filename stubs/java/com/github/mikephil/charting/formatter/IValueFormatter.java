/* Stand-in for MPAndroidChart's IValueFormatter (MPAndroidChart is not served by the registries this build uses; the chart is kept as data only, nothing is drawn): turns an entry value into its label. */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

public interface IValueFormatter {
    String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler);
}
