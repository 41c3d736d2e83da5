/*
 * Paged billers request without the CSRF token. It defaults to page 1, max 10 and offset 0, which
 * getHash sends as "1", "10" and "0".
 */
package adria.com.standardv3.models.requests;

import adria.com.standardv3.common.net.Exclude;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BillersRQ extends BaseRQModelWithoutCSRF {

    @SerializedName("page")
    @Expose
    public int page = 1;
    @SerializedName("max")
    @Expose
    public int max = 10;
    @SerializedName("offset")
    @Expose
    public int offset = 0;
    @Exclude
    public String controller;

    public String getController() {
        return controller;
    }

    public int getMax() {
        return max;
    }

    public int getOffset() {
        return offset;
    }

    public int getPage() {
        return page;
    }

    public void setController(String controller) {
        this.controller = controller;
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
}
