// Stand-in for MPAndroidChart's YAxis (com.github.mikephil.charting.components), a library no
// registry here serves: a vertical axis, left or right of the chart.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT,
        RIGHT
    }

    public enum YAxisLabelPosition {
        OUTSIDE_CHART
    }

    private final AxisDependency mAxisDependency;
    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;
    private boolean mDrawZeroLine;
    private float mGridLineWidth = 1F;
    private boolean mInverted;

    public YAxis(AxisDependency axisDependency) {
        mAxisDependency = axisDependency;
    }

    public void setPosition(YAxisLabelPosition position) {
        mPosition = position;
    }

    public void setDrawZeroLine(boolean enabled) {
        mDrawZeroLine = enabled;
    }

    public void setGridLineWidth(float width) {
        mGridLineWidth = width;
    }

    /** Whether values grow downwards; no caller turns this on, so it stays false. */
    public boolean isInverted() {
        return mInverted;
    }
}
