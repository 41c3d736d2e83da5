package adria.com.standardv3.models.requests;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Standalone request with no base fields; the nested customer object makes flattening to a string
 * map unreliable.
 */
public class AccountSaveRequest {


    @SerializedName("agence")
    @Expose
    public String agence;

    @SerializedName("pack")
    @Expose
    public String pack;

    @SerializedName("thirdPartyCustomer")
    @Expose
    public ThirdPartyCustomer thirdPartyCustomer;

    @SerializedName("ville")
    @Expose
    public String ville;


    public String getAgence() {
        return agence;
    }

    /**
     * Conversion into Map<String, String> requires every serialized value to be a JSON primitive;
     * a non-null thirdPartyCustomer serializes as an object, which this target type cannot hold,
     * so parsing fails.
     */
    public Map<String, String> getHash(){
        Gson gson = new Gson();
        gson.toJson(this);
        Type type = new TypeToken<Map<String, String>>(){}.getType();
        return gson.fromJson(gson.toJson(this), type);
    }

    public String getPack() {
        return pack;
    }

    public ThirdPartyCustomer getThirdPartyCustomer() {
        return thirdPartyCustomer;
    }

    public String getVille() {
        return ville;
    }

    public void setAgence(String agence) {
        this.agence = agence;
    }

    public void setPack(String pack) {
        this.pack = pack;
    }

    public void setThirdPartyCustomer(ThirdPartyCustomer thirdPartyCustomer) {
        this.thirdPartyCustomer = thirdPartyCustomer;
    }

    public void setVille(String ville) {
        this.ville = ville;
    }
}
