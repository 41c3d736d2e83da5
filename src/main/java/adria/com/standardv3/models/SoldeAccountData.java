/*
 * Gson model for an account snapshot: an id, identifiantInterne, agence, cleControle, devise,
 * intitule, dateMiseAjour and balance values. Every balance arrives as a String, not a number, so
 * callers must parse or display the text as it was received. Each field maps to the JSON key of
 * the same name and has a plain getter and setter.
 */
package adria.com.standardv3.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SoldeAccountData {

    /**
     * id is a primitive long, so a missing "id" key reads as 0 rather than null.
     */
    @SerializedName("id")
    @Expose
    public long id;
    @SerializedName("identifiantInterne")
    @Expose
    public String identifiantInterne;
    @SerializedName("agence")
    @Expose
    public String agence;
    @SerializedName("cleControle")
    @Expose
    public String cleControle;
    @SerializedName("soldeTempsReel")
    @Expose
    public String soldeTempsReel;
    @SerializedName("soldeComptable")
    @Expose
    public String soldeComptable;
    @SerializedName("devise")
    @Expose
    public String devise;
    /**
     * dateMiseAjour is kept as raw text. No date parsing happens in this class.
     */
    @SerializedName("dateMiseAjour")
    @Expose
    public String dateMiseAjour;
    @SerializedName("intitule")
    @Expose
    public String intitule;
    /**
     * soldeTempsReel_ maps to its own key with a trailing underscore, separate from
     * soldeTempsReel. The two are filled independently, and nothing here links them.
     */
    @SerializedName("soldeTempsReel_")
    @Expose
    public String soldeTempsReel_;
    public String getAgence() {
        return agence;
    }
    public String getCleControle() {
        return cleControle;
    }
    public String getDateMiseAjour() {
        return dateMiseAjour;
    }
    public String getDevise() {
        return devise;
    }
    public long getId() {
        return id;
    }
    public String getIdentifiantInterne() {
        return identifiantInterne;
    }
    public String getIntitule() {
        return intitule;
    }
    public String getSoldeComptable() {
        return soldeComptable;
    }
    public String getSoldeTempsReel() {
        return soldeTempsReel;
    }
    public String getSoldeTempsReel_() {
        return soldeTempsReel_;
    }
    public void setAgence(String agence) {
        this.agence = agence;
    }
    public void setCleControle(String cleControle) {
        this.cleControle = cleControle;
    }
    public void setDateMiseAjour(String dateMiseAjour) {
        this.dateMiseAjour = dateMiseAjour;
    }
    public void setDevise(String devise) {
        this.devise = devise;
    }
    public void setId(long id) {
        this.id = id;
    }
    public void setIdentifiantInterne(String identifiantInterne) {
        this.identifiantInterne = identifiantInterne;
    }
    public void setIntitule(String intitule) {
        this.intitule = intitule;
    }
    public void setSoldeComptable(String soldeComptable) {
        this.soldeComptable = soldeComptable;
    }
    public void setSoldeTempsReel(String soldeTempsReel) {
        this.soldeTempsReel = soldeTempsReel;
    }
    public void setSoldeTempsReel_(String soldeTempsReel_) {
        this.soldeTempsReel_ = soldeTempsReel_;
    }




}
