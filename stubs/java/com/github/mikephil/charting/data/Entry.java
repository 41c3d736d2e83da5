// Stand-in for MPAndroidChart's Entry (com.github.mikephil.charting.data), a library no registry here
// serves: one point of a chart, an X and a Y value.
package com.github.mikephil.charting.data;

public class Entry {

    private final float x;
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
