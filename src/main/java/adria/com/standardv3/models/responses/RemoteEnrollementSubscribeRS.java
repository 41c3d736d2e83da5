package adria.com.standardv3.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the remote enrolment subscription: the common envelope and the new user name.
 */
public class RemoteEnrollementSubscribeRS extends BaseRSModel {

    @SerializedName("username")
    @Expose
    public String username;

    public String getUsername() {
        return username;
    }
}
