/* Stand-in for MPAndroidChart's ViewPortHandler (MPAndroidChart is not served by the registries this build uses; the chart is kept as data only, nothing is drawn): the drawing area handed to value formatters;
 * as nothing is drawn it carries no state. */
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
