package adria.com.standardv3.models.requests;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Standalone request with no base fields; the nested customer object is flattened to its JSON text
 * in the string map.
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
     * Conversion into Map<String, String>: primitive values are kept as strings; a non-null
     * thirdPartyCustomer serializes as an object and is stored as its JSON text.
     */
    public Map<String, String> getHash(){
        Gson gson = new Gson();
        JsonObject json = gson.toJsonTree(this).getAsJsonObject();
        Map<String, String> map = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            JsonElement value = entry.getValue();
            map.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
        return map;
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
