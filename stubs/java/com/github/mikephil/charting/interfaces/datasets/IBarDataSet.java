// Stand-in for MPAndroidChart's IBarDataSet (com.github.mikephil.charting.interfaces.datasets), a
// library no registry here serves: what a bar renderer reads from a bar series.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public interface IBarDataSet {

    YAxis.AxisDependency getAxisDependency();

    int getBarShadowColor();

    int getColor();

    int getColor(int index);

    List<Integer> getColors();

    int getEntryCount();

    BarEntry getEntryForIndex(int index);
}
