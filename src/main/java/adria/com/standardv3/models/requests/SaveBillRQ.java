/*
 * Gson request body for a bill payment save step. It carries the payer account details,
 * codeCreancier and codeCreance with their labels, totals, fees and the impayes list of Bill
 * items. Unlike most sibling requests it has no base model parent. Nearly every field is an
 * @Expose value set through plain setters; controller and canal instead carry the project's
 * Exclude annotation.
 */
package adria.com.standardv3.models.requests;

import adria.com.standardv3.common.net.Exclude;
import adria.com.standardv3.models.responses.billPayment.Bill;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SaveBillRQ {
    /**
     * Boxed Boolean, so it has three states: true, false, or null when never set. A default Gson
     * omits the null case rather than sending false.
     */
    @Expose
    @SerializedName("paiementTotal")
    public Boolean paiementTotal;

    @Expose
    @SerializedName("id")
    public String id;

    @Expose
    @SerializedName("codeProduitCompte")
    public String codeProduitCompte;

    /**
     * Amounts are strings sent exactly as set. montantTotalTTC, montantTotalTTCAPAyer and
     * montantTotalTTCToString are independent fields, and none is derived from another here.
     */
    @Expose
    @SerializedName("montantTotalTTC")
    public String montantTotalTTC;

    @Expose
    @SerializedName("montantTotalTTCAPAyer")
    public String montantTotalTTCAPAyer;

    @Expose
    @SerializedName("numeroCompte")
    public String numeroCompte;

    /**
     * rib and numeroCompte are separate fields, and nothing keeps them consistent.
     */
    @Expose
    @SerializedName("rib")
    public String rib;

    @Expose
    @SerializedName("montantTotalTTCToString")
    public String montantTotalTTCToString;

    /**
     * Currency of the paying account as a plain string, not checked against numeroCompte or rib.
     */
    @Expose
    @SerializedName("deviseCompte")
    public String deviseCompte;

    @Expose
    @SerializedName("referencePartenaire")
    public String referencePartenaire;

    @Expose
    @SerializedName("codeCreance")
    public String codeCreance;

    @Expose
    @SerializedName("version")
    public String version;

    @Expose
    @SerializedName("codeCreancier")
    public String codeCreancier;

    @Expose
    @SerializedName("type")
    public String type;

    @Expose
    @SerializedName("libelleCreance")
    public String libelleCreance;

    @Expose
    @SerializedName("libelleCreancier")
    public String libelleCreancier;

    /**
     * Boxed Double, written as a JSON number when set and omitted by a default Gson when null.
     * Nothing here compares it with the totals.
     */
    @Expose
    @SerializedName("seuilMinimal")
    public Double seuilMinimal;

    /**
     * The unpaid items exist in three independent forms: this list of Bill objects, impayesDetails
     * and impayesJson. Setting one does not update the others.
     */
    @Expose
    @SerializedName("impayes")
    public ArrayList<Bill> impayes;

    @Expose
    @SerializedName("impayesDetails")
    public String impayesDetails;

    @Expose
    @SerializedName("intituleCompte")
    public String intituleCompte;

    /**
     * valeurFrais and typeFrais are both strings, and no fee is computed from them in this class.
     */
    @Expose
    @SerializedName("valeurFrais")
    public String valeurFrais;

    @Expose
    @SerializedName("typeFrais")
    public String typeFrais;

    /**
     * logoPath is sent as a plain string; nothing here loads or checks it.
     */
    @Expose
    @SerializedName("logoPath")
    public String logoPath;

    @Expose
    @SerializedName("taskId")
    public String taskId;
    @Expose
    @SerializedName("impayesJson")
    public String impayesJson;
    @Exclude
    public String controller;
    /**
     * paramsGlobal is a single string, so any structured parameters must already be encoded by the
     * caller.
     */
    @Expose
    @SerializedName("paramsGlobal")
    public String paramsGlobal;
    @Exclude
    @SerializedName("canal_")
    public String canal ="Mobile";

    public String getCanal() {
        return canal;
    }

    public String getCodeCreance() {
        return codeCreance;
    }

    public String getCodeCreancier() {
        return codeCreancier;
    }

    public String getCodeProduitCompte() {
        return codeProduitCompte;
    }

    public String getController() {
        return controller;
    }

    public String getDeviseCompte() {
        return deviseCompte;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the list object itself, so changes made through it are seen by this request.
     */
    public ArrayList<Bill> getImpayes() {
        return impayes;
    }

    public String getImpayesDetails() {
        return impayesDetails;
    }

    public String getImpayesJson() {
        return impayesJson;
    }

    public String getIntituleCompte() {
        return intituleCompte;
    }

    public String getLibelleCreance() {
        return libelleCreance;
    }

    public String getLibelleCreancier() {
        return libelleCreancier;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public String getMontantTotalTTC() {
        return montantTotalTTC;
    }

    public String getMontantTotalTTCAPAyer() {
        return montantTotalTTCAPAyer;
    }

    public String getMontantTotalTTCToString() {
        return montantTotalTTCToString;
    }

    public String getNumeroCompte() {
        return numeroCompte;
    }

    /**
     * Can return null, and unboxing a null value throws NullPointerException.
     */
    public Boolean getPaiementTotal() {
        return paiementTotal;
    }

    public String getParamsGlobal() {
        return paramsGlobal;
    }

    public String getReferencePartenaire() {
        return referencePartenaire;
    }

    public String getRib() {
        return rib;
    }

    /**
     * Can return null, so unboxing to double without a check would throw.
     */
    public Double getSeuilMinimal() {
        return seuilMinimal;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getType() {
        return type;
    }

    public String getTypeFrais() {
        return typeFrais;
    }

    public String getValeurFrais() {
        return valeurFrais;
    }

    public String getVersion() {
        return version;
    }

    public void setCanal(String canal) {
        this.canal = canal;
    }

    public void setCodeCreance(String codeCreance) {
        this.codeCreance = codeCreance;
    }

    public void setCodeCreancier(String codeCreancier) {
        this.codeCreancier = codeCreancier;
    }

    public void setCodeProduitCompte(String codeProduitCompte) {
        this.codeProduitCompte = codeProduitCompte;
    }

    public void setController(String controller) {
        this.controller = controller;
    }

    public void setDeviseCompte(String deviseCompte) {
        this.deviseCompte = deviseCompte;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Stores the caller's list by reference, so later edits to that list change what this request
     * sends.
     */
    public void setImpayes(ArrayList<Bill> impayes) {
        this.impayes = impayes;
    }

    public void setImpayesDetails(String impayesDetails) {
        this.impayesDetails = impayesDetails;
    }

    public void setImpayesJson(String impayesJson) {
        this.impayesJson = impayesJson;
    }

    public void setIntituleCompte(String intituleCompte) {
        this.intituleCompte = intituleCompte;
    }

    public void setLibelleCreance(String libelleCreance) {
        this.libelleCreance = libelleCreance;
    }

    public void setLibelleCreancier(String libelleCreancier) {
        this.libelleCreancier = libelleCreancier;
    }

    public void setLogoPath(String logoPath) {
        this.logoPath = logoPath;
    }

    public void setMontantTotalTTC(String montantTotalTTC) {
        this.montantTotalTTC = montantTotalTTC;
    }

    public void setMontantTotalTTCAPAyer(String montantTotalTTCAPAyer) {
        this.montantTotalTTCAPAyer = montantTotalTTCAPAyer;
    }

    public void setMontantTotalTTCToString(String montantTotalTTCToString) {
        this.montantTotalTTCToString = montantTotalTTCToString;
    }

    public void setNumeroCompte(String numeroCompte) {
        this.numeroCompte = numeroCompte;
    }

    public void setPaiementTotal(Boolean paiementTotal) {
        this.paiementTotal = paiementTotal;
    }

    public void setParamsGlobal(String paramsGlobal) {
        this.paramsGlobal = paramsGlobal;
    }

    public void setReferencePartenaire(String referencePartenaire) {
        this.referencePartenaire = referencePartenaire;
    }

    public void setRib(String rib) {
        this.rib = rib;
    }

    public void setSeuilMinimal(Double seuilMinimal) {
        this.seuilMinimal = seuilMinimal;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeFrais(String typeFrais) {
        this.typeFrais = typeFrais;
    }

    public void setValeurFrais(String valeurFrais) {
        this.valeurFrais = valeurFrais;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
