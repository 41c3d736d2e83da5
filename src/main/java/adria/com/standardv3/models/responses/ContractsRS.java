/*
 * Holds the subscription contract list that Gson decodes from contratAbonnementRoot, together with
 * the success flag and the total count.
 */
package adria.com.standardv3.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContractsRS {

    @SerializedName("contratAbonnementRoot")
    @Expose
    public List<ContratAbonnement> contratAbonnement = null;

    @SerializedName("success")
    @Expose
    public Boolean success;

    /**
     * An Integer, so an absent key leaves null rather than 0.
     */
    @SerializedName("total")
    @Expose
    public Integer total;


    public List<ContratAbonnement> getContratAbonnement() {
        return contratAbonnement;
    }

    public void setContratAbonnement(List<ContratAbonnement> contratAbonnement) {
        this.contratAbonnement = contratAbonnement;
    }

    /**
     * Returns the wrapper Boolean, which is null when the key was absent, and unboxing it directly
     * in a condition would then throw NullPointerException.
     */
    public Boolean isSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
}
