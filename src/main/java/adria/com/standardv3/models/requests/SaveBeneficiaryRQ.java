/*
 * Gson request body for saving a beneficiary: intitule, numeroCompte, genre, deviseCompte, type
 * and nature as strings plus two channel flags, on top of BaseRQModel, whose radical value it
 * exposes through overridden accessors.
 */
package adria.com.standardv3.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Overrides the radical accessors from BaseRQModel; both read and write the inherited radical field
 * (a second field of that JSON name here made Gson refuse to serialize the request).
 */
public class SaveBeneficiaryRQ extends BaseRQModel {
    @Expose
    @SerializedName("intitule")
    public String intitule;
    /**
     * Account number as entered; no format check happens here.
     */
    @Expose
    @SerializedName("numeroCompte")
    public String numeroCompte;
    @Expose
    @SerializedName("genre")
    public String genre;
    @Expose
    @SerializedName("deviseCompte")
    public String deviseCompte;
    /**
     * type and nature are free strings, and this class enforces no allowed values for them.
     */
    @Expose
    @SerializedName("type")
    public String type;
    @Expose
    @SerializedName("nature")
    public String nature;
    /**
     * canalMobile and canalWeb are primitives, so both default to false and are always serialized.
     * A caller who wants a channel enabled must call its setter explicitly.
     */
    @Expose
    @SerializedName("canalMobile")
    public boolean canalMobile;
    @Expose
    @SerializedName("canalWeb")
    public boolean canalWeb;
    public boolean isCanalMobile() {
        return canalMobile;
    }

    public boolean isCanalWeb() {
        return canalWeb;
    }

    /**
     * Currency as a plain string, not checked against numeroCompte.
     */
    public String getDeviseCompte() {
        return deviseCompte;
    }

    public String getGenre() {
        return genre;
    }

    public String getIntitule() {
        return intitule;
    }

    public String getNature() {
        return nature;
    }

    public String getNumeroCompte() {
        return numeroCompte;
    }


    public String getType() {
        return type;
    }

    public void setCanalMobile(boolean canalMobile) {
        this.canalMobile = canalMobile;
    }

    public void setCanalWeb(boolean canalWeb) {
        this.canalWeb = canalWeb;
    }

    public void setDeviseCompte(String deviseCompte) {
        this.deviseCompte = deviseCompte;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public void setIntitule(String intitule) {
        this.intitule = intitule;
    }

    public void setNature(String nature) {
        this.nature = nature;
    }

    public void setNumeroCompte(String numeroCompte) {
        this.numeroCompte = numeroCompte;
    }


    public void setType(String type) {
        this.type = type;
    }
    /**
     * Returns the inherited field, as the parent's accessor does.
     */
    @Override
    public String getRadical() {
        return radical;
    }
    /**
     * Assigns to the inherited radical field, so getRadical on this object returns the value just
     * set.
     */
    @Override
    public void setRadical(String radical) {
        this.radical = radical;
    }
}
