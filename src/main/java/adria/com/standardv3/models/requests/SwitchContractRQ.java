/*
 * Carries a single contract id, contratId, set by the caller, alongside whatever BaseRQModel
 * holds.
 */
package adria.com.standardv3.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SwitchContractRQ  extends BaseRQModel {

    @SerializedName("contratId")
    @Expose
    public String contratId;

    public String getContratId() {
        return contratId;
    }

    public void setContratId(String contratId) {
        this.contratId = contratId;
    }

}
