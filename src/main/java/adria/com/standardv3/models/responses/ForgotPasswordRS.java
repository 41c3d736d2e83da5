/*
 * Maps a response made of an error code string and a success flag; unlike several models here, it
 * does not extend BaseRSModel.
 */
package adria.com.standardv3.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForgotPasswordRS {

    @Expose
    @SerializedName("codeErreur")
    public String codeErreur;

    @Expose
    @SerializedName("success")
    public boolean success;

    public String getCodeErreur() {
        return codeErreur;
    }

    /**
     * If the "success" key is absent, the primitive stays false, which looks the same as an
     * explicit false.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setCodeErreur(String codeErreur) {
        this.codeErreur = codeErreur;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
