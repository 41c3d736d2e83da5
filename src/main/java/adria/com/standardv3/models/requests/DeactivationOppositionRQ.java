/*
 * Request with an id and a motif on top of the BaseRQModel fields, CSRF token included. Each of
 * the two is sent only when non-null.
 */
package adria.com.standardv3.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeactivationOppositionRQ extends BaseRQModel {

    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("motif")
    @Expose
    public String motif;


    public String getId() {
        return id;
    }

    public String getMotif() {
        return motif;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMotif(String motif) {
        this.motif = motif;
    }


}
