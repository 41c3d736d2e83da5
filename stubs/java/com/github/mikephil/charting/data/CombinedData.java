// Stand-in for MPAndroidChart's CombinedData (com.github.mikephil.charting.data), a library no
// registry here serves: line and bar data shown together; its X range covers both.
package com.github.mikephil.charting.data;

import java.util.Collections;

public class CombinedData extends ChartData<DataSet<? extends Entry>> {

    private LineData mLineData;
    private BarData mBarData;

    public CombinedData() {
        super(Collections.<DataSet<? extends Entry>>emptyList());
    }

    public void setData(LineData data) {
        mLineData = data;
        collectDataSets();
    }

    public void setData(BarData data) {
        mBarData = data;
        collectDataSets();
    }

    private void collectDataSets() {
        mDataSets.clear();
        if (mLineData != null) {
            mDataSets.addAll(mLineData.getDataSets());
        }
        if (mBarData != null) {
            mDataSets.addAll(mBarData.getDataSets());
        }
    }
}
