/*
 * Assembles a money transfer save request on top of BaseRQModelWithoutCSRF, with a debited source
 * and an AccountBF beneficiary. Each constructor copies the source's number and title, plus the
 * beneficiary's identity and contact data, into fields exposed to Gson. The Account constructor
 * also copies a product code and a currency, which the Card constructor leaves null. Amount,
 * motif, dates, version, id and taskId are filled in later through setters. radical is redeclared
 * here and both of its accessors are overridden to use this class's copy.
 */
package adria.com.standardv3.models.requests;

import adria.com.standardv3.models.responses.Account;
import adria.com.standardv3.models.responses.AccountBF;
import adria.com.standardv3.models.responses.Card;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MoneyTransferSaveRQ extends BaseRQModel {

    @Expose
    @SerializedName("numeroCompte")
    public String numeroCompte;
    @Expose
    @SerializedName("codeProduitCompte")
    public String codeProduitCompte;
    @Expose
    @SerializedName("deviseCompte")
    public String deviseCompte;
    @Expose
    @SerializedName("intituleCompte")
    public String intituleCompte;
    @Expose
    @SerializedName("numeroPieceIdentite")
    public String numeroPieceIdentite;
    @Expose
    @SerializedName("intituleCompteCrediter")
    public String intituleCompteCrediter;
    @Expose
    @SerializedName("address")
    public String address;
    @Expose
    @SerializedName("email")
    public String email;
    @Expose
    @SerializedName("gsm")
    public String gsm;
    @Expose
    @SerializedName("typePieceIdentite")
    public String typePieceIdentite;


    /**
     * Neither constructor sets id or taskId, so both stay null until setId and setTaskId are
     * called.
     */
    @Expose
    @SerializedName("id")
    public String id;
    @Expose
    @SerializedName("taskId")
    public String taskId;
    // Transient, so that getHash sends BaseRQModel's radical, the same session value (Gson refuses
    // two fields of one name).
    @Expose
    @SerializedName("radical")
    public transient String radical;

    /**
     * The amount, the dates and the version are Strings the caller formats. Nothing in this class
     * parses them or checks their range.
     */
    @Expose
    @SerializedName("montant")
    public String montant;
    @Expose
    @SerializedName("dateEnvoiDemande")
    public String dateEnvoiDemande;
    @Expose
    @SerializedName("motif")
    public String motif;
    @Expose
    @SerializedName("beanDateExecution")
    public String beanDateExecution;
    @Expose
    @SerializedName("version")
    public String version;

    public VirementType transfersType;

    /**
     * Both arguments must be non-null, because each is dereferenced right away. numeroCompte takes
     * the unformatted internal identifier rather than a formatted number. intituleCompteCrediter
     * joins the beneficiary's compte and numeroCompte with a comma and a space: compte "Savings"
     * and numero "123" give "Savings, 123". Java string concatenation writes a null part as the
     * text null.
     */
    public MoneyTransferSaveRQ(Account account, AccountBF accountBF) {
        numeroCompte        = account.getIdentifiantInterne_NOT_FORMATTED();
        codeProduitCompte   = account.getCodeProduit();
        deviseCompte        = account.getDevise_code();
        intituleCompte      = account.getIntitule();
        numeroPieceIdentite = accountBF.getNumeroPieceIdentite();
        intituleCompteCrediter  =  accountBF.getCompte() + ", " + accountBF.getNumeroCompte()  ;
        address             = accountBF.getAddress();
        email               = accountBF.getEmail();
        gsm                 = accountBF.getGsm();
        typePieceIdentite   = accountBF.getTypePieceIdentite();
    }

    /**
     * Builds the request from a card: numeroCompte is the card's account number and intituleCompte
     * is its holder name. codeProduitCompte and deviseCompte stay null. The beneficiary fields and
     * the comma-joined intituleCompteCrediter are filled exactly as in the Account constructor,
     * and both arguments must be non-null.
     */
    public MoneyTransferSaveRQ(Card card, AccountBF accountBF) {
        numeroCompte        = card.getNumeroCompte();
        intituleCompte      = card.getNomDetenteur();
        numeroPieceIdentite = accountBF.getNumeroPieceIdentite();
        intituleCompteCrediter  = accountBF.getCompte() + ", " + accountBF.getNumeroCompte();
        address             = accountBF.getAddress();
        email               = accountBF.getEmail();
        gsm                 = accountBF.getGsm();
        typePieceIdentite   = accountBF.getTypePieceIdentite();
    }

    public String getAddress() {
        return address;
    }

    public String getBeanDateExecution() {
        return beanDateExecution;
    }

    public String getCodeProduitCompte() {
        return codeProduitCompte;
    }

    public String getDateEnvoiDemande() {
        return dateEnvoiDemande;
    }

    public String getDeviseCompte() {
        return deviseCompte;
    }

    public String getEmail() {
        return email;
    }

    public String getGsm() {
        return gsm;
    }

    public String getId() {
        return id;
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

    public String getNumeroPieceIdentite() {
        return numeroPieceIdentite;
    }

    /**
     * Overrides the base accessor so that this class's own radical field is the one it reads.
     */
    @Override
    public String getRadical() {
        return radical;
    }

    public String getTaskId() {
        return taskId;
    }

    public VirementType getTransfersType() {
        return transfersType;
    }

    public String getTypePieceIdentite() {
        return typePieceIdentite;
    }

    public String getVersion() {
        return version;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBeanDateExecution(String beanDateExecution) {
        this.beanDateExecution = beanDateExecution;
    }

    public void setCodeProduitCompte(String codeProduitCompte) {
        this.codeProduitCompte = codeProduitCompte;
    }

    public void setDateEnvoiDemande(String dateEnvoiDemande) {
        this.dateEnvoiDemande = dateEnvoiDemande;
    }

    public void setDeviseCompte(String deviseCompte) {
        this.deviseCompte = deviseCompte;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGsm(String gsm) {
        this.gsm = gsm;
    }

    public void setId(String id) {
        this.id = id;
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

    public void setNumeroPieceIdentite(String numeroPieceIdentite) {
        this.numeroPieceIdentite = numeroPieceIdentite;
    }

    /**
     * Writes only this class's transient field, which hides the base class's radical. It does not
     * call the base setter.
     */
    @Override
    public void setRadical(String radical) {
        this.radical = radical;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTransfersType(VirementType transfersType) {
        this.transfersType = transfersType;
    }

    public void setTypePieceIdentite(String typePieceIdentite) {
        this.typePieceIdentite = typePieceIdentite;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
