/*
 * Holds one entry of a history list that the server returns as JSON; HistoriqueListResponse
 * deserializes its "liste" array into objects of this type. Gson fills each public field from the
 * JSON key named in its @SerializedName. The getters and setters only read and write those same
 * fields, with no conversion or checks. Every field is a String, so dates, amounts, codes and
 * flags keep the server's text exactly, and any parsing or formatting is left to the code that
 * reads them. A field whose key is absent from the JSON stays null.
 */
package adria.com.standardv3.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson also handles fields declared in a superclass, so the same JSON object fills BaseRSModel's
 * fields together with these.
 */
public class HistoricRS extends BaseRSModel {

    @SerializedName("agenceCompte")
    @Expose
    public String agenceCompte;
    /**
     * Several fields come in pairs, where one name adds the Crediter suffix, as with agenceCompte
     * and agenceCompteCrediter. Each is filled from its own key, and nothing here copies or
     * compares one against the other, so a response may fill one and leave its partner null.
     */
    @SerializedName("agenceCompteCrediter")
    @Expose
    public String agenceCompteCrediter;
    @SerializedName("beanDateExecution")
    @Expose
    public String beanDateExecution;
    @SerializedName("codeBanqueAssocie")
    @Expose
    public String codeBanqueAssocie;
    @SerializedName("codeBanqueTransaction")
    @Expose
    public String codeBanqueTransaction;
    @SerializedName("codeConvertibiliteCompte")
    @Expose
    public String codeConvertibiliteCompte;
    @SerializedName("codeConvertibiliteCompteCrediter")
    @Expose
    public String codeConvertibiliteCompteCrediter;
    @SerializedName("codeProduitCompte")
    @Expose
    public String codeProduitCompte;
    @SerializedName("codeProduitCompteCrediter")
    @Expose
    public String codeProduitCompteCrediter;
    /**
     * dateCreation, dateDebut, dateFin and dateNextSent are kept as raw strings with no date type
     * or pattern applied. Comparing or sorting them needs parsing by the caller, and a change of
     * format on the server passes through here unnoticed.
     */
    @SerializedName("dateCreation")
    @Expose
    public String dateCreation;
    @SerializedName("dateDebut")
    @Expose
    public String dateDebut;
    @SerializedName("dateFin")
    @Expose
    public String dateFin;
    @SerializedName("dateNextSent")
    @Expose
    public String dateNextSent;
    /**
     * Each devise code field has a Libelle twin that is read from a separate key, for example
     * deviseCompte and deviseCompteLibelle. The label is not derived from the code here, so either
     * one can be null on its own.
     */
    @SerializedName("deviseCompte")
    @Expose
    public String deviseCompte;
    @SerializedName("deviseCompteCrediter")
    @Expose
    public String deviseCompteCrediter;
    @SerializedName("deviseCompteCrediterLibelle")
    @Expose
    public String deviseCompteCrediterLibelle;
    @SerializedName("deviseCompteLibelle")
    @Expose
    public String deviseCompteLibelle;
    @SerializedName("deviseOperation")
    @Expose
    public String deviseOperation;
    @SerializedName("deviseOperationLibelle")
    @Expose
    public String deviseOperationLibelle;
    /**
     * The JSON key is "id", not "idCompte". Gson fills this field from "id" and also writes it
     * back under "id" on serialization, so any JSON built by hand for this type must use "id".
     */
    @SerializedName("id")
    @Expose
    public String idCompte;
    @SerializedName("idInitiateur")
    @Expose
    public String idInitiateur;
    @SerializedName("identifiantDemande")
    @Expose
    public String identifiantDemande;
    @SerializedName("intituleClient")
    @Expose
    public String intituleClient;
    @SerializedName("intituleCompte")
    @Expose
    public String intituleCompte;
    @SerializedName("intituleCompteCrediter")
    @Expose
    public String intituleCompteCrediter;
    @SerializedName("intituleInitiateur")
    @Expose
    public String intituleInitiateur;
    /**
     * montant is text, not a number. Gson's String adapter also accepts a JSON number here and
     * stores its digits as text. Any arithmetic needs an explicit parse, which throws on an empty
     * or malformed value.
     */
    @SerializedName("montant")
    @Expose
    public String montant;
    /**
     * montantFormatted is read from its own key and is not computed from montant here, so the two
     * hold whatever the server sent for each.
     */
    @SerializedName("montantFormatted")
    @Expose
    public String montantFormatted;
    @SerializedName("motif")
    @Expose
    public String motif;
    @SerializedName("nomCompteCrediterDetaille")
    @Expose
    public String nomCompteCrediterDetaille;
    @SerializedName("nomCompteDetaille")
    @Expose
    public String nomCompteDetaille;
    @SerializedName("numeroCompte")
    @Expose
    public String numeroCompte;
    @SerializedName("numeroCompteCrediter")
    @Expose
    public String numeroCompteCrediter;
    /**
     * periodicite and periodiciteLibelle follow the same code-and-label pairing as the devise
     * fields, each read from its own key.
     */
    @SerializedName("periodicite")
    @Expose
    public String periodicite;
    @SerializedName("periodiciteLibelle")
    @Expose
    public String periodiciteLibelle;
    @SerializedName("radical")
    @Expose
    public String radical;
    /**
     * statut and statutCode are also independent keys; checking one does not show that the other
     * is set.
     */
    @SerializedName("statut")
    @Expose
    public String statut;
    @SerializedName("statutCode")
    @Expose
    public String statutCode;
    @SerializedName("version")
    @Expose
    public String version;
    /**
     * virementUrgent is a String rather than a boolean. A JSON true or false arrives as the text
     * "true" or "false" and must be compared as a string.
     */
    @SerializedName("virementUrgent")
    @Expose
    public String virementUrgent;

    /**
     * The getters return the stored values with no default, so each one returns null when its key
     * was missing from the JSON.
     */
    public String getAgenceCompte() {
        return agenceCompte;
    }

    public String getAgenceCompteCrediter() {
        return agenceCompteCrediter;
    }

    public String getBeanDateExecution() {
        return beanDateExecution;
    }

    public String getCodeBanqueAssocie() {
        return codeBanqueAssocie;
    }

    public String getCodeBanqueTransaction() {
        return codeBanqueTransaction;
    }

    public String getCodeConvertibiliteCompte() {
        return codeConvertibiliteCompte;
    }

    public String getCodeConvertibiliteCompteCrediter() {
        return codeConvertibiliteCompteCrediter;
    }

    public String getCodeProduitCompte() {
        return codeProduitCompte;
    }

    public String getCodeProduitCompteCrediter() {
        return codeProduitCompteCrediter;
    }

    public String getDateCreation() {
        return dateCreation;
    }

    public String getDateDebut() {
        return dateDebut;
    }

    public String getDateFin() {
        return dateFin;
    }

    public String getDateNextSent() {
        return dateNextSent;
    }

    public String getDeviseCompte() {
        return deviseCompte;
    }

    public String getDeviseCompteCrediter() {
        return deviseCompteCrediter;
    }

    public String getDeviseCompteCrediterLibelle() {
        return deviseCompteCrediterLibelle;
    }

    public String getDeviseCompteLibelle() {
        return deviseCompteLibelle;
    }

    public String getDeviseOperation() {
        return deviseOperation;
    }

    public String getDeviseOperationLibelle() {
        return deviseOperationLibelle;
    }

    /**
     * Returns the value read from the JSON key "id".
     */
    public String getIdCompte() {
        return idCompte;
    }

    public String getIdInitiateur() {
        return idInitiateur;
    }

    public String getIdentifiantDemande() {
        return identifiantDemande;
    }

    public String getIntituleClient() {
        return intituleClient;
    }

    public String getIntituleCompte() {
        return intituleCompte;
    }

    public String getIntituleCompteCrediter() {
        return intituleCompteCrediter;
    }

    public String getIntituleInitiateur() {
        return intituleInitiateur;
    }

    public String getMontant() {
        return montant;
    }

    public String getMontantFormatted() {
        return montantFormatted;
    }

    public String getMotif() {
        return motif;
    }

    public String getNomCompteCrediterDetaille() {
        return nomCompteCrediterDetaille;
    }

    public String getNomCompteDetaille() {
        return nomCompteDetaille;
    }

    public String getNumeroCompte() {
        return numeroCompte;
    }

    public String getNumeroCompteCrediter() {
        return numeroCompteCrediter;
    }

    public String getPeriodicite() {
        return periodicite;
    }

    public String getPeriodiciteLibelle() {
        return periodiciteLibelle;
    }

    public String getRadical() {
        return radical;
    }

    public String getStatut() {
        return statut;
    }

    public String getStatutCode() {
        return statutCode;
    }

    public String getVersion() {
        return version;
    }

    public String getVirementUrgent() {
        return virementUrgent;
    }

    /**
     * The setters assign without validation or trimming, and a null argument clears the field.
     * With Gson's default settings a null field is left out when the object is serialized.
     */
    public void setAgenceCompte(String agenceCompte) {
        this.agenceCompte = agenceCompte;
    }

    public void setAgenceCompteCrediter(String agenceCompteCrediter) {
        this.agenceCompteCrediter = agenceCompteCrediter;
    }

    public void setBeanDateExecution(String beanDateExecution) {
        this.beanDateExecution = beanDateExecution;
    }

    public void setCodeBanqueAssocie(String codeBanqueAssocie) {
        this.codeBanqueAssocie = codeBanqueAssocie;
    }

    public void setCodeBanqueTransaction(String codeBanqueTransaction) {
        this.codeBanqueTransaction = codeBanqueTransaction;
    }

    public void setCodeConvertibiliteCompte(String codeConvertibiliteCompte) {
        this.codeConvertibiliteCompte = codeConvertibiliteCompte;
    }

    public void setCodeConvertibiliteCompteCrediter(String codeConvertibiliteCompteCrediter) {
        this.codeConvertibiliteCompteCrediter = codeConvertibiliteCompteCrediter;
    }

    public void setCodeProduitCompte(String codeProduitCompte) {
        this.codeProduitCompte = codeProduitCompte;
    }

    public void setCodeProduitCompteCrediter(String codeProduitCompteCrediter) {
        this.codeProduitCompteCrediter = codeProduitCompteCrediter;
    }

    public void setDateCreation(String dateCreation) {
        this.dateCreation = dateCreation;
    }

    public void setDateDebut(String dateDebut) {
        this.dateDebut = dateDebut;
    }

    public void setDateFin(String dateFin) {
        this.dateFin = dateFin;
    }

    public void setDateNextSent(String dateNextSent) {
        this.dateNextSent = dateNextSent;
    }

    public void setDeviseCompte(String deviseCompte) {
        this.deviseCompte = deviseCompte;
    }

    public void setDeviseCompteCrediter(String deviseCompteCrediter) {
        this.deviseCompteCrediter = deviseCompteCrediter;
    }

    public void setDeviseCompteCrediterLibelle(String deviseCompteCrediterLibelle) {
        this.deviseCompteCrediterLibelle = deviseCompteCrediterLibelle;
    }

    public void setDeviseCompteLibelle(String deviseCompteLibelle) {
        this.deviseCompteLibelle = deviseCompteLibelle;
    }

    public void setDeviseOperation(String deviseOperation) {
        this.deviseOperation = deviseOperation;
    }

    public void setDeviseOperationLibelle(String deviseOperationLibelle) {
        this.deviseOperationLibelle = deviseOperationLibelle;
    }

    /**
     * Writes the field that serializes under the "id" key.
     */
    public void setIdCompte(String idCompte) {
        this.idCompte = idCompte;
    }

    public void setIdInitiateur(String idInitiateur) {
        this.idInitiateur = idInitiateur;
    }

    public void setIdentifiantDemande(String identifiantDemande) {
        this.identifiantDemande = identifiantDemande;
    }

    public void setIntituleClient(String intituleClient) {
        this.intituleClient = intituleClient;
    }

    public void setIntituleCompte(String intituleCompte) {
        this.intituleCompte = intituleCompte;
    }

    public void setIntituleCompteCrediter(String intituleCompteCrediter) {
        this.intituleCompteCrediter = intituleCompteCrediter;
    }

    public void setIntituleInitiateur(String intituleInitiateur) {
        this.intituleInitiateur = intituleInitiateur;
    }

    public void setMontant(String montant) {
        this.montant = montant;
    }

    public void setMontantFormatted(String montantFormatted) {
        this.montantFormatted = montantFormatted;
    }

    public void setMotif(String motif) {
        this.motif = motif;
    }

    public void setNomCompteCrediterDetaille(String nomCompteCrediterDetaille) {
        this.nomCompteCrediterDetaille = nomCompteCrediterDetaille;
    }

    public void setNomCompteDetaille(String nomCompteDetaille) {
        this.nomCompteDetaille = nomCompteDetaille;
    }

    public void setNumeroCompte(String numeroCompte) {
        this.numeroCompte = numeroCompte;
    }

    public void setNumeroCompteCrediter(String numeroCompteCrediter) {
        this.numeroCompteCrediter = numeroCompteCrediter;
    }

    public void setPeriodicite(String periodicite) {
        this.periodicite = periodicite;
    }

    public void setPeriodiciteLibelle(String periodiciteLibelle) {
        this.periodiciteLibelle = periodiciteLibelle;
    }

    public void setRadical(String radical) {
        this.radical = radical;
    }

    public void setStatut(String statut) {
        this.statut = statut;
    }

    public void setStatutCode(String statutCode) {
        this.statutCode = statutCode;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVirementUrgent(String virementUrgent) {
        this.virementUrgent = virementUrgent;
    }
}
