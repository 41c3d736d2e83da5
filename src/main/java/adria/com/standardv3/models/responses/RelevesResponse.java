/*
 * Represents one statement line whose string fields and long dateValeur Gson fills from JSON. It
 * implements Item and answers isSection with false for every instance.
 */
package adria.com.standardv3.models.responses;

import adria.com.standardv3.common.adapters.Item;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RelevesResponse extends BaseRSModel implements Item {

    /**
     * The JSON keys for credit, dateOperation and debit end in an underscore, unlike libelle, sens
     * and dateValeur, so the mapping must keep that exact spelling.
     */
    @Expose
    @SerializedName("credit_")
    public String credit;
    @Expose
    @SerializedName("dateOperation_")
    public String dateOperation;
    /**
     * Unlike dateOperation, which stays a String, dateValeur is a primitive long, so a missing key
     * gives 0 rather than null.
     */
    @Expose
    @SerializedName("dateValeur")
    public long dateValeur;
    @Expose
    @SerializedName("debit_")
    public String debit;
    /**
     * The JSON key libelle fills the field named operation, not a field called libelle.
     */
    @Expose
    @SerializedName("libelle")
    public String operation;
    @Expose
    @SerializedName("sens")
    public String sens;

    public String getCredit() {
        return credit;
    }

    public String getDateOperation() {
        return dateOperation;
    }

    public long getDateValeur() {
        return dateValeur;
    }

    public String getDebit() {
        return debit;
    }

    public String getOperation() {
        return operation;
    }

    public String getSens() {
        return sens;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public void setDateOperation(String dateOperation) {
        this.dateOperation = dateOperation;
    }

    public void setDateValeur(long dateValeur) {
        this.dateValeur = dateValeur;
    }

    public void setDebit(String debit) {
        this.debit = debit;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setSens(String sens) {
        this.sens = sens;
    }

    /**
     * This returns false for every RelevesResponse, whatever its data.
     */
    @Override
    public boolean isSection() {
        return false;
    }
}
