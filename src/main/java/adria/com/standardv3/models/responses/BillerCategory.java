package adria.com.standardv3.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A biller category: its code, which billers name in "categorie", and its label.
 */
public class BillerCategory {

    @SerializedName("code")
    @Expose
    public String code;
    @SerializedName("label")
    @Expose
    public String label;

    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }
}
