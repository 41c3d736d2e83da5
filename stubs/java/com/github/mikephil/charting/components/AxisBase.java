// Stand-in for MPAndroidChart's AxisBase (com.github.mikephil.charting.components), a library no
// registry here serves: the settings that both chart axes keep (labels, lines, text).
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

public abstract class AxisBase {

    private boolean mDrawLabels = true;
    private boolean mDrawAxisLine = true;
    private boolean mDrawGridLines = true;
    private Typeface mTypeface;
    private float mTextSize = 10F;
    private int mTextColor;

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public void setTypeface(Typeface typeface) {
        mTypeface = typeface;
    }

    public void setTextSize(float size) {
        mTextSize = size;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }
}
