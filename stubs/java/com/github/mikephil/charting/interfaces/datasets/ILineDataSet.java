/* Stand-in for MPAndroidChart's ILineDataSet (MPAndroidChart is not served by the registries this build uses; the chart is kept as data only, nothing is drawn): a data set a LineData holds. */
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {

    int getEntryCount();

    String getLabel();
}
