// Stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting.charts), a library no
// registry here serves: a line chart view that keeps its line data and axes (see Chart: it draws
// nothing).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.LineData;

public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
