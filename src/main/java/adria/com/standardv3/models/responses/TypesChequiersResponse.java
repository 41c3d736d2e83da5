/*
 * Describes one chequebook type that Gson reads out of the typesChequiersList array, with each
 * field filled from the JSON key named in its annotation. It extends BaseRQModel and takes its
 * language code from the inherited field, overriding that field's getter and setter instead of
 * declaring its own.
 */
package adria.com.standardv3.models.responses;

import adria.com.standardv3.models.requests.BaseRQModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TypesChequiersResponse extends BaseRQModel {
    /**
     * The fields are public and also have accessors, so Gson and callers may touch them directly;
     * the getters add no logic.
     */
    @SerializedName("classe")
    @Expose
    public String classe;
    @SerializedName("code")
    @Expose
    public String code;
    @SerializedName("codeBanqueAssocie")
    @Expose
    public String codeBanqueAssocie;
    /**
     * The currency code is kept as sent, and nothing here checks it against any list.
     */
    @SerializedName("codeDevise")
    @Expose
    public String codeDevise;
    @SerializedName("codeFamille")
    @Expose
    public String codeFamille;
    @SerializedName("codeNatureRemise")
    @Expose
    public String codeNatureRemise;
    @SerializedName("codePaysAssocie")
    @Expose
    public String codePaysAssocie;
    @SerializedName("codeSegmentAssocie")
    @Expose
    public String codeSegmentAssocie;
    @SerializedName("libelle")
    @Expose
    public String libelle;
    /**
     * The decimal count arrives as a string, because Gson keeps a JSON number here as its text.
     * Callers parse it, for example to an int, before using it for amounts.
     */
    @SerializedName("nombreDecimal")
    @Expose
    public String nombreDecimal;
    /**
     * The JSON key id lands in typeID, so code using this model reads getTypeID(). Renaming the
     * field changes nothing on the JSON side as long as the annotation stays.
     */
    @SerializedName("id")
    @Expose
    public String typeID;
    /**
     * Visibility is text, not a boolean, so a JSON true becomes the string true.
     */
    @SerializedName("visible")
    @Expose
    public String visible;

    public String getClasse() {
        return classe;
    }

    public String getCode() {
        return code;
    }

    public String getCodeBanqueAssocie() {
        return codeBanqueAssocie;
    }

    public String getCodeDevise() {
        return codeDevise;
    }

    public String getCodeFamille() {
        return codeFamille;
    }

    /**
     * Overrides the base accessor; reads the inherited codeLangue field (a second field of that JSON
     * name here made Gson refuse to read the types).
     */
    @Override
    public String getCodeLangue() {
        return codeLangue;
    }

    public String getCodeNatureRemise() {
        return codeNatureRemise;
    }

    public String getCodePaysAssocie() {
        return codePaysAssocie;
    }

    public String getCodeSegmentAssocie() {
        return codeSegmentAssocie;
    }

    public String getLibelle() {
        return libelle;
    }

    public String getNombreDecimal() {
        return nombreDecimal;
    }

    public String getTypeID() {
        return typeID;
    }

    public String getVisible() {
        return visible;
    }

    public void setClasse(String classe) {
        this.classe = classe;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCodeBanqueAssocie(String codeBanqueAssocie) {
        this.codeBanqueAssocie = codeBanqueAssocie;
    }

    public void setCodeDevise(String codeDevise) {
        this.codeDevise = codeDevise;
    }

    public void setCodeFamille(String codeFamille) {
        this.codeFamille = codeFamille;
    }

    /**
     * Overrides the base setter; writes the inherited codeLangue field.
     */
    @Override
    public void setCodeLangue(String codeLangue) {
        this.codeLangue = codeLangue;
    }

    public void setCodeNatureRemise(String codeNatureRemise) {
        this.codeNatureRemise = codeNatureRemise;
    }

    public void setCodePaysAssocie(String codePaysAssocie) {
        this.codePaysAssocie = codePaysAssocie;
    }

    public void setCodeSegmentAssocie(String codeSegmentAssocie) {
        this.codeSegmentAssocie = codeSegmentAssocie;
    }

    public void setLibelle(String libelle) {
        this.libelle = libelle;
    }

    public void setNombreDecimal(String nombreDecimal) {
        this.nombreDecimal = nombreDecimal;
    }

    public void setTypeID(String typeID) {
        this.typeID = typeID;
    }

    public void setVisible(String visible) {
        this.visible = visible;
    }
}
