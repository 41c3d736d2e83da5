package adria.com.standardv3.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Name of the wallet holder behind a phone number.
 */
public class BeneficiaryRS extends BaseRSModel {

    @SerializedName("name")
    @Expose
    public String name;

    public String getName() {
        return name;
    }
}
