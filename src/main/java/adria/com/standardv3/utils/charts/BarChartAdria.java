/*
 * Configures an MPAndroidChart bar chart from a list of ChartModel items in a single call to
 * initChart. Each model supplies one bar entry and one x-axis label. Bars are coloured by the sign
 * of their Y value, and the axes are styled with small regular text and no grid lines. Touch and
 * scaling are switched off, and the data is set with a one-second animation. The rounded attribute
 * read at inflation is kept in mRadius, with a getter and a setter.
 */
package adria.com.standardv3.utils.charts;

import adria.com.standardv3.R;
import adria.com.standardv3.common.utils.Utils;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class BarChartAdria extends BarChart {

    /**
     * Rebuilt from chartModels on every initChart call, in the same order as the list.
     */
    public ArrayList<BarEntry>  entriesBar;
    public List<ChartModel> chartModels;
    public int positifColor;
    public int negatifColor;
    /**
     * Corner radius read from the app-namespace rounded attribute; it stays 0 when the view is
     * built from code or the attribute is absent.
     */
    public int mRadius;

    public BarChartAdria(Context context) {
        super(context);
    }

    public BarChartAdria(Context context, AttributeSet attrs) {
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
     * The final list is also captured by the label formatter below, so later removals from it can
     * make label lookups for higher x values fail.
     */
    public void initChart(final List<ChartModel> chartModels){
        this.chartModels = chartModels;
        entriesBar = new ArrayList<>();
        positifColor = getResources().getColor(R.color.mainColor);
        negatifColor = getResources().getColor(R.color.graphBodyColor);

        for(ChartModel chartModel : chartModels) {
            entriesBar.add(chartModel.getBarEntry());
        }

        // remplissage des couleurs pour les barres
        ArrayList<Integer> colors = new ArrayList<>();
        for (BarEntry entry : entriesBar) {
            // Zero counts as positive: y = -2 picks negatifColor and y = 0 picks positifColor,
            // giving one colour per entry in entry order.
            if (entry.getY() < 0) {
                colors.add(negatifColor);
            } else {
                colors.add(positifColor);
            }
        }

        // remplissage des données
        BarDataSet setBar = new BarDataSet(entriesBar, "label");
        setBar.setDrawValues(false);
        setBar.setColors(colors);

        // data
        BarData barData = new BarData(setBar);
        // Width is in x units, so with x steps of 1 each bar fills 40% of its slot and leaves 0.6
        // as gap.
        barData.setBarWidth(0.4F);

        // axe X
        XAxis xAxis = this.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(6F);
        xAxis.setTextColor(getResources().getColor(R.color.txtMainColor));
        xAxis.setTypeface(Utils.getTypeFaceRegular(getContext()));
        xAxis.setDrawGridLines(false);
        // With granularity 1, ticks fall on whole x values, so the cast in the formatter maps each
        // tick to one model index.
        xAxis.setGranularity(1F);
        xAxis.setLabelRotationAngle(-90);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Truncates the axis value to an index, so 3.0 gives chartModels.get(3); an x
                // value at or beyond chartModels.size() throws IndexOutOfBoundsException.
                return chartModels.get((int)value).getLabel();
            }
        });
        // One label per model, so each bar can get its own rotated label.
        xAxis.setLabelCount(chartModels.size());

        // axe Y
        YAxis yAxisLeft, yAxisRight;
        yAxisLeft = this.getAxisLeft();
        yAxisRight = this.getAxisRight();
        // axe gauche
        yAxisLeft.setDrawLabels(true);
        yAxisLeft.setDrawAxisLine(false);
        yAxisLeft.setDrawGridLines(false);
        yAxisLeft.setTextSize(6F);
        yAxisLeft.setTextColor(getResources().getColor(R.color.txtMainColor));
        yAxisLeft.setTypeface(Utils.getTypeFaceRegular(getContext()));
        // The zero line marks where positive and negative bars split.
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
        this.getLegend().setEnabled(false);
        this.setTouchEnabled(false);
        this.setScaleEnabled(false);

        // animation
        this.animateXY(1000, 1000);

        // Puts a vertical gradient shader on the renderer's bar paint, running from pixel y 0 to y
        // 200 and clamped to the end colours outside that band.
        this.getRenderer().getPaintRender().setShader(new LinearGradient(0, 0, 0, 200, getResources().getColor(R.color.colorRedGradient), getResources().getColor(R.color.colorGradient2), Shader.TileMode.CLAMP));
        // Data is set after all axis and paint settings, and invalidate then schedules the redraw.
        setData(barData);
        invalidate();
    }
}
