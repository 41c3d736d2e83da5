/*
 * Holds statement lines as RelevesResponse items plus a separate total. Gson reads them from the
 * keys mouvementComptableComptabiliseInstanceList and mouvementComptableComptabiliseInstanceTotal.
 */
package adria.com.standardv3.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RelevesListResponse extends BaseRSModel {

    @Expose
    @SerializedName("mouvementComptableComptabiliseInstanceList")
    public List<RelevesResponse> releves;
    /**
     * The total is read from its own key rather than computed, so it need not equal
     * releves.size(). As an int, it is 0 when the key is missing.
     */
    @Expose
    @SerializedName("mouvementComptableComptabiliseInstanceTotal")
    public int total;

    public List<RelevesResponse> getReleves() {
        return releves;
    }

    public int getTotal() {
        return total;
    }

    public void setReleves(List<RelevesResponse> releves) {
        this.releves = releves;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
