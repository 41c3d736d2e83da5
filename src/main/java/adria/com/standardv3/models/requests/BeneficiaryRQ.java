/*
 * Request keyed by a telephone number, built on the base fields without the CSRF token.
 * "telephone" appears in the map only when non-null.
 */
package adria.com.standardv3.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BeneficiaryRQ extends BaseRQModelWithoutCSRF {

    @SerializedName("telephone")
    @Expose
    public String telephone;

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
