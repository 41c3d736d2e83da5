// Stand-in for MPAndroidChart's BarChart (com.github.mikephil.charting.charts), a library no registry
// here serves: a bar chart view that keeps its bar data, axes and renderer (see Chart: it draws
// nothing).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.Transformer;

public class BarChart extends BarLineChartBase<BarData> implements BarDataProvider {

    private final BarChartRenderer mRenderer = new BarChartRenderer(this, mAnimator, mViewPortHandler);
    private final Transformer mLeftAxisTransformer = new Transformer();
    private final Transformer mRightAxisTransformer = new Transformer();
    private boolean mDrawBarShadow;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setData(BarData data) {
        super.setData(data);
        mRenderer.initBuffers();
    }

    public DataRenderer getRenderer() {
        return mRenderer;
    }

    @Override
    public BarData getBarData() {
        return mData;
    }

    @Override
    public Transformer getTransformer(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mLeftAxisTransformer : mRightAxisTransformer;
    }

    @Override
    public boolean isInverted(YAxis.AxisDependency axis) {
        return getAxis(axis).isInverted();
    }

    /**
     * Always false in this stub, which has no setter for the flag, unlike MPAndroidChart, where
     * setDrawBarShadow turns it on.
     */
    @Override
    public boolean isDrawBarShadowEnabled() {
        return mDrawBarShadow;
    }
}
