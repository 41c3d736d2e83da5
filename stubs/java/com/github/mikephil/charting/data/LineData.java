// Stand-in for MPAndroidChart's LineData (com.github.mikephil.charting.data), a library no registry
// here serves: the line series of a chart.
package com.github.mikephil.charting.data;

import java.util.Arrays;

public class LineData extends ChartData<LineDataSet> {

    public LineData(LineDataSet... dataSets) {
        super(Arrays.asList(dataSets));
    }
}
