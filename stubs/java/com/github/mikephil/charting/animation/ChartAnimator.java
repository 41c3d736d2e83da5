// Stand-in for MPAndroidChart's ChartAnimator (com.github.mikephil.charting.animation), a library no
// registry here serves: how much of the data an animation shows on X and Y, from 0 to 1. This
// stand-in has no animation engine, so the whole chart is always shown.
package com.github.mikephil.charting.animation;

public class ChartAnimator {

    private final float mPhaseX = 1F;
    private final float mPhaseY = 1F;

    public float getPhaseX() {
        return mPhaseX;
    }

    public float getPhaseY() {
        return mPhaseY;
    }
}
