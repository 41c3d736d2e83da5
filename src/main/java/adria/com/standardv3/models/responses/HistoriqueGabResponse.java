/*
 * Wraps the server's "liste" array, which Gson turns into a list of HistoriqueGab entries. The
 * list stays null when that key is absent.
 */
package adria.com.standardv3.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HistoriqueGabResponse {

    @SerializedName("liste")
    @Expose
    public List<HistoriqueGab> historiqueGabs;

    public List<HistoriqueGab> getHistoriqueGabs() {
        return historiqueGabs;
    }

    public void setHistoriqueGabs(List<HistoriqueGab> historiqueGabs) {
        this.historiqueGabs = historiqueGabs;
    }
}
