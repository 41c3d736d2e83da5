// Stand-in for MPAndroidChart's BarEntry (com.github.mikephil.charting.data), a library no registry
// here serves: the point of one bar, its X position and its height.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }
}
