/*
 * Asks for a page of account movements on top of BaseRQModelWithoutCSRF, defaulting to page 1,
 * offset 0 and max 10.
 */
package adria.com.standardv3.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MvtPdfRequest extends BaseRQModelWithoutCSRF {

    @Expose
    @SerializedName("page")
    public int page = 1;

    @Expose
    @SerializedName("offset")
    public int offset = 0;

    @Expose
    @SerializedName("max")
    public int max = 10;

    /**
     * The Java field is nCompte, but the JSON key is all lower case, ncompte, and the accessors
     * are getnCompte and setnCompte.
     */
    @Expose
    @SerializedName("ncompte")
    public String nCompte;

    /**
     * Defaults to "MM" and has no accessor, so only a direct write to the public field changes it.
     */
    @Expose
    @SerializedName("type")
    public String type = "MM";

    public int getMax() {
        return max;
    }

    public int getOffset() {
        return offset;
    }

    public int getPage() {
        return page;
    }

    public String getnCompte() {
        return nCompte;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setnCompte(String nCompte) {
        this.nCompte = nCompte;
    }
}
