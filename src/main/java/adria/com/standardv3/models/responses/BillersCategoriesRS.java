package adria.com.standardv3.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wraps the "categories" array of biller categories; null when the key is absent.
 */
public class BillersCategoriesRS extends BaseRSModel {

    @SerializedName("categories")
    @Expose
    public List<BillerCategory> categories;

    public List<BillerCategory> getCategories() {
        return categories;
    }
}
