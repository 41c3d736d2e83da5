/*
 * Pairs the unpaid-cheque rows in data with the server's total. Nothing here ties total to
 * data.size(), and either one stays null when its key is absent.
 */
package adria.com.standardv3.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UnpaidCheckResponse {

    @SerializedName("total")
    @Expose
    public Integer total;
    @SerializedName("data")
    @Expose
    public List<UnpaidCheck> data = null;

    public List<UnpaidCheck> getData() {
        return data;
    }

    public Integer getTotal() {
        return total;
    }

    public void setData(List<UnpaidCheck> data) {
        this.data = data;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
}
