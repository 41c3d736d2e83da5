// Stand-in for MPAndroidChart's Legend (com.github.mikephil.charting.components), a library no
// registry here serves: whether the chart shows its legend.
package com.github.mikephil.charting.components;

public class Legend {

    private boolean mEnabled = true;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }
}
