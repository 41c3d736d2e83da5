/*
 * Request body for saving a P2P transfer: source account details, beneficiary name and phone,
 * amount, execution date and two flags. It carries no Gson annotations, so Gson under default
 * naming takes its keys from the Java field names exactly as written. The caller fills every value
 * through the setters.
 */
package adria.com.standardv3.models.requests;

import java.math.BigDecimal;

public class TransferP2PSaveRQ extends BaseRQModel {

    /**
     * agenceCompte, numeroCompte and cleRibCompte are independent strings, and nothing here builds
     * one from another.
     */
    public String agenceCompte;
    /**
     * The execution date is a plain string, and no date type or format is enforced in this class.
     */
    public String beanDateExecution;
    public String cleRibCompte;
    public String codeProduitCompte;
    public String deliveryManId;
    public String deviseCompte;
    public String deviseOperation;
    public String intituleBeneficiaire;
    public String intituleClient;
    public String intituleCompte;
    /**
     * The field name is capitalised, so under Gson's default naming its key is "IsMFCJ", even
     * though the accessors are isMFCJ() and setMFCJ().
     */
    public boolean IsMFCJ;
    /**
     * Both primitive booleans default to false and, unlike null strings, always appear in Gson
     * output.
     */
    public boolean miseADisposition;
    /**
     * BigDecimal keeps the exact value given, so new BigDecimal("150.50") goes out as 150.50 with
     * both decimals. It stays null until setMontant is called.
     */
    public BigDecimal montant;
    public String motif;
    public String numeroCompte;
    public String operationType;
    /**
     * qrCode, referenceId and deliveryManId are opaque strings here. Nothing in this class reads
     * or checks them.
     */
    public String qrCode;
    public String referenceId;
    public String telephone;

    public String getAgenceCompte() {
        return agenceCompte;
    }

    public String getBeanDateExecution() {
        return beanDateExecution;
    }

    public String getCleRibCompte() {
        return cleRibCompte;
    }

    public String getCodeProduitCompte() {
        return codeProduitCompte;
    }

    public String getDeliveryManId() {
        return deliveryManId;
    }

    public String getDeviseCompte() {
        return deviseCompte;
    }

    public String getDeviseOperation() {
        return deviseOperation;
    }

    public String getIntituleBeneficiaire() {
        return intituleBeneficiaire;
    }

    public String getIntituleClient() {
        return intituleClient;
    }

    public String getIntituleCompte() {
        return intituleCompte;
    }

    /**
     * This reads the capitalised IsMFCJ field, which the getter's name alone does not reveal.
     */
    public boolean isMFCJ() {
        return IsMFCJ;
    }

    public boolean isMiseADisposition() {
        return miseADisposition;
    }

    public BigDecimal getMontant() {
        return montant;
    }

    public String getMotif() {
        return motif;
    }

    public String getNumeroCompte() {
        return numeroCompte;
    }

    public String getOperationType() {
        return operationType;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setAgenceCompte(String agenceCompte) {
        this.agenceCompte = agenceCompte;
    }

    public void setBeanDateExecution(String beanDateExecution) {
        this.beanDateExecution = beanDateExecution;
    }

    public void setCleRibCompte(String cleRibCompte) {
        this.cleRibCompte = cleRibCompte;
    }

    public void setCodeProduitCompte(String codeProduitCompte) {
        this.codeProduitCompte = codeProduitCompte;
    }

    public void setDeliveryManId(String deliveryManId) {
        this.deliveryManId = deliveryManId;
    }

    public void setDeviseCompte(String deviseCompte) {
        this.deviseCompte = deviseCompte;
    }

    public void setDeviseOperation(String deviseOperation) {
        this.deviseOperation = deviseOperation;
    }

    public void setIntituleBeneficiaire(String intituleBeneficiaire) {
        this.intituleBeneficiaire = intituleBeneficiaire;
    }

    public void setIntituleClient(String intituleClient) {
        this.intituleClient = intituleClient;
    }

    public void setIntituleCompte(String intituleCompte) {
        this.intituleCompte = intituleCompte;
    }

    public void setMFCJ(boolean MFCJ) {
        IsMFCJ = MFCJ;
    }

    public void setMiseADisposition(boolean miseADisposition) {
        this.miseADisposition = miseADisposition;
    }

    public void setMontant(BigDecimal montant) {
        this.montant = montant;
    }

    public void setMotif(String motif) {
        this.motif = motif;
    }

    public void setNumeroCompte(String numeroCompte) {
        this.numeroCompte = numeroCompte;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
