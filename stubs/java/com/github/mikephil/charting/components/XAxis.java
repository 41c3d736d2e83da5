// Stand-in for MPAndroidChart's XAxis (com.github.mikephil.charting.components), a library no
// registry here serves: the horizontal axis, its range, label steps and label formatter.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class XAxis extends AxisBase {

    /**
     * Only BOTTOM here; MPAndroidChart also has TOP, BOTH_SIDED, TOP_INSIDE and BOTTOM_INSIDE.
     */
    public enum XAxisPosition {
        BOTTOM
    }

    private XAxisPosition mPosition = XAxisPosition.BOTTOM;
    private float mLabelRotationAngle;
    private float mGranularity = 1F;
    private boolean mGranularityEnabled;
    private int mLabelCount;
    private boolean mCenterAxisLabels;
    private IAxisValueFormatter mValueFormatter;
    private Float mAxisMinimum;
    private Float mAxisMaximum;

    public void setPosition(XAxisPosition position) {
        mPosition = position;
    }

    public void setLabelRotationAngle(float angle) {
        mLabelRotationAngle = angle;
    }

    /**
     * Unlike MPAndroidChart, this does not also enable granularity.
     */
    public void setGranularity(float granularity) {
        mGranularity = granularity;
    }

    public void setGranularityEnabled(boolean enabled) {
        mGranularityEnabled = enabled;
    }

    public void setLabelCount(int count) {
        mLabelCount = count;
    }

    public void setCenterAxisLabels(boolean enabled) {
        mCenterAxisLabels = enabled;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public void setAxisMinimum(float min) {
        mAxisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        mAxisMaximum = max;
    }
}
