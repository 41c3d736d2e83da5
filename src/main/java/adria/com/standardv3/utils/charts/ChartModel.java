/*
 * Pairs one x-axis label with the bar entry plotted for it; the chart classes read getBarEntry for
 * their data and getLabel from their axis formatters, indexing by the entry's x value.
 */
package adria.com.standardv3.utils.charts;

import com.github.mikephil.charting.data.BarEntry;

public class ChartModel {

   public BarEntry barEntry;
   public String label;

    public ChartModel(String label, BarEntry barEntry) {
        this.label = label;
        this.barEntry = barEntry;
    }

    public BarEntry getBarEntry() {
        return barEntry;
    }

    public String getLabel() {
        return label;
    }

    public void setBarEntry(BarEntry barEntry) {
        this.barEntry = barEntry;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
