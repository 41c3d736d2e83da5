/*
 * Wraps a set of card movements decoded by Gson, with the list read from one key and a count read
 * from another.
 */
package adria.com.standardv3.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CardMvtRS extends BaseRSModel {

    @SerializedName("mouvementCarteList")
    @Expose
    public List<CardMvt> mvts;

    /**
     * As a primitive int, an absent key leaves 0 rather than null, and the value is never derived
     * from mvts.
     */
    @SerializedName("mouvementCarteTotal")
    @Expose
    public int total;

    public List<CardMvt> getMvts() {
        return mvts;
    }

    public void setMvts(List<CardMvt> mvts) {
        this.mvts = mvts;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
