/*
 * Wraps the OffreCommerciale list that Gson reads from the JSON key offreCommercialeList.
 */
package adria.com.standardv3.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OffreCommercialeList {

    /**
     * The field is not initialised, so it is null until Gson fills it or setOffreCommercialeList
     * is called.
     */
    @Expose
    @SerializedName("offreCommercialeList")
    public List<OffreCommerciale> offreCommercialeList;

    /**
     * @return The offreCommercialeList
     */
    public List<OffreCommerciale> getOffreCommercialeList() {
        return offreCommercialeList;
    }

    /**
     * @param offreCommercialeList The offreCommercialeList
     */
    public void setOffreCommercialeList(List<OffreCommerciale> offreCommercialeList) {
        this.offreCommercialeList = offreCommercialeList;
    }
}
