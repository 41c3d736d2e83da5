/*
 * Request for agencies of a city, paged by page and max, on top of the BaseRQModel fields.
 */
package adria.com.standardv3.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AgenceRQ extends BaseRQModel {

    @SerializedName("ville")
    public String ville;

    /**
     * max and page default to 0 and, being ints, are always present in the map.
     */
    @SerializedName("max")
    @Expose
    public int max;

    @SerializedName("page")
    @Expose
    public int page;


    public int getMax() {
        return max;
    }

    public int getPage() {
        return page;
    }

    public String getVille() {
        return ville;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setVille(String ville) {
        this.ville = ville;
    }

}
