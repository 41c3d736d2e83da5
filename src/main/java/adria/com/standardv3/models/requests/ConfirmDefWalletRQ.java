/*
 * Plain holder of an OTP and a token under the keys "otp" and "token". It extends no base model
 * and has no getHash, so no client or session fields travel with it.
 */
package adria.com.standardv3.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConfirmDefWalletRQ {

    @SerializedName("otp")
    @Expose
    public String otp;

    @SerializedName("token")
    @Expose
    public String token;

    public String getOtp() {
        return otp;
    }

    public String getToken() {
        return token;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
