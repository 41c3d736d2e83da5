/*
 * Holds a single telephone field for a JSON request body, and unlike most sibling requests it
 * extends no base model.
 */
package adria.com.standardv3.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterDefWalletRQ {
    @Expose
    @SerializedName("telephone")
    public String telephone;

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
