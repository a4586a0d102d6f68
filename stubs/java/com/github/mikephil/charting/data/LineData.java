/* Stand-in for MPAndroidChart's LineData (MPAndroidChart is not served by the registries this build uses; the chart is kept as data only, nothing is drawn): the lines of a LineChart. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineData extends ChartData<ILineDataSet> {

    public LineData(List<ILineDataSet> dataSets) {
        super(dataSets);
    }
}
