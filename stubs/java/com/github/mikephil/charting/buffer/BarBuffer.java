// Stand-in for MPAndroidChart's BarBuffer (com.github.mikephil.charting.buffer), a library no
// registry here serves: the rectangles of a bar series, four floats per bar (left, top, right,
// bottom) in chart values.
package com.github.mikephil.charting.buffer;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarBuffer {

    public final float[] buffer;
    private float mPhaseX = 1F;
    private float mPhaseY = 1F;
    private int mDataSetIndex;
    private boolean mInverted;
    private float mBarWidth = 1F;

    public BarBuffer(int size) {
        buffer = new float[size];
    }

    public void setPhases(float phaseX, float phaseY) {
        mPhaseX = phaseX;
        mPhaseY = phaseY;
    }

    public void setDataSet(int index) {
        mDataSetIndex = index;
    }

    public void setInverted(boolean inverted) {
        mInverted = inverted;
    }

    public void setBarWidth(float barWidth) {
        mBarWidth = barWidth;
    }

    public int size() {
        return buffer.length;
    }

    /** Fills the buffer from the series: each bar spans its X plus or minus half the bar width, from 0 to its Y. */
    public void feed(IBarDataSet dataSet) {
        int count = (int) Math.ceil(dataSet.getEntryCount() * mPhaseX);
        float half = mBarWidth / 2F;
        int index = 0;
        for (int i = 0; i < count && index + 3 < buffer.length; i++) {
            BarEntry entry = dataSet.getEntryForIndex(i);
            float y = entry.getY() * mPhaseY;
            float top = Math.max(y, 0F);
            float bottom = Math.min(y, 0F);
            buffer[index++] = entry.getX() - half;
            buffer[index++] = mInverted ? bottom : top;
            buffer[index++] = entry.getX() + half;
            buffer[index++] = mInverted ? top : bottom;
        }
    }
}
