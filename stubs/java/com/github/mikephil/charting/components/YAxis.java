/* Stand-in for MPAndroidChart's YAxis (MPAndroidChart is not served by the registries this build uses; the chart is kept as data only, nothing is drawn). */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    private float minWidth;
    private boolean drawZeroLine;

    public void setMinWidth(float minWidth) {
        this.minWidth = minWidth;
    }

    public void setDrawZeroLine(boolean enabled) {
        drawZeroLine = enabled;
    }
}
