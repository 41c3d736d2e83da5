package adria.com.standardv3.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One periodicity of "periodiciteList", shown by its label and sent by its code.
 */
public class PeriodiciteResponse {

    @SerializedName("code")
    @Expose
    public String code;

    @SerializedName("libelle")
    @Expose
    public String libelle;

    public String getCode() {
        return code;
    }

    public String getLibelle() {
        return libelle;
    }
}
