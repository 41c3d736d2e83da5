/*
 * Holds one authority string that Gson reads from the JSON key authority. It is null when that key
 * is missing.
 */
package adria.com.standardv3.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RoleMDL {

    @Expose
    @SerializedName("authority")
    public String authority;

    public String getAuthority() {
        return authority;
    }

    public void setAuthority(String authority) {
        this.authority = authority;
    }
}
