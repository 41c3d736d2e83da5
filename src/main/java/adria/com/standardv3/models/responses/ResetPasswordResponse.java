package adria.com.standardv3.models.responses;

import adria.com.standardv3.models.UpdatePasswordRS;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Password reply (success, msg, codeErreur) with the phone number of the wallet.
 */
public class ResetPasswordResponse extends UpdatePasswordRS {

    @SerializedName("telephone")
    @Expose
    public String telephone;

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
