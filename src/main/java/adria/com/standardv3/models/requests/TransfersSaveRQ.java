/*
 * Builds the JSON body for saving a transfer. It has a debit side (numeroCompte,
 * codeProduitCompte, deviseCompte, intituleCompte), a credit side (the *Crediter fields) and
 * scheduling data (amount, reason, dates, periodicity, urgent code). Each of the three
 * constructors fills the debit side the same way from an Account, and the credit side from one
 * kind of destination: another Account, an AccountBF or an AccountCodeQR. No constructor sets
 * montant, motif, the dates, periodicity, virementUrgentCode or the transfer type, so they stay
 * null until their setters are called before the request is serialized.
 */
package adria.com.standardv3.models.requests;

import adria.com.standardv3.models.AccountCodeQR;
import adria.com.standardv3.models.responses.Account;
import adria.com.standardv3.models.responses.AccountBF;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Only these three constructors are declared, so there is no no-argument form, and every instance
 * starts from a debit Account plus a destination.
 */
public class TransfersSaveRQ extends BaseRQModel {



    @SerializedName("beanDateExecution")
    @Expose
    public String beanDateExecution;
    @SerializedName("codeProduitCompte")
    @Expose
    public String codeProduitCompte;
    @SerializedName("codeProduitCompteCrediter")
    @Expose
    public String codeProduitCompteCrediter;
    @SerializedName("deviseCompte")
    @Expose
    public String deviseCompte;
    @SerializedName("deviseCompteCrediter")
    @Expose
    public String deviseCompteCrediter;
    @SerializedName("deviseOperation")
    @Expose
    public String deviseOperation;
    @SerializedName("dateFin")
    @Expose
    public String endDate;
    @SerializedName("intituleBenificiaire")
    @Expose
    public String intituleBenificiaire;
    @SerializedName("intituleCompte")
    @Expose
    public String intituleCompte;
    @SerializedName("intituleCompteCrediter")
    @Expose
    public String intituleCompteCrediter;
    /**
     * The amount is kept as a String, so no parsing or rounding happens here and whatever text is
     * set is sent unchanged.
     */
    @SerializedName("montant")
    @Expose
    public String montant;
    @SerializedName("motif")
    @Expose
    public String motif;
    @SerializedName("numeroCompte")
    @Expose
    public String numeroCompte;
    @SerializedName("numeroCompteCrediter")
    @Expose
    public String numeroCompteCrediter;
    @SerializedName("periodicite")
    @Expose
    public String periodicity;
    @SerializedName("dateDebut")
    @Expose
    public String startDate;
    @SerializedName("typeCompteCrediter")
    @Expose
    public String typeCompteCrediter;

    @SerializedName("virementUrgentCode")
    @Expose
    public String virementUrgentCode;

    public VirementType transfersType;
    public boolean isExternal;

    public String getBeanDateExecution() {
        return beanDateExecution;
    }

    public String getCodeProduitCompte() {
        return codeProduitCompte;
    }

    public String getCodeProduitCompteCrediter() {
        return codeProduitCompteCrediter;
    }

    public String getDeviseCompte() {
        return deviseCompte;
    }

    public String getDeviseCompteCrediter() {
        return deviseCompteCrediter;
    }

    public String getDeviseOperation() {
        return deviseOperation;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getIntituleBenificiaire() {
        return intituleBenificiaire;
    }

    public String getIntituleCompte() {
        return intituleCompte;
    }

    public String getIntituleCompteCrediter() {
        return intituleCompteCrediter;
    }

    public String getMontant() {
        return montant;
    }

    public String getMotif() {
        return motif;
    }

    public String getNumeroCompte() {
        return numeroCompte;
    }

    public String getNumeroCompteCrediter() {
        return numeroCompteCrediter;
    }

    public String getPeriodicity() {
        return periodicity;
    }

    public String getStartDate() {
        return startDate;
    }

    public VirementType getTransfersType() {
        return transfersType;
    }

    public String getTypeCompteCrediter() {
        return typeCompteCrediter;
    }

    public String getVirementUrgentCode() {
        return virementUrgentCode;
    }

    /**
     * The boolean getter shares the field's name, and its setter is setExternal, following the
     * JavaBeans boolean naming convention.
     */
    public boolean isExternal() {
        return isExternal;
    }

    public void setBeanDateExecution(String beanDateExecution) {
        this.beanDateExecution = beanDateExecution;
    }

    public void setCodeProduitCompte(String codeProduitCompte) {
        this.codeProduitCompte = codeProduitCompte;
    }

    public void setCodeProduitCompteCrediter(String codeProduitCompteCrediter) {
        this.codeProduitCompteCrediter = codeProduitCompteCrediter;
    }

    public void setDeviseCompte(String deviseCompte) {
        this.deviseCompte = deviseCompte;
    }

    public void setDeviseCompteCrediter(String deviseCompteCrediter) {
        this.deviseCompteCrediter = deviseCompteCrediter;
    }

    public void setDeviseOperation(String deviseOperation) {
        this.deviseOperation = deviseOperation;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setExternal(boolean external) {
        isExternal = external;
    }

    public void setIntituleBenificiaire(String intituleBenificiaire) {
        this.intituleBenificiaire = intituleBenificiaire;
    }

    public void setIntituleCompte(String intituleCompte) {
        this.intituleCompte = intituleCompte;
    }

    public void setIntituleCompteCrediter(String intituleCompteCrediter) {
        this.intituleCompteCrediter = intituleCompteCrediter;
    }

    public void setMontant(String montant) {
        this.montant = montant;
    }

    public void setMotif(String motif) {
        this.motif = motif;
    }

    public void setNumeroCompte(String numeroCompte) {
        this.numeroCompte = numeroCompte;
    }

    public void setNumeroCompteCrediter(String numeroCompteCrediter) {
        this.numeroCompteCrediter = numeroCompteCrediter;
    }

    public void setPeriodicity(String periodicity) {
        this.periodicity = periodicity;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTransfersType(VirementType transfersType) {
        this.transfersType = transfersType;
    }

    public void setTypeCompteCrediter(String typeCompteCrediter) {
        this.typeCompteCrediter = typeCompteCrediter;
    }

    public void setVirementUrgentCode(String virementUrgentCode) {
        this.virementUrgentCode = virementUrgentCode;
    }

    /**
     * Destination is another Account. A null account or creditedAccount throws
     * NullPointerException at the first getter call on it.
     */
    public TransfersSaveRQ(Account account, Account creditedAccount) {
        this.numeroCompte = account.getIdentifiantInterne_NOT_FORMATTED();
        this.codeProduitCompte = account.getCodeProduit();
        this.deviseCompte = account.getDevise_code();
        // deviseOperation is copied from the debit account's currency, as in every constructor, so
        // the operation currency starts equal to the debit currency until setDeviseOperation
        // changes it.
        this.deviseOperation = account.getDevise_code();
        this.intituleCompte = account.getIntitule();

        // Six zeros are prepended to the credited account's unformatted identifier, for example
        // "12345" becomes "00000012345". The debit number and the other two constructors' credit
        // numbers get no such prefix.
        this.numeroCompteCrediter = "000000" + creditedAccount.getIdentifiantInterne_NOT_FORMATTED();
        this.intituleCompteCrediter = creditedAccount.getIntitule();
        this.deviseCompteCrediter = creditedAccount.getDevise_code();
        this.codeProduitCompteCrediter = creditedAccount.getCodeProduit();
    }

    /**
     * Destination is an AccountBF. Besides number, currency and product code, this constructor
     * also fills intituleBenificiaire from the AccountBF's intitule and typeCompteCrediter from
     * its type_, which the Account-to-Account constructor leaves null.
     */
    public TransfersSaveRQ(Account account, AccountBF accountBF) {
        this.numeroCompte = account.getIdentifiantInterne_NOT_FORMATTED();
        this.codeProduitCompte = account.getCodeProduit();
        this.deviseCompte = account.getDevise_code();
        this.deviseOperation = account.getDevise_code();
        this.intituleCompte = account.getIntitule();

        this.numeroCompteCrediter = accountBF.getNumeroCompte();
        // The label joins compte and numero with a comma and space, for example "X" and "987" give
        // "X, 987". A null part is rendered as the text "null" by string concatenation.
        this.intituleCompteCrediter = accountBF.getCompte()+", "+accountBF.getNumeroCompte();
        this.deviseCompteCrediter = accountBF.getDeviseCompte();
        this.codeProduitCompteCrediter = accountBF.getCodeProduit();
        this.intituleBenificiaire = accountBF.getIntitule();
        this.typeCompteCrediter = accountBF.getType_();
    }

    /**
     * Transfer to an account read from an AccountCodeQR. intituleCompteCrediter and
     * typeCompteCrediter stay null.
     */
    public TransfersSaveRQ(Account account, AccountCodeQR accountCodeQR) {
        this.numeroCompte = account.getIdentifiantInterne_NOT_FORMATTED();
        this.codeProduitCompte = account.getCodeProduit();
        this.deviseCompte = account.getDevise_code();
        this.deviseOperation = account.getDevise_code();
        this.intituleCompte = account.getIntitule();

        // The credit number is taken as is, without the zero prefix used for an Account
        // destination, and the currency comes from the QR object's getDevise rather than a devise
        // code getter.
        this.numeroCompteCrediter = accountCodeQR.getIdentifiantInterne_NOT_FORMATTED();
        this.deviseCompteCrediter = accountCodeQR.getDevise();
        this.codeProduitCompteCrediter = accountCodeQR.getCodeProduit();
        this.intituleBenificiaire = accountCodeQR.getIntitule();
    }
}
