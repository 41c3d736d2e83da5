/*
 * Gathers a bill payment request on top of BaseRQModel. It holds the payment type, the entered
 * form, the favourite flag and label, creditor and claim labels and ids, and a nested FavModelRQ,
 * each exposed to Gson under its field's name. Several of these values exist both here and inside
 * favorisModel, so a caller that fills one copy must fill the other itself. Nothing in this class
 * keeps the two in step.
 */
package adria.com.standardv3.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FormBillPaymentRQ extends BaseRQModel {

    @Expose
    @SerializedName("typePaiement")
    public String typePaiement;

    @Expose
    @SerializedName("saisiForm")
    public String saisiForm;

    /**
     * A String here, while FavModelRQ's field of the same name is a boolean. The top level
     * therefore sends a JSON string and the nested object sends a JSON boolean.
     */
    @Expose
    @SerializedName("checkedFavoris")
    public String checkedFavoris;

    @Expose
    @SerializedName("libelleFavoris")
    public String libelleFavoris;

    @Expose
    @SerializedName("libelleCreance")
    public String libelleCreance;

    @Expose
    @SerializedName("libelleCreancier")
    public String libelleCreancier;

    @Expose
    @SerializedName("creanceId")
    public String creanceId;

    @Expose
    @SerializedName("creancierId")
    public String creancierId;

    @Expose
    @SerializedName("favorisModel")
    public FavModelRQ favorisModel;

    public String getCheckedFavoris() {
        return checkedFavoris;
    }

    public String getCreanceId() {
        return creanceId;
    }

    public String getCreancierId() {
        return creancierId;
    }

    public FavModelRQ getFavorisModel() {
        return favorisModel;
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

    public String getSaisiForm() {
        return saisiForm;
    }

    public String getTypePaiement() {
        return typePaiement;
    }

    public void setCheckedFavoris(String checkedFavoris) {
        this.checkedFavoris = checkedFavoris;
    }

    public void setCreanceId(String creanceId) {
        this.creanceId = creanceId;
    }

    public void setCreancierId(String creancierId) {
        this.creancierId = creancierId;
    }

    public void setFavorisModel(FavModelRQ favorisModel) {
        this.favorisModel = favorisModel;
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

    public void setSaisiForm(String saisiForm) {
        this.saisiForm = saisiForm;
    }

    public void setTypePaiement(String typePaiement) {
        this.typePaiement = typePaiement;
    }
}
