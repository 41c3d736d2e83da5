/*
 * Holds merchant details that Gson parses from JSON. The keys ville, merchantCategoryCode and
 * nomRaisonSociale fill city, mcc and name.
 */
package adria.com.standardv3.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MerchantInfo {


    /**
     * The getters return the raw strings, which are null when a key was absent from the response.
     */
    @Expose
    @SerializedName("ville")
    public String city;
    @Expose
    @SerializedName("merchantCategoryCode")
    public String mcc;
    @Expose
    @SerializedName("nomRaisonSociale")
    public String name;

    public String getCity() {
        return city;
    }

    public String getMcc() {
        return mcc;
    }

    public String getName() {
        return name;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public void setName(String name) {
        this.name = name;
    }
}
