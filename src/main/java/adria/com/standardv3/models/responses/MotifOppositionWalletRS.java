/*
 * Holds the OppositionWalletListItem entries that Gson reads from the JSON array under the key
 * motifs. The list is null when that key is absent.
 */
package adria.com.standardv3.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MotifOppositionWalletRS {


    @Expose
    @SerializedName("motifs")
    public List<OppositionWalletListItem> motifs;

    public List<OppositionWalletListItem> getMotifs() {
        return motifs;
    }

    public void setMotifs(List<OppositionWalletListItem> motifs) {
        this.motifs = motifs;
    }
}
