package adria.com.standardv3.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Paged task query: page 1, 4 tasks a page, the page size the list's pull-to-refresh also asks for.
 */
public class TasksRQ extends BaseRQModel {

    @Expose
    @SerializedName("page")
    public int page = 1;

    @Expose
    @SerializedName("max")
    public int max = 4;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }
}
