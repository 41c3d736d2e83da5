/*
 * Gson request body for saving a bank check: compteDebiterId, beneficiaire, montant, motif, id and
 * taskId, all as strings on top of BaseRQModel.
 */
package adria.com.standardv3.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaveBankCheckRequest extends BaseRQModel {
    @Expose
    @SerializedName("compteDebiterId")
    public String compteDebiterId;

    @Expose
    @SerializedName("beneficiaire")
    public String beneficiaire;

    @Expose
    @SerializedName("id")
    public String id;

    /**
     * The amount is a string, so Gson writes it exactly as set; this class does no parsing,
     * rounding or currency handling.
     */
    @Expose
    @SerializedName("montant")
    public String montant;

    @Expose
    @SerializedName("motif")
    public String motif;

    /**
     * Every field is a String, so a field that is never set stays null and a default Gson leaves
     * it out of the JSON.
     */
    @Expose
    @SerializedName("taskId")
    public String taskId;

    public String getBeneficiaire() {
        return beneficiaire;
    }

    public String getCompteDebiterId() {
        return compteDebiterId;
    }

    public String getId() {
        return id;
    }

    public String getMontant() {
        return montant;
    }

    public String getMotif() {
        return motif;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setBeneficiaire(String beneficiaire) {
        this.beneficiaire = beneficiaire;
    }

    public void setCompteDebiterId(String compteDebiterId) {
        this.compteDebiterId = compteDebiterId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMontant(String montant) {
        this.montant = montant;
    }

    public void setMotif(String motif) {
        this.motif = motif;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
