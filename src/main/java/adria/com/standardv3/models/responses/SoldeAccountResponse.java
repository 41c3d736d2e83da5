/*
 * Wraps a SoldeAccountData object under the JSON key data, together with a success flag.
 */
package adria.com.standardv3.models.responses;

import adria.com.standardv3.models.SoldeAccountData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SoldeAccountResponse {

    @Expose
    @SerializedName("data")
    public SoldeAccountData data;
    /**
     * This is a primitive boolean, so a response without the success key reads as false. The data
     * field is parsed independently of it.
     */
    @Expose
    @SerializedName("success")
    public boolean success;

    public SoldeAccountData getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setData(SoldeAccountData data) {
        this.data = data;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
