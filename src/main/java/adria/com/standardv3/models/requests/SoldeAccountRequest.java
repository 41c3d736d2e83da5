/*
 * Balance request carrying one account number, given to the constructor. getHash flattens the
 * object into a map of string values.
 */
package adria.com.standardv3.models.requests;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

public class SoldeAccountRequest extends BaseRQModelWithoutCSRF {

    @SerializedName("ncompte")
    @Expose
    public String ncompte;


    public SoldeAccountRequest(String ncompte) {
        this.ncompte = ncompte;
    }


    @Override
    public Map<String, String>  getHash() {
        Gson gson = new Gson();
        gson.toJson(this); // converts to json
        Type type = new TypeToken<Map<String, String>>() {}.getType();
        // The map comes from a round trip through JSON. Inherited fields are included. Gson by
        // default omits nulls, so a null ncompte gives no "ncompte" key at all.
        Map<String, String> map = gson.fromJson(gson.toJson(this), type);
        return map;
    }

    public String getNcompte() {
        return ncompte;
    }

    public void setNcompte(String ncompte) {
        this.ncompte = ncompte;
    }


}
