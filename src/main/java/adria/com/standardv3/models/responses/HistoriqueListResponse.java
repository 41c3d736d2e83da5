/*
 * Wraps the server's "liste" array as an ArrayList of HistoricRS entries. The list stays null if
 * that key is missing, so callers need to check it before iterating.
 */
package adria.com.standardv3.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HistoriqueListResponse extends BaseRSModel {

    @SerializedName("liste")
    @Expose
    public ArrayList<HistoricRS> historique;

    public ArrayList<HistoricRS> getHistorique() {
        return historique;
    }

    public void setHistorique(ArrayList<HistoricRS> historique) {
        this.historique = historique;
    }
}
