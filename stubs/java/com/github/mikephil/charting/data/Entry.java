/* Stand-in for MPAndroidChart's Entry (MPAndroidChart is not served by the registries this build uses; the chart is kept as data only, nothing is drawn): one (x, y) point. */
package com.github.mikephil.charting.data;

public class Entry {

    private float x;
    private float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
