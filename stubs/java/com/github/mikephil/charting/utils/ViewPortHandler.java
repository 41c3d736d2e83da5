// Stand-in for MPAndroidChart's ViewPortHandler (com.github.mikephil.charting.utils), a library no
// registry here serves: the rectangle of a chart view, in pixels, where the data is drawn.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {

    private final RectF mContentRect = new RectF();

    public void setContentRect(float left, float top, float right, float bottom) {
        mContentRect.set(left, top, right, bottom);
    }

    public boolean isInBoundsLeft(float x) {
        return x >= mContentRect.left;
    }

    public boolean isInBoundsRight(float x) {
        return x <= mContentRect.right;
    }

    public float contentTop() {
        return mContentRect.top;
    }

    public float contentBottom() {
        return mContentRect.bottom;
    }
}
