/*
 * Gson target for one city; only the name is mapped, and other keys are ignored.
 */
package adria.com.standardv3.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A city of "listVille".
 */
public class Ville {

    @SerializedName("nom")
    @Expose
    public String nom;

    public String getNom() {
        return nom;
    }
}
