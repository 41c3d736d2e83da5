/*
 * Gson-mapped holder for abonneId, tiersId, token and typeClient. It implements Serializable
 * instead of extending BaseRQModel, so RequestAdapter's type bound excludes it and Gson serializes
 * its fields directly.
 */
package adria.com.standardv3.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ValidateAccountRequest implements Serializable {

    @SerializedName("abonneId")
    @Expose
    public String abonneId;
    /**
     * tiersId is a boxed Long, so it stays null when unset rather than defaulting to 0 like a
     * primitive would.
     */
    @SerializedName("tiersId")
    @Expose
    public Long tiersId;
    @SerializedName("token")
    @Expose
    public String token;
    @SerializedName("typeClient")
    @Expose
    public String typeClient;

    public String getAbonneId() {
        return abonneId;
    }

    public Long getTiersId() {
        return tiersId;
    }

    public String getToken() {
        return token;
    }

    public String getTypeClient() {
        return typeClient;
    }

    public void setAbonneId(String abonneId) {
        this.abonneId = abonneId;
    }

    public void setTiersId(Long tiersId) {
        this.tiersId = tiersId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTypeClient(String typeClient) {
        this.typeClient = typeClient;
    }
}
