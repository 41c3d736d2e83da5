package adria.com.standardv3.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Paged query of the unpaid cheques or bills of exchange (LCN).
 */
public class UnpaidChecksRQ extends BaseRQModelWithoutCSRF {

    @Expose
    @SerializedName("page")
    public int page = 1;

    @Expose
    @SerializedName("max")
    public int max = 10;

    public void setPage(int page) {
        this.page = page;
    }

    public void setMax(int max) {
        this.max = max;
    }
}
