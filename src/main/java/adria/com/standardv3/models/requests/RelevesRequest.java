/*
 * Carries the filter and paging parameters of a statement query as Gson fields on top of
 * BaseRQModelWithoutCSRF. Callers set the date bounds and account identifiers. The paging fields
 * start with defaults that apply unless a setter overrides them.
 */
package adria.com.standardv3.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RelevesRequest extends BaseRQModelWithoutCSRF {
    
    /**
     * Dates are plain strings, and nothing here checks their format or whether this one comes
     * after dateOperationMin.
     */
    @Expose
    @SerializedName("bean_dateOperationMax")
    public String dateOperationMax;
    
    @Expose
    @SerializedName("bean_dateOperationMin")
    public String dateOperationMin;
    
    /**
     * Defaults to 100000, with offset 0 and page 1, so an untouched request asks for the first
     * page of up to 100000 items. Because these three are primitives they are always written,
     * never omitted the way null strings are.
     */
    @Expose
    @SerializedName("max")
    public int max=100000;
    
    @Expose
    @SerializedName("numeroCompte")
    public String numeroCompte;
    
    @Expose
    @SerializedName("offset")
    public int offset=0;
    
    @Expose
    @SerializedName("page")
    public int page=1;
    
    /**
     * A second account identifier, sent under ncompteId and kept separate from numeroCompte; each
     * of the two is set and sent on its own.
     */
    @Expose
    @SerializedName("ncompteId")
    public String nCompte;

    public String getDateOperationMax() {
        return dateOperationMax;
    }

    public String getDateOperationMin() {
        return dateOperationMin;
    }

    public int getMax() {
        return max;
    }

    public String getNumeroCompte() {
        return numeroCompte;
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

    public void setDateOperationMax(String dateOperationMax) {
        this.dateOperationMax = dateOperationMax;
    }

    public void setDateOperationMin(String dateOperationMin) {
        this.dateOperationMin = dateOperationMin;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setNumeroCompte(String numeroCompte) {
        this.numeroCompte = numeroCompte;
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
