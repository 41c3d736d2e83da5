package adria.com.standardv3.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One currency of "devisesList": its code and its label.
 */
public class DeviseResponse {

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
