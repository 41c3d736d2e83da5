/*
 * Parameters for a statement export: account id, operation date range and output format, all
 * strings. It has no base class. getHash flattens it into a map keyed by the serialized names.
 */
package adria.com.standardv3.models.requests;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

public class StatementPdfRQ{

    /**
     * The Java names differ from the keys. dateOperationMax is sent as "bean_dateOperationMax" and
     * nCompte as "ncompteId", so lookups in the map must use the serialized names.
     */
    @SerializedName("bean_dateOperationMax")
    @Expose
    public String dateOperationMax;
    @SerializedName("bean_dateOperationMin")
    @Expose
    public String dateOperationMin;
    @SerializedName("ncompteId")
    @Expose
    public String nCompte;
    @SerializedName("format")
    @Expose
    public String format;

    public String getDateOperationMax() {
        return dateOperationMax;
    }

    public String getDateOperationMin() {
        return dateOperationMin;
    }

    public String getFormat() {
        return format;
    }

    public Map<String, String> getHash() {
        Gson gson = new Gson();
        gson.toJson(this); // converts to json
        Type type = new TypeToken<Map<String, String>>() {}.getType();
        // A field left null is absent from the map rather than mapped to null. With only format
        // and nCompte set, the map holds two entries.
        Map<String, String> map = gson.fromJson(gson.toJson(this), type);
        return map;
    }

    public String getnCompte() {
        return nCompte;
    }

    public void setDateOperationMax(String dateOperationMax) {
        this.dateOperationMax = dateOperationMax;
    }

    public void setDateOperationMin(String dateOperationMin) {
        this.dateOperationMin = dateOperationMin;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setnCompte(String nCompte) {
        this.nCompte = nCompte;
    }
}
