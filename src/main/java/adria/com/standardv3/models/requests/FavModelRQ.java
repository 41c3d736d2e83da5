/*
 * Holds one favourite bill entry: creditor and claim ids and labels, a favourite label, a logo
 * path, a checked flag, a type, saisiForm and dynamic form values. Each of these is exposed to
 * Gson under a JSON key equal to its field name. Every field is public and also has a plain getter
 * and setter, so callers may use either path, and no accessor validates or copies anything. Unlike
 * the other request models here it extends no base class. FormBillPaymentRQ nests one instance of
 * it under its favorisModel key.
 */
package adria.com.standardv3.models.requests;

import adria.com.standardv3.common.net.Exclude;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FavModelRQ {

    @Expose
    @SerializedName("creancierId")
    public String creancierId;

    @Expose
    @SerializedName("creanceId")
    public String creanceId;

    @Expose
    @SerializedName("libelleCreancier")
    public String libelleCreancier;

    @Expose
    @SerializedName("libelleCreance")
    public String libelleCreance;

    @Expose
    @SerializedName("libelleFavoris")
    public String libelleFavoris;

    @Expose
    @SerializedName("logoPath")
    public String logoPath;

    /**
     * A primitive, so a fresh instance holds false until setCheckedFavoris(true) is called, and it
     * can never be null. The String checkedFavoris of FormBillPaymentRQ, by contrast, can be null.
     */
    @Expose
    @SerializedName("checkedFavoris")
    public boolean checkedFavoris;

    @Exclude
    public String controller;

    @Expose
    @SerializedName("type")
    public String type;

    @Expose
    @SerializedName("saisiForm")
    public String saisiForm;

    /**
     * Gson writes this as a JSON array of strings. The setter keeps the caller's array itself, so
     * later edits to that array show up in this object.
     */
    @Expose
    @SerializedName("dynamicFormValues")
    public String[] dynamicFormValues;

    public String getController() {
        return controller;
    }

    public String getCreanceId() {
        return creanceId;
    }

    public String getCreancierId() {
        return creancierId;
    }

    public String[] getDynamicFormValues() {
        return dynamicFormValues;
    }

    public String getLibelleCreance() {
        return libelleCreance;
    }

    public String getLibelleCreancier() {
        return libelleCreancier;
    }

    public String getLibelleFavoris() {
        return libelleFavoris;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public String getSaisiForm() {
        return saisiForm;
    }

    public String getType() {
        return type;
    }

    public boolean isCheckedFavoris() {
        return checkedFavoris;
    }

    public void setCheckedFavoris(boolean checkedFavoris) {
        this.checkedFavoris = checkedFavoris;
    }

    public void setController(String controller) {
        this.controller = controller;
    }

    public void setCreanceId(String creanceId) {
        this.creanceId = creanceId;
    }

    public void setCreancierId(String creancierId) {
        this.creancierId = creancierId;
    }

    public void setDynamicFormValues(String[] dynamicFormValues) {
        this.dynamicFormValues = dynamicFormValues;
    }

    public void setLibelleCreance(String libelleCreance) {
        this.libelleCreance = libelleCreance;
    }

    public void setLibelleCreancier(String libelleCreancier) {
        this.libelleCreancier = libelleCreancier;
    }

    public void setLibelleFavoris(String libelleFavoris) {
        this.libelleFavoris = libelleFavoris;
    }

    public void setLogoPath(String logoPath) {
        this.logoPath = logoPath;
    }

    public void setSaisiForm(String saisiForm) {
        this.saisiForm = saisiForm;
    }

    public void setType(String type) {
        this.type = type;
    }
}
