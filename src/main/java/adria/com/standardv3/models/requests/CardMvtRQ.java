/*
 * Request for a card's movements, naming the card and its account. It uses paging defaults page 1,
 * max 10, offset 0 and sends no CSRF token.
 */
package adria.com.standardv3.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CardMvtRQ extends BaseRQModelWithoutCSRF {


    /**
     * Java name numCarte, sent under the key "numeroCarte".
     */
    @SerializedName("numeroCarte")
    @Expose
    public String numCarte;

    /**
     * Java name idCompte, sent under the key "numeroCompte". Both card keys are left out while
     * null.
     */
    @SerializedName("numeroCompte")
    @Expose
    public String idCompte;

    @SerializedName("page")
    @Expose
    public int page = 1;
    @SerializedName("max")
    @Expose
    public int max = 10;
    @SerializedName("offset")
    @Expose
    public int offset = 0;

    public String getIdCompte() {
        return idCompte;
    }

    public int getMax() {
        return max;
    }

    public String getNumCarte() {
        return numCarte;
    }

    public int getOffset() {
        return offset;
    }

    public int getPage() {
        return page;
    }

    public void setIdCompte(String idCompte) {
        this.idCompte = idCompte;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setNumCarte(String numCarte) {
        this.numCarte = numCarte;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setPage(int page) {
        this.page = page;
    }


}
