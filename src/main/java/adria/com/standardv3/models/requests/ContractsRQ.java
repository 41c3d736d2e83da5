/*
 * Paged contracts request without the CSRF token. page and max default to 0 and, as ints, are
 * always in the map.
 */
package adria.com.standardv3.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContractsRQ extends BaseRQModelWithoutCSRF {

    @SerializedName("page")
    @Expose
    public int page;

    @SerializedName("max")
    @Expose
    public int max;

    @SerializedName("offset")
    public String offset;


    public int getMax() {
        return max;
    }

    public String getOffset() {
        return offset;
    }

    public int getPage() {
        return page;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public void setPage(int page) {
        this.page = page;
    }

}
