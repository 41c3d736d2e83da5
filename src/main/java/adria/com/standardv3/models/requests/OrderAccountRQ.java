/*
 * Sends paging values on top of BaseRQModelWithoutCSRF. Each value is held as a String rather than
 * an int, so it is written as a JSON string.
 */
package adria.com.standardv3.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderAccountRQ extends BaseRQModelWithoutCSRF {

    /**
     * A fixed default string that goes out unchanged unless set_dc replaces it. Nothing in this
     * class computes or refreshes it.
     */
    @Expose
    @SerializedName("_dc")
    public String _dc = "1505400938767";

    /**
     * Page "1", start "0" and limit "25" are text, and the setters accept any string, numeric or
     * not.
     */
    @Expose
    @SerializedName("page")
    public String page = "1";

    @Expose
    @SerializedName("start")
    public String start = "0";

    @Expose
    @SerializedName("limit")
    public String limit = "25";

    public String getLimit() {
        return limit;
    }

    public String getPage() {
        return page;
    }

    public String getStart() {
        return start;
    }

    public String get_dc() {
        return _dc;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void set_dc(String _dc) {
        this._dc = _dc;
    }

}
