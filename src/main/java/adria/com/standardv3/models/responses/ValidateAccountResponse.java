package adria.com.standardv3.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply of the account validation, passed on in a Bundle to the password screen: the temporary
 * secret code and the e-mail token, or the message of a refusal.
 */
public class ValidateAccountResponse implements Serializable {

    @SerializedName("success")
    @Expose
    public boolean success;
    @SerializedName("codeSecret")
    @Expose
    public String codeSecret;
    @SerializedName("tokenEmail")
    @Expose
    public String tokenEmail;
    @SerializedName("message")
    @Expose
    public String message;

    public boolean isSuccess() {
        return success;
    }

    public String getCodeSecret() {
        return codeSecret;
    }

    public String getTokenEmail() {
        return tokenEmail;
    }

    public String getMessage() {
        return message;
    }
}
