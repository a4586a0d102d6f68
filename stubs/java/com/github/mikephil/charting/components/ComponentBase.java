/* Stand-in for MPAndroidChart's ComponentBase (MPAndroidChart is not served by the registries this build uses; the chart is kept as data only, nothing is drawn): a chart part that can be switched off. */
package com.github.mikephil.charting.components;

public abstract class ComponentBase {

    protected boolean mEnabled = true;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }
}
