/*
 * Wraps the list of MotifOpposition entries that Gson reads from the JSON key motifOppositionList.
 */
package adria.com.standardv3.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MotifOppositionListRS {

    /**
     * The field name differs from the JSON key. It starts null and stays null when the key is
     * missing, so callers must check it before iterating.
     */
    @Expose
    @SerializedName("motifOppositionList")
    public List<MotifOpposition> motifOpposition = null;

    /**
     * @return The motifOpposition
     */
    public List<MotifOpposition> getMotifOpposition() {
        return motifOpposition;
    }

    /**
     * @param motifOpposition The motifOpposition
     */
    public void setMotifOpposition(List<MotifOpposition> motifOpposition) {
        this.motifOpposition = motifOpposition;
    }
}
