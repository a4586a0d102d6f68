/* Stand-in for MPAndroidChart's IAxisValueFormatter (MPAndroidChart is not served by the registries this build uses; the chart is kept as data only, nothing is drawn): turns an axis value into its label. */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public interface IAxisValueFormatter {
    String getFormattedValue(float value, AxisBase axis);
}
