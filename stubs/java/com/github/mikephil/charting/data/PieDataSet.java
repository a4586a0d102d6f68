/* Stand-in for MPAndroidChart's PieDataSet (MPAndroidChart is not served by the registries this build uses; the chart is kept as data only, nothing is drawn): the slices of a pie and how they are drawn. */
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {

    private float yValueVisibleBoundary;
    private float sliceSpace;
    private float selectionShift = 18f;

    public PieDataSet(List<PieEntry> yVals, String label) {
        super(yVals, label);
    }

    /** Slices below this value get no value label. */
    public void setYValueVisibleBoundary(float boundary) {
        yValueVisibleBoundary = boundary;
    }

    public void setSliceSpace(float spaceDp) {
        sliceSpace = spaceDp;
    }

    public void setSelectionShift(float shift) {
        selectionShift = shift;
    }
}
