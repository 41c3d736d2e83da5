package adria.com.standardv3.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Credentials of the login form, sent as form fields with the CSRF token of the base model.
 */
public class LoginRQ extends BaseRQModel {

    @SerializedName("username")
    @Expose
    public String userName;
    @SerializedName("password")
    @Expose
    public String password;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
