/*
 * Adds a "rib" string and a "mail_releve" boolean to whatever BaseRSModel maps.
 */
package adria.com.standardv3.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EditRibResponse extends BaseRSModel {


    @Expose
    @SerializedName("rib")
    public String rib;

    @Expose
    @SerializedName("mail_releve")
    public boolean mailReleve;

    public String getRib() {
        return rib;
    }

    public void setRib(String rib) {
        this.rib = rib;
    }

    /**
     * Reads mailReleve; if the "mail_releve" key is absent, the primitive keeps its default of
     * false.
     */
    public boolean isMailSent() {
        return mailReleve;
    }

    public void setMailReleve(boolean mailReleve) {
        this.mailReleve = mailReleve;
    }
}
