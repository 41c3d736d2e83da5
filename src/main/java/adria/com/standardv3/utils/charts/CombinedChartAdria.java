/*
 * Builds a combined chart in which each ChartModel entry is drawn twice over the same x positions,
 * once as a bar and once as a point on a line. initChart stores the models, styles the axes of
 * mChart, then calls generateLineData and generateBarData. Both generate methods read chartModels
 * and overwrite the shared entry lists and the positifColor and negatifColor fields. The x axis is
 * widened by half a unit on each side of the data so edge bars fit, and labels come from the
 * models by index.
 */
package adria.com.standardv3.utils.charts;

import adria.com.standardv3.R;
import adria.com.standardv3.common.utils.Utils;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class CombinedChartAdria extends CombinedChart {

    /**
     * Read from the app-namespace rounded attribute at inflation; 0 otherwise.
     */
    public int mRadius;
    public CombinedChart mChart;
    public ArrayList<BarEntry>  entriesBar;
    public ArrayList<Entry>  entriesLine;
    public List<ChartModel> chartModels;
    /**
     * Shared scratch values: each generate method writes its own pair, so after initChart they
     * hold the bar colours, since bars are generated last.
     */
    public int positifColor;
    public int negatifColor;

    public CombinedChartAdria(Context context) {
        super(context);
    }

    public CombinedChartAdria(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRadius = attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "rounded", 0);

    }



    /**
     * Requires chartModels to be set by initChart first, otherwise the loop throws
     * NullPointerException.
     */
    private BarData generateBarData() {
        entriesBar = new ArrayList<>();
        positifColor = getResources().getColor(R.color.colorGradient2);
        negatifColor = getResources().getColor(R.color.colorRedGradient);
        for(ChartModel chartModel : chartModels) {
            entriesBar.add(chartModel.getBarEntry());
        }

        // remplissage des couleurs pour les barres
        ArrayList<Integer> colors = new ArrayList<>();
        for (BarEntry entry : entriesBar) {
            // y < 0 takes negatifColor (colorRedGradient); y >= 0 takes positifColor
            // (colorGradient2).
            if (entry.getY() < 0) {
                colors.add(negatifColor);
            } else {
                colors.add(positifColor);
            }
        }

        // remplissage des données
        BarDataSet setBar = new BarDataSet(entriesBar, "label");
        setBar.setDrawValues(false);
        // Per-entry colours follow the sign of Y.
        setBar.setColors(colors);

        // data
        BarData barData = new BarData(setBar);
        barData.setBarWidth(0.40F);

        // appparence
        this.setDescription(null);
        this.getLegend().setEnabled(false);
        this.setTouchEnabled(false);
        this.setScaleEnabled(false);

        // acualise
        invalidate();
        return barData;
    }

    /**
     * Uses the same BarEntry objects as the bars, which works because BarEntry is an Entry, so
     * each line point sits at its bar's value.
     */
    private LineData generateLineData() {
        entriesLine = new ArrayList<>();
        positifColor = getResources().getColor(R.color.colorBgDark);
        negatifColor = getResources().getColor(R.color.graphBodyColor);

        for (ChartModel chartModel : chartModels) {
            entriesLine.add(chartModel.getBarEntry());
        }
        // remplissage des couleurs pour la ligne
        ArrayList<Integer> colors = new ArrayList<>();
        for (Entry entry : entriesLine) {
            if (entry.getY() < 0) {
                colors.add(negatifColor);
            } else {
                colors.add(positifColor);
            }
        }

        LineDataSet setLine = new LineDataSet(entriesLine, "label");
        setLine.setDrawValues(false);
        setLine.setDrawFilled(false);
        setLine.setMode(LineDataSet.Mode.LINEAR);
        setLine.setColors(colors);
        // Circles and their holes take positifColor, set just above from colorBgDark, whatever the
        // sign of the entry.
        setLine.setCircleColor(positifColor);
        setLine.setCircleRadius(1.5F);
        setLine.setCircleColorHole(positifColor);

        return new LineData(setLine);
    }


    public void initChart(List<ChartModel> chartModels) {
        this.chartModels = chartModels;
        entriesLine = new ArrayList<>();
        // RECUPERATION DU CHART ET CONFIGURATION
        mChart = findViewById(R.id.chart);
        mChart.setHighlightFullBarEnabled(false);

        // Y AXIS
        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        rightAxis.setDrawLabels(false);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setTypeface(Utils.getTypeFaceRegular(getContext()));
        rightAxis.setDrawZeroLine(true);
        rightAxis.setGridLineWidth(0.5F);

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setDrawLabels(true);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(false);
        leftAxis.setTextSize(6F);
        leftAxis.setTextColor(getResources().getColor(R.color.txtMainColor));
        leftAxis.setTypeface(Utils.getTypeFaceRegular(getContext()));
        leftAxis.setDrawZeroLine(true);
        leftAxis.setGridLineWidth(1F);

        // X AXIS
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawLabels(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setTextSize(6F);
        xAxis.setTextColor(getResources().getColor(R.color.txtMainColor));
        xAxis.setTypeface(Utils.getTypeFaceRegular(getContext()));
        xAxis.setGranularity(1F);
        xAxis.setLabelRotationAngle(-90);
        xAxis.setCenterAxisLabels(false);
        // Temporary minimum, replaced below once the data range is known.
        xAxis.setAxisMinimum(0);
        xAxis.setGranularityEnabled(false);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Truncates toward zero, so the -0.5 edge of the widened axis still maps to index
                // 0; values past the last model throw IndexOutOfBoundsException.
                return chartModels.get((int)value).getLabel();
            }
        });

        // Adds 5 dp below the content to give the rotated labels room.
        mChart.setExtraBottomOffset(5F);
        xAxis.setLabelCount(chartModels.size());

        //remplissage des donnees
        CombinedData data = new CombinedData();
        // Line data is set before bar data, and both walk the same chartModels.
        data.setData(generateLineData());
        data.setData(generateBarData());
        // Example: models at x 0 to 4 give an axis from -0.5 to 4.5, so the first and last bars,
        // each 0.4 wide, are not cut at the edges.
        xAxis.setAxisMinimum(data.getXMin() -0.5F);
        xAxis.setAxisMaximum(data.getXMax() +0.5F);
        //rajout des données
        setData(data);
        invalidate();
    }
}
