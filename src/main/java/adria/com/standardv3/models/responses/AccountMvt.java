/*
 * One account movement row decoded by Gson from JSON and handed to list code as an Item. Credit
 * and debit amounts arrive as separate strings alongside a currency, label and operation date, and
 * sens says which side applies, to be compared with SENS_DEBIT or SENS_CREDIT.
 */
package adria.com.standardv3.models.responses;

import adria.com.standardv3.common.adapters.Item;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccountMvt implements Item {

    /**
     * Static, so Gson neither writes nor reads these two codes; they serve as comparison values
     * for sens, e.g. SENS_DEBIT.equals(mvt.sens) is true for a movement whose sens is "D".
     */
    static public String SENS_DEBIT = "D";
    static public String SENS_CREDIT = "C";
    @SerializedName("credit_")
    @Expose
    public String credit_;
    @SerializedName("dateOperation")
    @Expose
    public String dateOperation;
    @SerializedName("debit_")
    @Expose
    public String debit_;
    @SerializedName("devise")
    @Expose
    public String devise;
    @SerializedName("libelle")
    @Expose
    public String libelle;
    @SerializedName("sens")
    @Expose
    public String sens;

    public String getCredit_() {
        return credit_;
    }

    public void setCredit_(String credit_) {
        this.credit_ = credit_;
    }

    public String getDateOperation() {
        return dateOperation;
    }

    public void setDateOperation(String dateOperation) {
        this.dateOperation = dateOperation;
    }

    public String getDebit_() {
        return debit_;
    }

    public void setDebit_(String debit_) {
        this.debit_ = debit_;
    }

    public String getDevise() {
        return devise;
    }

    public void setDevise(String devise) {
        this.devise = devise;
    }

    public String getLibelle() {
        return libelle;
    }

    public void setLibelle(String libelle) {
        this.libelle = libelle;
    }

    public String getSens() {
        return sens;
    }

    public void setSens(String sens) {
        this.sens = sens;
    }

    /**
     * Always false, so every movement reports itself as a non-section Item.
     */
    @Override
    public boolean isSection() {
        return false;
    }
}
