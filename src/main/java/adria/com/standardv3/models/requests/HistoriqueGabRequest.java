/*
 * Builds a paged, filtered history search on top of BaseRQModelWithoutCSRF. Along with offset,
 * page and max, it sends account number, amount range, beneficiary title,
 * identifiantDemandeRecheche, status, phone, date range and miseADispositionRecherche, each under
 * its field's name. Every filter is a String, including the amounts, the dates and the flag, so
 * the caller must format them before setting. No accessor parses, trims or checks anything.
 */
package adria.com.standardv3.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HistoriqueGabRequest extends BaseRQModelWithoutCSRF {

    /**
     * Paging starts at offset 0, page 1 and max 100. The setters accept any int, including zero
     * and negatives, and never check the three values against one another.
     */
    @Expose
    @SerializedName("offset")
    public int offset = 0;
    @Expose
    @SerializedName("page")
    public int page = 1;
    @Expose
    @SerializedName("max")
    public int max = 100;
    /**
     * The text filters start as empty strings rather than null, so a fresh request holds a string
     * value for every filter key.
     */
    @Expose
    @SerializedName("ncompteRecherche")
    public String ncompteRecherche = "";
    /**
     * Both amount bounds are free text. Nothing in this class checks that either bound is numeric
     * or that montantMin is below montantMax.
     */
    @Expose
    @SerializedName("montantMax")
    public String montantMax = "";
    @Expose
    @SerializedName("montantMin")
    public String montantMin = "";
    @Expose
    @SerializedName("intituleBeneficiaireRecherche")
    public String intituleBeneficiaireRecherche = "";
    @Expose
    @SerializedName("identifiantDemandeRecheche")
    public String identifiantDemandeRecheche = "";
    /**
     * The only filter with a non-empty default: a fresh request carries the status "Traite" until
     * setStatutRecherche replaces it.
     */
    @Expose
    @SerializedName("statutRecherche")
    public String statutRecherche = "Traite";
    @Expose
    @SerializedName("telephoneRecherche")
    public String telephoneRecherche = "";
    /**
     * Both dates are plain strings in whatever format the caller sets. Nothing in this class
     * compares dateDebutRecherche with dateFinRecherche.
     */
    @Expose
    @SerializedName("dateFinRecherche")
    public String dateFinRecherche = "";
    @Expose
    @SerializedName("dateDebutRecherche")
    public String dateDebutRecherche = "";
    /**
     * A flag kept as the String "false", so it goes out as a JSON string rather than a JSON
     * boolean. Setting "true" stores just another string.
     */
    @Expose
    @SerializedName("miseADispositionRecherche")
    public String miseADispositionRecherche = "false";

    public String getDateDebutRecherche() {
        return dateDebutRecherche;
    }

    public String getDateFinRecherche() {
        return dateFinRecherche;
    }

    public String getIdentifiantDemandeRecheche() {
        return identifiantDemandeRecheche;
    }

    public String getIntituleBeneficiaireRecherche() {
        return intituleBeneficiaireRecherche;
    }

    public int getMax() {
        return max;
    }

    public String getMiseADispositionRecherche() {
        return miseADispositionRecherche;
    }

    public String getMontantMax() {
        return montantMax;
    }

    public String getMontantMin() {
        return montantMin;
    }

    public String getNcompteRecherche() {
        return ncompteRecherche;
    }

    public int getOffset() {
        return offset;
    }

    public int getPage() {
        return page;
    }

    public String getStatutRecherche() {
        return statutRecherche;
    }

    public String getTelephoneRecherche() {
        return telephoneRecherche;
    }

    public void setDateDebutRecherche(String dateDebutRecherche) {
        this.dateDebutRecherche = dateDebutRecherche;
    }

    public void setDateFinRecherche(String dateFinRecherche) {
        this.dateFinRecherche = dateFinRecherche;
    }

    public void setIdentifiantDemandeRecheche(String identifiantDemandeRecheche) {
        this.identifiantDemandeRecheche = identifiantDemandeRecheche;
    }

    public void setIntituleBeneficiaireRecherche(String intituleBeneficiaireRecherche) {
        this.intituleBeneficiaireRecherche = intituleBeneficiaireRecherche;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setMiseADispositionRecherche(String miseADispositionRecherche) {
        this.miseADispositionRecherche = miseADispositionRecherche;
    }

    public void setMontantMax(String montantMax) {
        this.montantMax = montantMax;
    }

    public void setMontantMin(String montantMin) {
        this.montantMin = montantMin;
    }

    public void setNcompteRecherche(String ncompteRecherche) {
        this.ncompteRecherche = ncompteRecherche;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setStatutRecherche(String statutRecherche) {
        this.statutRecherche = statutRecherche;
    }

    public void setTelephoneRecherche(String telephoneRecherche) {
        this.telephoneRecherche = telephoneRecherche;
    }
}
