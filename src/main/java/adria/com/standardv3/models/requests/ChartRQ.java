package adria.com.standardv3.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Query of the 30-day balance chart of one account, identified by its internal reference.
 */
public class ChartRQ extends BaseRQModelWithoutCSRF {

    @SerializedName("reference")
    @Expose
    public String reference;

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }
}
