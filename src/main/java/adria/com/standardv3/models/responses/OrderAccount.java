/*
 * Describes one account in an order list as four strings. Gson reads them from the keys compteId,
 * identifiantInterne, intitule and secondIntitule, and each has a plain getter and setter.
 */
package adria.com.standardv3.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderAccount {
    /**
     * Every field is a String with no default, so any key missing from the JSON leaves its field
     * null. Nothing here links compteId to identifiantInterne.
     */
    @Expose
    @SerializedName("compteId")
    public String compteId;
    @Expose
    @SerializedName("identifiantInterne")
    public String identifiantInterne;
    @Expose
    @SerializedName("intitule")
    public String intitule;
    @Expose
    @SerializedName("secondIntitule")
    public String secondIntitule;

    public String getCompteId() {
        return compteId;
    }

    public String getIdentifiantInterne() {
        return identifiantInterne;
    }

    public String getIntitule() {
        return intitule;
    }

    public String getSecondIntitule() {
        return secondIntitule;
    }

    public void setCompteId(String compteId) {
        this.compteId = compteId;
    }

    public void setIdentifiantInterne(String identifiantInterne) {
        this.identifiantInterne = identifiantInterne;
    }

    public void setIntitule(String intitule) {
        this.intitule = intitule;
    }

    public void setSecondIntitule(String secondIntitule) {
        this.secondIntitule = secondIntitule;
    }
}
