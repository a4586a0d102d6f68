/* Stand-in for MPAndroidChart's Description (MPAndroidChart is not served by the registries this build uses; the chart is kept as data only, nothing is drawn): the chart's description label. */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
