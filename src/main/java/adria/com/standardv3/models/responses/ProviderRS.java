package adria.com.standardv3.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The operator that receives the transfer: its name and phone number.
 */
public class ProviderRS {

    @Expose
    @SerializedName("name")
    public String name;
    @Expose
    @SerializedName("telephone")
    public String telephone;

    public String getName() {
        return name;
    }

    public String getTelephone() {
        return telephone;
    }
}
