/*
 * Request carrying two account numbers, a value and a channel, with the CSRF token from
 * BaseRQModel. The channel defaults to "mail".
 */
package adria.com.standardv3.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EditRibRQ extends BaseRQModel {

    @SerializedName("channel")
    @Expose
    public String channel= "mail";

    public String getChannel() {
        return channel;
    }

    public String getNumeroCompte() {
        return numeroCompte;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setNumeroCompte(String numeroCompte) {
        this.numeroCompte = numeroCompte;
    }

    /**
     * The Java field numeroCompte is sent as "cpt", while the key "numeroCompte" comes from
     * nAccount below. The two are set separately and share no value.
     */
    @SerializedName("cpt")
    @Expose
    public String numeroCompte;

    @SerializedName("val")
    @Expose
    public String val;

    @SerializedName("numeroCompte")
    @Expose
    public String nAccount;

    public String getVal() {
        return val;
    }

    public String getnAccount() {
        return nAccount;
    }

    public void setVal(String val) {
        this.val = val;
    }

    public void setnAccount(String nAccount) {
        this.nAccount = nAccount;
    }
}
