/*
 * Holds one bill line from the bill-payment service. Gson can fill it through the annotated
 * fields, or fromJSON can build it by hand from an org.json object. fromJSON copies each scalar
 * field with the lenient opt accessors, takes the two identifiers from its caller rather than from
 * the JSON, and rebuilds the properties map from a fixed set of three keys. The getters and
 * setters only read and write the public fields.
 */
package adria.com.standardv3.models.responses.billPayment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

import org.json.JSONObject;

public class Bill {

    @SerializedName("creanceId")
    @Expose
    public String creanceId;
    @SerializedName("creancierId")
    @Expose
    public String creancierId;
    @SerializedName("dateFacture")
    @Expose
    public String dateFacture;
    @SerializedName("dateFactureFormatted")
    @Expose
    public String dateFactureFormatted;
    @SerializedName("description")
    @Expose
    public String description;
    @SerializedName("idArticle")
    @Expose
    public String idArticle;
    /**
     * Boxed, so Gson leaves it null when the key is absent, whereas fromJSON stores NaN in that
     * case.
     */
    @SerializedName("prixTTC")
    @Expose
    public Double prixTTC;
    @SerializedName("prixTTCToString")
    @Expose
    public String prixTTCToString;
    /**
     * When built by fromJSON, this holds either no entries or exactly the keys Montant,
     * Description and caseAcocher.
     */
    @SerializedName("properties")
    @Expose
    public HashMap<String, String> properties;
    @SerializedName("referenceTransaction")
    @Expose
    public String referenceTransaction;
    @SerializedName("typeArticle")
    @Expose
    public String typeArticle;

    /**
     * The creditor and claim identifiers come from the caller, so the same JSON item is tied to
     * whichever pair the caller passes. Missing string keys become empty strings through
     * optString, and a missing or non-numeric prixTTC becomes NaN through optDouble, so none of
     * these reads throws.
     */
    public static Bill fromJSON(JSONObject json, String creancierId, String creanceId) {

        Bill bill = new Bill();
        bill.setCreancierId(creancierId);
        bill.setCreanceId(creanceId);
        bill.setIdArticle(json.optString("idArticle"));
        bill.setDescription(json.optString("description"));
        bill.setDateFacture(json.optString("dateFacture"));
        bill.setPrixTTC(json.optDouble("prixTTC"));
        bill.setPrixTTCToString(json.optString("prixTTCToString"));
        bill.setTypeArticle(json.optString("typeArticle"));
        bill.setReferenceTransaction(json.optString("referenceTransaction"));

        // create Bill Properties HashMap
        JSONObject jsonProperties = json.optJSONObject("properties");
        // The map is created even when properties is absent, so callers get an empty map rather
        // than null.
        HashMap<String, String> hProperties = new HashMap<>();
        if (jsonProperties != null) {
            // Only these three keys are copied and other entries under properties are dropped;
            // with properties {"Montant":"120"}, the map ends up as Montant "120", Description ""
            // and caseAcocher "".
            hProperties.put("Montant", jsonProperties.optString("Montant"));
            hProperties.put("Description", jsonProperties.optString("Description"));
            hProperties.put("caseAcocher", jsonProperties.optString("caseAcocher"));
        }
        bill.setProperties(hProperties);
        bill.setDateFactureFormatted(json.optString("dateFactureFormatted"));

        return bill;
    }

    public String getCreanceId() {
        return creanceId;
    }

    public String getCreancierId() {
        return creancierId;
    }

    public String getDateFacture() {
        return dateFacture;
    }
    public String getDateFactureFormatted() {
        return dateFactureFormatted;
    }

    public String getDescription() {
        return description;
    }

    public String getIdArticle() {
        return idArticle;
    }

    public Double getPrixTTC() {
        return prixTTC;
    }

    public String getPrixTTCToString() {
        return prixTTCToString;
    }

    public HashMap<String, String> getProperties() {
        return properties;
    }

    public String getReferenceTransaction() {
        return referenceTransaction;
    }

    public String getTypeArticle() {
        return typeArticle;
    }

    public void setCreanceId(String creanceId) {
        this.creanceId = creanceId;
    }

    public void setCreancierId(String creancierId) {
        this.creancierId = creancierId;
    }

    public void setDateFacture(String dateFacture) {
        this.dateFacture = dateFacture;
    }
    public void setDateFactureFormatted(String dateFactureFormatted) {
        this.dateFactureFormatted = dateFactureFormatted;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIdArticle(String idArticle) {
        this.idArticle = idArticle;
    }

    public void setPrixTTC(Double prixTTC) {
        this.prixTTC = prixTTC;
    }

    public void setPrixTTCToString(String prixTTCToString) {
        this.prixTTCToString = prixTTCToString;
    }

    public void setProperties(HashMap<String, String> properties) {
        this.properties = properties;
    }

    public void setReferenceTransaction(String referenceTransaction) {
        this.referenceTransaction = referenceTransaction;
    }

    public void setTypeArticle(String typeArticle) {
        this.typeArticle = typeArticle;
    }

}
