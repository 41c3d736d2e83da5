/*
 * Asks for a page of history filtered by status on top of BaseRQModelWithoutCSRF. The defaults are
 * page 1, max 10 and offset 0, and statutRecherche stays null until it is set.
 */
package adria.com.standardv3.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HistoryRQ extends BaseRQModelWithoutCSRF {

    @Expose
    @SerializedName("page")
    public int page = 1;

    @Expose
    @SerializedName("max")
    public int max = 10;

    @Expose
    @SerializedName("offset")
    public int offset = 0;

    /**
     * Has no default, unlike HistoriqueGabRequest's field with the same JSON key, which starts as
     * "Traite".
     */
    @Expose
    @SerializedName("statutRecherche")
    public String statutRecherche;

    public int getMax() {
        return max;
    }

    public int getOffset() {
        return offset;
    }

    public int getPage() {
        return page;
    }

    public String getStatutRecherche() {
        return statutRecherche;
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

    public void setStatutRecherche(String statutRecherche) {
        this.statutRecherche = statutRecherche;
    }

}
