package adria.com.standardv3.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one opposition reason entry; every field is a boxed type, so any key absent from
 * the JSON stays null rather than zero or false.
 */
public class MotifOpposition {

    @Expose
    @SerializedName("classe")
    public String classe;
    @Expose
    @SerializedName("code")
    public String code;
    @Expose
    @SerializedName("codeAlpha2")
    public String codeAlpha2;
    @Expose
    @SerializedName("codeBanqueAssocie")
    public String codeBanqueAssocie;
    @Expose
    @SerializedName("codeDevise")
    public String codeDevise;
    @Expose
    @SerializedName("codeFamille")
    public String codeFamille;
    @Expose
    @SerializedName("codeLangue")
    public String codeLangue;
    @Expose
    @SerializedName("codeNatureRemise")
    public String codeNatureRemise;
    @Expose
    @SerializedName("codePaysAssocie")
    public String codePaysAssocie;
    @Expose
    @SerializedName("codeSegmentAssocie")
    public String codeSegmentAssocie;
    @Expose
    @SerializedName("defaultValue")
    public String defaultValue;
    /**
     * Boxed Integer, so an absent id is null and unboxing it into an int throws.
     */
    @Expose
    @SerializedName("id")
    public Integer id;
    /**
     * Despite its name this is an Integer, not a Boolean; callers compare numbers, and an absent
     * value is null.
     */
    @Expose
    @SerializedName("isDefault")
    public Integer isDefault;
    @Expose
    @SerializedName("libelle")
    public String libelle;
    /**
     * Boxed Double, null when the key is missing from the response.
     */
    @Expose
    @SerializedName("nombreDecimal")
    public Double nombreDecimal;
    /**
     * Boxed Boolean, so a missing key gives null and an unguarded if (getVisible()) throws on
     * unboxing.
     */
    @Expose
    @SerializedName("visible")
    public Boolean visible;

    /**
     * @return The classe
     */
    public String getClasse() {
        return classe;
    }

    /**
     * @return The code
     */
    public String getCode() {
        return code;
    }

    /**
     * @return The codeAlpha2
     */
    public String getCodeAlpha2() {
        return codeAlpha2;
    }

    /**
     * @return The codeBanqueAssocie
     */
    public String getCodeBanqueAssocie() {
        return codeBanqueAssocie;
    }

    /**
     * @return The codeDevise
     */
    public String getCodeDevise() {
        return codeDevise;
    }

    /**
     * @return The codeFamille
     */
    public String getCodeFamille() {
        return codeFamille;
    }

    /**
     * @return The codeLangue
     */
    public String getCodeLangue() {
        return codeLangue;
    }

    /**
     * @return The codeNatureRemise
     */
    public String getCodeNatureRemise() {
        return codeNatureRemise;
    }

    /**
     * @return The codePaysAssocie
     */
    public String getCodePaysAssocie() {
        return codePaysAssocie;
    }

    /**
     * @return The codeSegmentAssocie
     */
    public String getCodeSegmentAssocie() {
        return codeSegmentAssocie;
    }

    /**
     * @return The defaultValue
     */
    public String getDefaultValue() {
        return defaultValue;
    }

    /**
     * @return The id
     */
    public Integer getId() {
        return id;
    }

    /**
     * @return The isDefault
     */
    public Integer getIsDefault() {
        return isDefault;
    }

    /**
     * @return The libelle
     */
    public String getLibelle() {
        return libelle;
    }

    /**
     * @return The nombreDecimal
     */
    public Double getNombreDecimal() {
        return nombreDecimal;
    }

    /**
     * @return The visible
     */
    public Boolean getVisible() {
        return visible;
    }

    /**
     * @param classe The classe
     */
    public void setClasse(String classe) {
        this.classe = classe;
    }

    /**
     * @param code The code
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * @param codeAlpha2 The codeAlpha2
     */
    public void setCodeAlpha2(String codeAlpha2) {
        this.codeAlpha2 = codeAlpha2;
    }

    /**
     * @param codeBanqueAssocie The codeBanqueAssocie
     */
    public void setCodeBanqueAssocie(String codeBanqueAssocie) {
        this.codeBanqueAssocie = codeBanqueAssocie;
    }

    /**
     * @param codeDevise The codeDevise
     */
    public void setCodeDevise(String codeDevise) {
        this.codeDevise = codeDevise;
    }

    /**
     * @param codeFamille The codeFamille
     */
    public void setCodeFamille(String codeFamille) {
        this.codeFamille = codeFamille;
    }

    /**
     * @param codeLangue The codeLangue
     */
    public void setCodeLangue(String codeLangue) {
        this.codeLangue = codeLangue;
    }

    /**
     * @param codeNatureRemise The codeNatureRemise
     */
    public void setCodeNatureRemise(String codeNatureRemise) {
        this.codeNatureRemise = codeNatureRemise;
    }

    /**
     * @param codePaysAssocie The codePaysAssocie
     */
    public void setCodePaysAssocie(String codePaysAssocie) {
        this.codePaysAssocie = codePaysAssocie;
    }

    /**
     * @param codeSegmentAssocie The codeSegmentAssocie
     */
    public void setCodeSegmentAssocie(String codeSegmentAssocie) {
        this.codeSegmentAssocie = codeSegmentAssocie;
    }

    /**
     * @param defaultValue The defaultValue
     */
    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    /**
     * @param id The id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * @param isDefault The isDefault
     */
    public void setIsDefault(Integer isDefault) {
        this.isDefault = isDefault;
    }

    /**
     * @param libelle The libelle
     */
    public void setLibelle(String libelle) {
        this.libelle = libelle;
    }

    /**
     * @param nombreDecimal The nombreDecimal
     */
    public void setNombreDecimal(Double nombreDecimal) {
        this.nombreDecimal = nombreDecimal;
    }

    /**
     * @param visible The visible
     */
    public void setVisible(Boolean visible) {
        this.visible = visible;
    }
}
