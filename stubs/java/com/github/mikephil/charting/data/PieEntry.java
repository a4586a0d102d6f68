/* Stand-in for MPAndroidChart's PieEntry (MPAndroidChart is not served by the registries this build uses; the chart is kept as data only, nothing is drawn): one slice value with its label. */
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {

    private final String label;

    public PieEntry(float value, String label) {
        super(0f, value);
        this.label = label;
    }

    public float getValue() {
        return getY();
    }

    public String getLabel() {
        return label;
    }
}
