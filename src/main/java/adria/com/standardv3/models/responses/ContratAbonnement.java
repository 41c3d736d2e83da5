/*
 * Represents one subscription contract decoded by Gson, with each field bound to its JSON key.
 * Flags are wrapper Booleans and counts are Integers, so a key missing from the response leaves
 * null rather than false or 0. Plain getters return that raw value, while isAttached and
 * isDefaultContract turn null into false for callers that only need a yes or no answer. Instances
 * arrive as elements of the list in ContractsRS.
 */
package adria.com.standardv3.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContratAbonnement {

    @SerializedName("agence")
    @Expose
    public String agence;
    /**
     * Holds one of three states: true, false, or null when the key is absent. Read it through
     * isAttached for a null-safe answer.
     */
    @SerializedName("attached")
    @Expose
    public Boolean attached;
    @SerializedName("dateSouscription")
    @Expose
    public String dateSouscription;
    @SerializedName("defaultContract")
    @Expose
    public Boolean defaultContract;

    @SerializedName("defaultWallet")
    @Expose
    public Boolean defaultWallet;

    /**
     * etat and etatFormatted come from separate keys, and neither is computed from the other here.
     */
    @SerializedName("etat")
    @Expose
    public String etat;
    @SerializedName("etatFormatted")
    @Expose
    public String etatFormatted;
    /**
     * A numeric Integer id, kept apart from the String identifiantContrat.
     */
    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("identifiantContrat")
    @Expose
    public String identifiantContrat;
    @SerializedName("intituleRC")
    @Expose
    public String intituleRC;
    /**
     * An Integer count that is null when the key is absent, so unboxing it needs a null check.
     */
    @SerializedName("nombreAbonnes")
    @Expose
    public Integer nombreAbonnes;
    @SerializedName("produitSouscription")
    @Expose
    public String produitSouscription;
    @SerializedName("radical")
    @Expose
    public String radical;
    @SerializedName("typeClient")
    @Expose
    public String typeClient;
    @SerializedName("typeClientLib")
    @Expose
    public String typeClientLib;

    /**
     * Returns the raw Boolean and can return null, with no false fallback as in isAttached and
     * isDefaultContract.
     */
    public Boolean getDefaultWallet() {
        return defaultWallet;
    }

    /**
     * Explicit no-argument constructor, which Gson uses to create instances before it sets the
     * fields.
     */
    public ContratAbonnement() {
    }

    public String getAgence() {
        return agence;
    }

    public void setAgence(String agence) {
        this.agence = agence;
    }

    /**
     * May return null, while isAttached gives the null-safe value.
     */
    public Boolean getAttached() {
        return attached;
    }

    public void setAttached(Boolean attached) {
        this.attached = attached;
    }

    public String getDateSouscription() {
        return dateSouscription;
    }

    public void setDateSouscription(String dateSouscription) {
        this.dateSouscription = dateSouscription;
    }

    public Boolean getDefaultContract() {
        return defaultContract;
    }

    public void setDefaultContract(Boolean defaultContract) {
        this.defaultContract = defaultContract;
    }

    public String getEtat() {
        return etat;
    }

    public void setEtat(String etat) {
        this.etat = etat;
    }

    public String getEtatFormatted() {
        return etatFormatted;
    }

    public void setEtatFormatted(String etatFormatted) {
        this.etatFormatted = etatFormatted;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getIdentifiantContrat() {
        return identifiantContrat;
    }

    public void setIdentifiantContrat(String identifiantContrat) {
        this.identifiantContrat = identifiantContrat;
    }

    public String getIntituleRC() {
        return intituleRC;
    }

    public void setIntituleRC(String intituleRC) {
        this.intituleRC = intituleRC;
    }

    public Integer getNombreAbonnes() {
        return nombreAbonnes;
    }

    public void setNombreAbonnes(Integer nombreAbonnes) {
        this.nombreAbonnes = nombreAbonnes;
    }

    public String getProduitSouscription() {
        return produitSouscription;
    }

    public void setProduitSouscription(String produitSouscription) {
        this.produitSouscription = produitSouscription;
    }

    public String getRadical() {
        return radical;
    }

    public void setRadical(String radical) {
        this.radical = radical;
    }

    public String getTypeClient() {
        return typeClient;
    }

    public void setTypeClient(String typeClient) {
        this.typeClient = typeClient;
    }

    public String getTypeClientLib() {
        return typeClientLib;
    }

    public void setTypeClientLib(String typeClientLib) {
        this.typeClientLib = typeClientLib;
    }

    /**
     * Maps null to false and TRUE to true, so although the return type stays Boolean, the result
     * is never null.
     */
    public Boolean isAttached() {
        return attached != null ? attached : false;
    }

    /**
     * Applies the same null-to-false rule as isAttached but unboxes to a primitive, so callers can
     * use it directly in conditions.
     */
    public boolean isDefaultContract() {
        return defaultContract != null ? defaultContract : false;

    }
}
