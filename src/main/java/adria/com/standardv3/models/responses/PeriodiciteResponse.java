package adria.com.standardv3.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One periodicity of "periodiciteList", shown by its label.
 */
public class PeriodiciteResponse {

    @SerializedName("libelle")
    @Expose
    public String libelle;

    public String getLibelle() {
        return libelle;
    }
}
