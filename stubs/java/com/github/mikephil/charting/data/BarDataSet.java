// Stand-in for MPAndroidChart's BarDataSet (com.github.mikephil.charting.data), a library no registry
// here serves: a series of bars with its colours, gradient and shadow colour.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {

    private int mGradientStartColor;
    private int mGradientEndColor;
    private boolean mGradient;
    private final int mBarShadowColor = Color.LTGRAY;

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    public void setGradientColor(int startColor, int endColor) {
        mGradientStartColor = startColor;
        mGradientEndColor = endColor;
        mGradient = true;
    }

    @Override
    public int getBarShadowColor() {
        return mBarShadowColor;
    }
}
