/*
 * Extends the statement request with one extra val field, so it also carries the inherited date,
 * paging and account fields.
 */
package adria.com.standardv3.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RelevePdfRequest extends RelevesRequest{
    @Expose
    @SerializedName("val")
    public String val;


    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
