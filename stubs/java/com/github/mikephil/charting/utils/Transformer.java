// Stand-in for MPAndroidChart's Transformer (com.github.mikephil.charting.utils), a library no
// registry here serves: maps chart values to pixels through a matrix. This stand-in has no
// drawing engine that sets the matrix, so values map one to one onto pixels.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;

public class Transformer {

    private final Matrix mValueToPixel = new Matrix();

    /** Converts x, y pairs in place. */
    public void pointValuesToPixel(float[] points) {
        mValueToPixel.mapPoints(points);
    }
}
