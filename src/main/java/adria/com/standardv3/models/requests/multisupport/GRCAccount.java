/*
 * Account record used as the account member of AddNewAccountRQ. Each field is public,
 * @Expose-annotated and mapped to a JSON key of the same name. The class does no computation or
 * validation, so every getter returns exactly what was set or deserialized. It does not extend
 * BaseRQModel, so Gson serializes it reflectively rather than through RequestAdapter.
 */
package adria.com.standardv3.models.requests.multisupport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GRCAccount {
    @SerializedName("categorie")
    @Expose
    public String categorie;
    @SerializedName("cleRib")
    @Expose
    public String cleRib;
    @SerializedName("codeAgence")
    @Expose
    public String codeAgence;
    @SerializedName("codeBanque")
    @Expose
    public String codeBanque;
    /**
     * convertible is a Boolean while the three is* flags below are Integers. Changing either type
     * changes how the value appears in JSON, true/false versus a number.
     */
    @SerializedName("convertible")
    @Expose
    public Boolean convertible;
    /**
     * The opening date is a plain String, and no date format is parsed or enforced here.
     */
    @SerializedName("dateOuverture")
    @Expose
    public String dateOuverture;
    @SerializedName("devise")
    @Expose
    public String devise;
    @SerializedName("intitule")
    @Expose
    public String intitule;
    /**
     * isDepot, isEpargne and isTechnicalAccount are boxed Integers, so each may be null when
     * absent. Any integer is accepted, since nothing here limits them to 0 or 1.
     */
    @SerializedName("isDepot")
    @Expose
    public Integer isDepot;
    @SerializedName("isEpargne")
    @Expose
    public Integer isEpargne;
    @SerializedName("isTechnicalAccount")
    @Expose
    public Integer isTechnicalAccount;
    @SerializedName("numeroCompte")
    @Expose
    public String numeroCompte;
    @SerializedName("radicalClient")
    @Expose
    public String radicalClient;
    /**
     * rib is stored independently of codeBanque, codeAgence, numeroCompte and cleRib. Nothing here
     * builds it from those parts or checks that they agree.
     */
    @SerializedName("rib")
    @Expose
    public String rib;

    public String getCategorie() {
        return categorie;
    }

    public String getCleRib() {
        return cleRib;
    }

    public String getCodeAgence() {
        return codeAgence;
    }

    public String getCodeBanque() {
        return codeBanque;
    }

    public Boolean getConvertible() {
        return convertible;
    }

    public String getDateOuverture() {
        return dateOuverture;
    }

    public String getDevise() {
        return devise;
    }

    public String getIntitule() {
        return intitule;
    }

    public Integer getIsDepot() {
        return isDepot;
    }

    public Integer getIsEpargne() {
        return isEpargne;
    }

    public Integer getIsTechnicalAccount() {
        return isTechnicalAccount;
    }

    public String getNumeroCompte() {
        return numeroCompte;
    }

    public String getRadicalClient() {
        return radicalClient;
    }

    public String getRib() {
        return rib;
    }

    public void setCategorie(String categorie) {
        this.categorie = categorie;
    }

    public void setCleRib(String cleRib) {
        this.cleRib = cleRib;
    }

    public void setCodeAgence(String codeAgence) {
        this.codeAgence = codeAgence;
    }

    public void setCodeBanque(String codeBanque) {
        this.codeBanque = codeBanque;
    }

    public void setConvertible(Boolean convertible) {
        this.convertible = convertible;
    }

    public void setDateOuverture(String dateOuverture) {
        this.dateOuverture = dateOuverture;
    }

    public void setDevise(String devise) {
        this.devise = devise;
    }

    public void setIntitule(String intitule) {
        this.intitule = intitule;
    }

    public void setIsDepot(Integer isDepot) {
        this.isDepot = isDepot;
    }

    public void setIsEpargne(Integer isEpargne) {
        this.isEpargne = isEpargne;
    }

    public void setIsTechnicalAccount(Integer isTechnicalAccount) {
        this.isTechnicalAccount = isTechnicalAccount;
    }

    public void setNumeroCompte(String numeroCompte) {
        this.numeroCompte = numeroCompte;
    }

    public void setRadicalClient(String radicalClient) {
        this.radicalClient = radicalClient;
    }

    public void setRib(String rib) {
        this.rib = rib;
    }

}
