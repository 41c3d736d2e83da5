/*
 * Request body for saving a card recharge: a flat bean of Gson-annotated fields on top of
 * BaseRQModel. Callers fill it through the setters with the amount, the account details, the card
 * number, the periodicity and the start and end dates, then pass it on to be serialized. The token
 * and radical fields hide their namesakes in the superclass and are transient, so Gson skips them.
 * The overridden accessors read and write only these copies. Amounts and dates are plain strings
 * and are not parsed here.
 */
package adria.com.standardv3.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaveCardRechargeRQ extends BaseRQModel {

    /**
     * Overrides the token accessors of BaseRQModel; this field is what get_csrf and set_csrf read
     * and write here. Transient, so that getHash sends BaseRQModel's "_csrf" (Gson refuses two
     * fields of one name).
     */
    @SerializedName("_csrf")
    @Expose
    public transient String _csrf;
    /**
     * id and version are only ever set by the caller. Left unset they stay null, and Gson under
     * its default settings leaves null fields out of the output.
     */
    @SerializedName("id")
    @Expose
    public String id;

    @SerializedName("version")
    @Expose
    public String version;

    /**
     * None of these account fields is derived from another. The product code, currency, title and
     * number must each be set to match the same account, and the same holds for the Crediter pair.
     */
    @SerializedName("codeProduitCompte")
    @Expose
    public String codeProduitCompte;
    @SerializedName("deviseCompte")
    @Expose
    public String deviseCompte;
    @SerializedName("deviseOperation")
    @Expose
    public String deviseOperation;
    @SerializedName("dateEnvoiDemande")
    @Expose
    public String dateEnvoiDemande;
    @SerializedName("beanDateDebut")
    @Expose
    public String beanDateDebut;
    @SerializedName("beanDateFin")
    @Expose
    public String beanDateFin;
    @SerializedName("motif")
    @Expose
    public String motif;
    @SerializedName("intituleCompte")
    @Expose
    public String intituleCompte;
    @SerializedName("numeroCompte")
    @Expose
    public String numeroCompte;
    /**
     * The amount is kept as a String, so no parsing or rounding happens here: "150.00" goes out
     * exactly as "150.00".
     */
    @SerializedName("montantRecharge")
    @Expose
    public String montantRecharge;
    @SerializedName("numeroCarte")
    @Expose
    public String numeroCarte;
    @SerializedName("periodicite")
    @Expose
    public String periodicite;
    @SerializedName("codeProduitCompteCrediter")
    @Expose
    public String codeProduitCompteCrediter;
    @SerializedName("deviseCompteCrediter")
    @Expose
    public String deviseCompteCrediter;

    /**
     * This is a primitive boolean, so it is false until setPermanant(true) is called. It is never
     * missing from Gson output, unlike String fields that are dropped while null.
     */
    @SerializedName("isPermanant")
    @Expose
    public boolean  isPermanant;
    @SerializedName("typeRecharge")
    @Expose
    public String typeRecharge;
    /**
     * identifiant is independent of id. They are separate keys, and setting one does not fill the
     * other.
     */
    @SerializedName("identifiant")
    @Expose
    public String identifiant;
    // Transient like _csrf: BaseRQModel's radical, the same session value, is the one sent.
    @SerializedName("radical")
    @Expose
    public transient String radical;



    public String getBeanDateDebut() {
        return beanDateDebut;
    }

    public String getBeanDateFin() {
        return beanDateFin;
    }

    public String getCodeProduitCompte() {
        return codeProduitCompte;
    }

    public String getCodeProduitCompteCrediter() {
        return codeProduitCompteCrediter;
    }

    public String getDateEnvoiDemande() {
        return dateEnvoiDemande;
    }

    public String getDeviseCompte() {
        return deviseCompte;
    }

    public String getDeviseCompteCrediter() {
        return deviseCompteCrediter;
    }

    public String getDeviseOperation() {
        return deviseOperation;
    }

    public String getId() {
        return id;
    }

    public String getIdentifiant() {
        return identifiant;
    }

    public String getIntituleCompte() {
        return intituleCompte;
    }

    public String getMontantRecharge() {
        return montantRecharge;
    }

    public String getMotif() {
        return motif;
    }

    public String getNumeroCarte() {
        return numeroCarte;
    }

    public String getNumeroCompte() {
        return numeroCompte;
    }

    public String getPeriodicite() {
        return periodicite;
    }

    /**
     * Returns only the field declared in this class. Because setRadical is overridden too, both
     * accessors work on this transient copy, which Gson never writes.
     */
    @Override
    public String getRadical() {
        return radical;
    }

    public String getTypeRecharge() {
        return typeRecharge;
    }

    public String getVersion() {
        return version;
    }

    @Override
    public String get_csrf() {
        return _csrf;
    }

    public boolean isPermanant() {
        return isPermanant;
    }

    public void setBeanDateDebut(String beanDateDebut) {
        this.beanDateDebut = beanDateDebut;
    }

    public void setBeanDateFin(String beanDateFin) {
        this.beanDateFin = beanDateFin;
    }

    public void setCodeProduitCompte(String codeProduitCompte) {
        this.codeProduitCompte = codeProduitCompte;
    }

    public void setCodeProduitCompteCrediter(String codeProduitCompteCrediter) {
        this.codeProduitCompteCrediter = codeProduitCompteCrediter;
    }

    public void setDateEnvoiDemande(String dateEnvoiDemande) {
        this.dateEnvoiDemande = dateEnvoiDemande;
    }

    public void setDeviseCompte(String deviseCompte) {
        this.deviseCompte = deviseCompte;
    }

    public void setDeviseCompteCrediter(String deviseCompteCrediter) {
        this.deviseCompteCrediter = deviseCompteCrediter;
    }

    public void setDeviseOperation(String deviseOperation) {
        this.deviseOperation = deviseOperation;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdentifiant(String identifiant) {
        this.identifiant = identifiant;
    }

    public void setIntituleCompte(String intituleCompte) {
        this.intituleCompte = intituleCompte;
    }

    public void setMontantRecharge(String montantRecharge) {
        this.montantRecharge = montantRecharge;
    }

    public void setMotif(String motif) {
        this.motif = motif;
    }

    public void setNumeroCarte(String numeroCarte) {
        this.numeroCarte = numeroCarte;
    }

    public void setNumeroCompte(String numeroCompte) {
        this.numeroCompte = numeroCompte;
    }

    public void setPeriodicite(String periodicite) {
        this.periodicite = periodicite;
    }

    /**
     * The setter drops the "is" prefix that the getter isPermanant() keeps, but both touch the
     * same field.
     */
    public void setPermanant(boolean permanant) {
        isPermanant = permanant;
    }

    @Override
    public void setRadical(String radical) {
        this.radical = radical;
    }

    public void setTypeRecharge(String typeRecharge) {
        this.typeRecharge = typeRecharge;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public void set_csrf(String _csrf) {
        this._csrf = _csrf;
    }
}
