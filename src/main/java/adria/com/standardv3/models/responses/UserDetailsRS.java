/*
 * Holds the top-level user-details reply: a success flag and the userFrontDetails object, which
 * Gson places in userDetailsModel. success is boxed, so it stays null, not false, when absent.
 */
package adria.com.standardv3.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserDetailsRS{

    @SerializedName("success")
    @Expose
    public Boolean success;
    @SerializedName("userFrontDetails")
    @Expose
    public UserDetailsModel userDetailsModel;

    public Boolean getSuccess() {
        return success;
    }

    public UserDetailsModel getUserDetailsModel() {
        return userDetailsModel;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setUserDetailsModel(UserDetailsModel userDetailsModel) {
        this.userDetailsModel = userDetailsModel;
    }
}
