/*
 * Holds one card movement as decoded by Gson from a JSON object, with each public field bound to
 * the key named in its @SerializedName annotation. Every value, including the operation date and
 * both amounts, stays a String exactly as received, so nothing here parses or formats it. The
 * class joins the list adapters through Item and inherits whatever BaseRSModel declares, and
 * CardMvtRS supplies instances as the elements of its movement list.
 */
package adria.com.standardv3.models.responses;

import adria.com.standardv3.common.adapters.Item;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CardMvt extends BaseRSModel implements Item{

    @SerializedName("codeOperation")
    @Expose
    public String codeOperation;

    @SerializedName("commercant")
    @Expose
    public String commercant;

    @SerializedName("dateOperation")
    @Expose
    public String dateOperation;

    @SerializedName("devise")
    @Expose
    public String devise;

    @SerializedName("idMvt")
    @Expose
    public String idMvt;

    @SerializedName("libelleOperation")
    @Expose
    public String libelleOperation;

    /**
     * Both amount fields arrive as already formatted strings, so any arithmetic or comparison on
     * them would need parsing first.
     */
    @SerializedName("montantOperationLoc_formatted")
    @Expose
    public String montantOperationLoc_formatted;

    @SerializedName("montantOperationOp_formatted")
    @Expose
    public String montantOperationOp_formatted;

    @SerializedName("numero")
    @Expose
    public String numero;

    @SerializedName("sens")
    @Expose
    public String sens;

    public String getSens() {
        return sens;
    }

    public void setSens(String sens) {
        this.sens = sens;
    }

    public String getNumero() {
        return numero;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }

    public String getMontantOperationOp_formatted() {
        return montantOperationOp_formatted;
    }

    public void setMontantOperationOp_formatted(String montantOperationOp_formatted) {
        this.montantOperationOp_formatted = montantOperationOp_formatted;
    }

    public String getMontantOperationLoc_formatted() {
        return montantOperationLoc_formatted;
    }

    public void setMontantOperationLoc_formatted(String montantOperationLoc_formatted) {
        this.montantOperationLoc_formatted = montantOperationLoc_formatted;
    }

    public String getLibelleOperation() {
        return libelleOperation;
    }

    public void setLibelleOperation(String libelleOperation) {
        this.libelleOperation = libelleOperation;
    }

    public String getIdMvt() {
        return idMvt;
    }

    public void setIdMvt(String idMvt) {
        this.idMvt = idMvt;
    }

    public String getDevise() {
        return devise;
    }

    public void setDevise(String devise) {
        this.devise = devise;
    }

    public String getDateOperation() {
        return dateOperation;
    }

    public void setDateOperation(String dateOperation) {
        this.dateOperation = dateOperation;
    }

    public String getCommercant() {
        return commercant;
    }

    public void setCommercant(String commercant) {
        this.commercant = commercant;
    }

    public String getCodeOperation() {
        return codeOperation;
    }

    public void setCodeOperation(String codeOperation) {
        this.codeOperation = codeOperation;
    }

    /**
     * Always false, so the Item contract sees every movement as an ordinary entry and never as a
     * section marker.
     */
    @Override
    public boolean isSection() {
        return false;
    }
}
