/*
 * Names a creditor and a claim by code on top of BaseRQModelWithoutCSRF, exposed to Gson as
 * codeCreancier and codeCreance.
 */
package adria.com.standardv3.models.requests;

import adria.com.standardv3.common.net.Exclude;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FormBillRQ extends BaseRQModelWithoutCSRF {

    @Expose
    @SerializedName("codeCreancier")
    public String codeCreancier;

    @Expose
    @SerializedName("codeCreance")
    public String codeCreance;

    @Exclude
    public String controller;

    public String getCodeCreance() {
        return codeCreance;
    }

    public String getCodeCreancier() {
        return codeCreancier;
    }

    public String getController() {
        return controller;
    }

    public void setCodeCreance(String codeCreance) {
        this.codeCreance = codeCreance;
    }

    public void setCodeCreancier(String codeCreancier) {
        this.codeCreancier = codeCreancier;
    }

    public void setController(String controller) {
        this.controller = controller;
    }
}
