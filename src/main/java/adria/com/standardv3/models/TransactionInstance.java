/*
 * Gson model with eleven String fields, each mapped by @SerializedName to the JSON key of the same
 * name and exposed through a plain getter and setter. Nothing is converted when the JSON is read,
 * so the id, the date, the amount and the status all stay text. A missing key leaves its field
 * null.
 */
package adria.com.standardv3.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionInstance {

    /**
     * id is a String here, unlike the long ids in SoldeAccountData and SpinnerItem, so it must be
     * compared as text.
     */
    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("numeroCompte")
    @Expose
    public String numeroCompte;
    /**
     * numeroCarte and numeroCompte come from separate keys, and either one can be null when the
     * JSON leaves it out.
     */
    @SerializedName("numeroCarte")
    @Expose
    public String numeroCarte;
    /**
     * dateEnvoiDemande stays an unparsed string, so any ordering by date needs parsing first.
     */
    @SerializedName("dateEnvoiDemande")
    @Expose
    public String dateEnvoiDemande;
    /**
     * montantFormatted is a String and the class has no numeric amount, so any arithmetic must
     * first parse this text.
     */
    @SerializedName("montantFormatted")
    @Expose
    public String montantFormatted;
    @SerializedName("motif")
    @Expose
    public String motif;
    /**
     * statut is free text. No enum or check limits which values it can hold.
     */
    @SerializedName("statut")
    @Expose
    public String statut;
    @SerializedName("intituleClient")
    @Expose
    public String intituleClient;
    @SerializedName("nomCompteDetaille")
    @Expose
    public String nomCompteDetaille;
    @SerializedName("radical")
    @Expose
    public String radical;
    @SerializedName("typeRecharge")
    @Expose
    public String typeRecharge;

    public String getDateEnvoiDemande() {
        return dateEnvoiDemande;
    }

    public String getId() {
        return id;
    }

    public String getIntituleClient() {
        return intituleClient;
    }

    public String getMontantFormatted() {
        return montantFormatted;
    }

    public String getMotif() {
        return motif;
    }

    public String getNomCompteDetaille() {
        return nomCompteDetaille;
    }

    public String getNumeroCarte() {
        return numeroCarte;
    }

    public String getNumeroCompte() {
        return numeroCompte;
    }

    public String getRadical() {
        return radical;
    }

    public String getStatut() {
        return statut;
    }

    public String getTypeRecharge() {
        return typeRecharge;
    }

    public void setDateEnvoiDemande(String dateEnvoiDemande) {
        this.dateEnvoiDemande = dateEnvoiDemande;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntituleClient(String intituleClient) {
        this.intituleClient = intituleClient;
    }

    public void setMontantFormatted(String montantFormatted) {
        this.montantFormatted = montantFormatted;
    }

    public void setMotif(String motif) {
        this.motif = motif;
    }

    public void setNomCompteDetaille(String nomCompteDetaille) {
        this.nomCompteDetaille = nomCompteDetaille;
    }

    public void setNumeroCarte(String numeroCarte) {
        this.numeroCarte = numeroCarte;
    }

    public void setNumeroCompte(String numeroCompte) {
        this.numeroCompte = numeroCompte;
    }

    public void setRadical(String radical) {
        this.radical = radical;
    }

    public void setStatut(String statut) {
        this.statut = statut;
    }

    public void setTypeRecharge(String typeRecharge) {
        this.typeRecharge = typeRecharge;
    }
}
