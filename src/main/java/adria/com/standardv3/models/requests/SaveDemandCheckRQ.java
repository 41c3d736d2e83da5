/*
 * Request body for a checkbook order: flat account fields, a checkbook type and a count, plus a
 * whole Account object kept beside them. Every value is set by the caller through the setters.
 */
package adria.com.standardv3.models.requests;

import adria.com.standardv3.models.responses.Account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaveDemandCheckRQ extends BaseRQModel {

    @SerializedName("codeProduitCompte")
    @Expose
    public String codeProduitCompte;
    @SerializedName("deviseCompte")
    @Expose
    public String deviseCompte;
    @SerializedName("intituleCompte")
    @Expose
    public String intituleCompte;
    /**
     * This is a primitive int, so if it is never set it is 0, and it still goes out as 0 rather
     * than being absent.
     */
    @SerializedName("nombreChequiers")
    @Expose
    public int nombreChequiers;
    @SerializedName("numeroCompte")
    @Expose
    public String numeroCompte;
    @SerializedName("typeChequier")
    @Expose
    public String typeChequier;
    public Account account;


    public Account getAccount() {
        return this.account;
    }

    public String getCodeProduitCompte() {
        return this.codeProduitCompte;
    }

    public String getDeviseCompte() {
        return this.deviseCompte;
    }

    public String getIntituleCompte() {
        return this.intituleCompte;
    }

    public int getNombreChequiers() {
        return this.nombreChequiers;
    }

    public String getNumeroCompte() {
        return this.numeroCompte;
    }

    public String getTypeChequier() {
        return this.typeChequier;
    }

    public void setAccount(Account account) {
        this.account = account;
    }

    public void setCodeProduitCompte(String codeProduitCompte) {
        this.codeProduitCompte = codeProduitCompte;
    }

    public void setDeviseCompte(String deviseCompte) {
        this.deviseCompte = deviseCompte;
    }

    public void setIntituleCompte(String intituleCompte) {
        this.intituleCompte = intituleCompte;
    }

    public void setNombreChequiers(int nombreChequiers) {
        this.nombreChequiers = nombreChequiers;
    }

    public void setNumeroCompte(String numeroCompte) {
        this.numeroCompte = numeroCompte;
    }

    public void setTypeChequier(String typeChequier) {
        this.typeChequier = typeChequier;
    }
}
