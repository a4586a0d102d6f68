/* Stand-in for MPAndroidChart's PieData (MPAndroidChart is not served by the registries this build uses; the chart is kept as data only, nothing is drawn): the single data set of a PieChart. */
package com.github.mikephil.charting.data;

import java.util.Collections;

public class PieData extends ChartData<PieDataSet> {

    public PieData(PieDataSet dataSet) {
        super(new java.util.ArrayList<>(Collections.singletonList(dataSet)));
    }

    public PieDataSet getDataSet() {
        return getDataSets().get(0);
    }
}
