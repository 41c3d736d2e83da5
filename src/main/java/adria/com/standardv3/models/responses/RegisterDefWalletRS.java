package adria.com.standardv3.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the default-wallet registration: the common envelope and the token that confirms it.
 */
public class RegisterDefWalletRS extends BaseRSModel {

    @SerializedName("token")
    @Expose
    public String token;

    public String getToken() {
        return token;
    }
}
