/*
 * Sends the same two exposed codes as FormBillRQ, codeCreancier and codeCreance, on top of
 * BaseRQModelWithoutCSRF, but without FormBillRQ's controller field. The getters and setters only
 * read and write the public fields.
 */
package adria.com.standardv3.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FormRechargeRQ extends BaseRQModelWithoutCSRF {
    @Expose
    @SerializedName("codeCreancier")
    public String codeCreancier;

    @Expose
    @SerializedName("codeCreance")
    public String codeCreance;

    public String getCodeCreance() {
        return codeCreance;
    }

    public String getCodeCreancier() {
        return codeCreancier;
    }

    public void setCodeCreance(String codeCreance) {
        this.codeCreance = codeCreance;
    }

    public void setCodeCreancier(String codeCreancier) {
        this.codeCreancier = codeCreancier;
    }
}
