package adria.com.standardv3.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Paged query of the favourite contacts, starting at page 1.
 */
public class FavoriteListRQ extends BaseRQModelWithoutCSRF {

    @Expose
    @SerializedName("page")
    public int page = 1;

    public void setPage(int page) {
        this.page = page;
    }
}
