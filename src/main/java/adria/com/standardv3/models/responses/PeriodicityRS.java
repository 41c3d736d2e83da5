/*
 * A response holding PeriodiciteResponse items from the JSON key periodiciteList. The field is
 * spelled priodicites, and its getter and setter use the same spelling.
 */
package adria.com.standardv3.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PeriodicityRS extends BaseRSModel {

    @Expose
    @SerializedName("periodiciteList")
    public List<PeriodiciteResponse> priodicites;

    public List<PeriodiciteResponse> getPriodicites() {
        return priodicites;
    }

    public void setPriodicites(List<PeriodiciteResponse> priodicites) {
        this.priodicites = priodicites;
    }
}
