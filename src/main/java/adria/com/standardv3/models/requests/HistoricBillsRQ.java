/*
 * Asks for a page of bill history on top of BaseRQModelWithoutCSRF. It exposes page, max, offset,
 * billType and typeFactureRecherche to Gson, and adds a controller field marked @Exclude.
 */
package adria.com.standardv3.models.requests;

import adria.com.standardv3.common.net.Exclude;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HistoricBillsRQ extends BaseRQModelWithoutCSRF {

    /**
     * An untouched request holds page 1, max 1000, offset 0 and typeFactureRecherche "F", and
     * billType stays null; only the setters change these values.
     */
    @Expose
    @SerializedName("page")
    public int page = 1;

    @Expose
    @SerializedName("max")
    public int max = 1000;

    /**
     * Has no initializer and no accessor, so it stays at the int default of 0 unless a caller
     * writes the public field directly.
     */
    @Expose
    @SerializedName("offset")
    public int offset;

    @Expose
    @SerializedName("billType")
    public String billType;

    @Expose
    @SerializedName("typeFactureRecherche")
    public String typeFactureRecherche = "F";

    @Exclude
    public String controller;

    public String getBillType() {
        return billType;
    }

    public String getController() {
        return controller;
    }

    public int getMax() {
        return max;
    }

    public int getPage() {
        return page;
    }

    public String getTypeFactureRecherche() {
        return typeFactureRecherche;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public void setController(String controller) {
        this.controller = controller;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setTypeFactureRecherche(String typeFactureRecherche) {
        this.typeFactureRecherche = typeFactureRecherche;
    }
}
