/*
 * Configures an MPAndroidChart line chart from ChartModel items in a single initChart call. Each
 * model's bar entry becomes one point of a single smoothed, filled line. Both axes are styled with
 * their labels and grid lines hidden. Touch, scaling and the legend are switched off, and the line
 * animates in over one second. The rounded attribute read at inflation is kept in mRadius, with a
 * getter and a setter.
 */
package adria.com.standardv3.utils.charts;

import adria.com.standardv3.R;
import adria.com.standardv3.common.utils.Utils;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class LineChartAdria extends LineChart {

    public ArrayList<Entry>  entriesLine;
    public List<ChartModel> chartModels;
    public int positifColor;
    public int negatifColor;
    /**
     * From the app-namespace rounded attribute; 0 when the attribute is absent or the view is
     * built from code.
     */
    public int mRadius;

    public LineChartAdria(Context context) {
        super(context);
    }

    public LineChartAdria(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRadius = attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "rounded", 0);

    }

    public int getmRadius() {
        return mRadius;
    }

    public void setmRadius(int mRadius) {
        this.mRadius = mRadius;
    }

    /**
     * The final list is captured by the label formatter, so later changes to it alter label
     * lookups or make them fail.
     */
    public void initChart(final List<ChartModel> chartModels){
        this.chartModels = chartModels;
        entriesLine = new ArrayList<>();
        positifColor = getResources().getColor(R.color.mainColor);
        negatifColor = getResources().getColor(R.color.graphBodyColor);

        for(ChartModel chartModel : chartModels) {
            // BarEntry extends Entry, so bar entries serve as line points unchanged, in list
            // order.
            entriesLine.add(chartModel.getBarEntry());
        }

        LineDataSet setLine = new LineDataSet(entriesLine, "label");
        setLine.setDrawValues(false);
        // The line and its fill are both graphBodyColor.
        setLine.setDrawFilled(true);
        // Draws curves rather than straight segments between points.
        setLine.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        setLine.setColor(getResources().getColor(R.color.graphBodyColor));
        setLine.setFillColor(getResources().getColor(R.color.graphBodyColor));
        // data
        LineData lineData = new LineData(setLine);
        // axe X
        XAxis xAxis = this.getXAxis();
        // Labels are hidden, so the formatter and label count below take effect only if label
        // drawing is turned on.
        xAxis.setDrawLabels(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(Utils.getTypeFaceRegular(getContext()));
        xAxis.setDrawGridLines(false);
        // Granularity 2 keeps ticks at least two x units apart, for example at 0, 2 and 4.
        xAxis.setGranularity(2F);
        xAxis.setLabelCount(chartModels.size());
        xAxis.setLabelRotationAngle(-90);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Truncates the axis value to a model index; an index past the end of the list
                // throws IndexOutOfBoundsException.
                return chartModels.get((int)value).getLabel();
            }
        });

        // axe Y
        YAxis yAxisLeft, yAxisRight;
        yAxisLeft = this.getAxisLeft();
        yAxisRight = this.getAxisRight();
        // axe gauche
        yAxisLeft.setDrawLabels(false);
        yAxisLeft.setDrawAxisLine(false);
        yAxisLeft.setDrawGridLines(false);
        yAxisLeft.setTextColor(getResources().getColor(R.color.txtMainColor));
        yAxisLeft.setTypeface(Utils.getTypeFaceRegular(getContext()));
        // Zero lines stay visible on both Y axes even though labels, axis lines and grids are
        // hidden.
        yAxisLeft.setDrawZeroLine(true);
        yAxisLeft.setGridLineWidth(1F);
        // axe droite
        yAxisRight.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yAxisRight.setDrawLabels(false);
        yAxisRight.setDrawAxisLine(false);
        yAxisRight.setDrawGridLines(false);
        yAxisRight.setTypeface(Utils.getTypeFaceRegular(getContext()));
        yAxisRight.setDrawZeroLine(true);
        yAxisRight.setGridLineWidth(0.5F);

        // appparence
        this.setDescription(null);
        this.setData(lineData);
        this.getLegend().setEnabled(false);
        this.setTouchEnabled(false);
        this.setScaleEnabled(false);

        // animation
        this.animateXY(1000, 1000);

        this.setData(lineData);

        invalidate();
    }
}
