/*
 * Carries a CSRF token and a success flag that Gson fills from the keys named in the annotations.
 */
package adria.com.standardv3.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TokenModelResponse {

    @SerializedName("csrfToken")
    @Expose
    public String csrfToken;
    /**
     * This is a primitive, so a body without the success key reads as false, not null.
     */
    @SerializedName("success")
    @Expose
    public boolean success;

    public String getCsrfToken() {
        return csrfToken;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCsrfToken(String csrfToken) {
        this.csrfToken = csrfToken;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
