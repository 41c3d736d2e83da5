package adria.com.standardv3.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One reason of the wallet opposition list ("motifs"): its code and its label.
 */
public class OppositionWalletListItem {

    @Expose
    @SerializedName("code")
    public String code;
    @Expose
    @SerializedName("libelle")
    public String libelle;

    public String getCode() {
        return code;
    }

    public String getLibelle() {
        return libelle;
    }
}
