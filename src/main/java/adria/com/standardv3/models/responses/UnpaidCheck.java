/*
 * Holds one rejected cheque row from the unpaid-cheque list, filled by Gson from the JSON keys in
 * the annotations. It covers the drawer account and branch, bank, remittance and rejection dates,
 * amount, reason and references. The accessors only read and write the public fields.
 */
package adria.com.standardv3.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UnpaidCheck {
    @SerializedName("agenceCompteTireur")
    @Expose
    public String agenceCompteTireur;
    @SerializedName("banqueDomiciliatrice")
    @Expose
    public String banqueDomiciliatrice;
    /**
     * Dates stay as the server's strings; no format is assumed or parsed here.
     */
    @SerializedName("dateRejet")
    @Expose
    public String dateRejet;
    @SerializedName("dateRemise")
    @Expose
    public String dateRemise;
    /**
     * This is a boxed Integer, so a missing id stays null, and unboxing it without a check throws
     * NullPointerException.
     */
    @SerializedName("id")
    @Expose
    public Integer id;
    /**
     * The amount is text, not a number, so no rounding happens here. Callers parse it, for
     * instance into a BigDecimal, before doing arithmetic.
     */
    @SerializedName("montant")
    @Expose
    public String montant;
    @SerializedName("motifRejet")
    @Expose
    public String motifRejet;
    /**
     * This is typed as Object, so Gson picks the Java type from the JSON value. Null stays null, a
     * string becomes a String, a number becomes a Double and an object becomes a map.
     */
    @SerializedName("nomTire")
    @Expose
    public Object nomTire;
    @SerializedName("numeroCompteTire")
    @Expose
    public String numeroCompteTire;
    @SerializedName("numeroCompteTireur")
    @Expose
    public String numeroCompteTireur;
    @SerializedName("numeroRemise")
    @Expose
    public String numeroRemise;
    @SerializedName("numeroValeur")
    @Expose
    public String numeroValeur;
    /**
     * Gets the same Object handling as nomTire, so callers must check the runtime type before
     * casting.
     */
    @SerializedName("refTireur")
    @Expose
    public Object refTireur;

    public String getAgenceCompteTireur() {
        return agenceCompteTireur;
    }

    public String getBanqueDomiciliatrice() {
        return banqueDomiciliatrice;
    }

    public String getDateRejet() {
        return dateRejet;
    }

    public String getDateRemise() {
        return dateRemise;
    }

    public Integer getId() {
        return id;
    }

    public String getMontant() {
        return montant;
    }

    public String getMotifRejet() {
        return motifRejet;
    }

    /**
     * Returns the raw Object. Casting it to String fails with ClassCastException if the JSON held
     * a number or an object.
     */
    public Object getNomTire() {
        return nomTire;
    }

    public String getNumeroCompteTire() {
        return numeroCompteTire;
    }

    public String getNumeroCompteTireur() {
        return numeroCompteTireur;
    }

    public String getNumeroRemise() {
        return numeroRemise;
    }

    public String getNumeroValeur() {
        return numeroValeur;
    }

    public Object getRefTireur() {
        return refTireur;
    }

    public void setAgenceCompteTireur(String agenceCompteTireur) {
        this.agenceCompteTireur = agenceCompteTireur;
    }

    public void setBanqueDomiciliatrice(String banqueDomiciliatrice) {
        this.banqueDomiciliatrice = banqueDomiciliatrice;
    }

    public void setDateRejet(String dateRejet) {
        this.dateRejet = dateRejet;
    }

    public void setDateRemise(String dateRemise) {
        this.dateRemise = dateRemise;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMontant(String montant) {
        this.montant = montant;
    }

    public void setMotifRejet(String motifRejet) {
        this.motifRejet = motifRejet;
    }

    public void setNomTire(Object nomTire) {
        this.nomTire = nomTire;
    }

    public void setNumeroCompteTire(String numeroCompteTire) {
        this.numeroCompteTire = numeroCompteTire;
    }

    public void setNumeroCompteTireur(String numeroCompteTireur) {
        this.numeroCompteTireur = numeroCompteTireur;
    }

    public void setNumeroRemise(String numeroRemise) {
        this.numeroRemise = numeroRemise;
    }

    public void setNumeroValeur(String numeroValeur) {
        this.numeroValeur = numeroValeur;
    }

    public void setRefTireur(Object refTireur) {
        this.refTireur = refTireur;
    }

}
