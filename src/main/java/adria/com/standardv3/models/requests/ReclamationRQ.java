/*
 * Gson body of a complaint, filled through its two setters; each field is sent under its own name
 * as the JSON key.
 */
package adria.com.standardv3.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A complaint: its subject and message.
 */
public class ReclamationRQ extends BaseRQModel {

    @SerializedName("objet")
    @Expose
    public String objet;
    @SerializedName("message")
    @Expose
    public String message;

    public void setObjet(String objet) {
        this.objet = objet;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
