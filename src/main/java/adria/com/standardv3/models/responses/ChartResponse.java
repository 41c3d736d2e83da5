/*
 * Carries balance chart data decoded by Gson as parallel arrays, where dates[i] labels soldes[i],
 * plus a helper that turns the dates into display labels.
 */
package adria.com.standardv3.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChartResponse {

    @SerializedName("dates")
    @Expose
    public String[] dates;

    @SerializedName("soldes")
    @Expose
    public double[] soldes;

    public String[] getDates() {
        return dates;
    }

    public void setDates(String[] dates) {
        this.dates = dates;
    }

    public double[] getSoldes() {
        return soldes;
    }

    public void setSoldes(double[] soldes) {
        this.soldes = soldes;
    }
    public String[] getDateLabels() {
        return getPaddedDates();
    }

    // Copies the dates, padding the first label with leading spaces
    public String[] getPaddedDates() {
        // dates must be non-null. For example, {"01/03","02/03"} becomes {"     01/03","02/03"},
        // and an empty array yields an empty array.
        String[] tab = new String[dates.length];
        for (int i = 0; i < dates.length ; i++) {
            if (i == 0) {
                tab[0]= "     " + dates[0];

            }
            else
            {
                tab[i]= dates[i];
            }
        }
        return tab;
    }
}
