/*
 * Reply to a signing step: besides the BaseRSModel success, message and codeErreur, Gson fills a
 * token, a code, and a status with its statutCode, all kept as plain strings.
 */
package adria.com.standardv3.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseSignResponse extends BaseRSModel {

    @SerializedName("token")
    @Expose
    public String token;

    @SerializedName("code")
    @Expose
    public String code;

    /**
     * Held as text, so compare it with equals rather than parsing it; it is null when the JSON
     * omits it.
     */
    @SerializedName("statutCode")
    @Expose
    public String statutCode;

    @SerializedName("statut")
    @Expose
    public String statut;


    public String getCode() {
        return code;
    }

    public String getStatut() {
        return statut;
    }

    public String getStatutCode() {
        return statutCode;
    }

    public String getToken() {
        return token;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setStatut(String statut) {
        this.statut = statut;
    }

    public void setStatutCode(String statutCode) {
        this.statutCode = statutCode;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
