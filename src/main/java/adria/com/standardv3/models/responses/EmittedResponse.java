/*
 * Gson target that holds a single count, read from the emittedOperationsCount key.
 */
package adria.com.standardv3.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Count of the ATM withdrawals emitted and not yet collected.
 */
public class EmittedResponse {

    /**
     * Because this is an int, a missing key leaves 0 rather than null, so it cannot be told apart
     * from no withdrawals.
     */
    @SerializedName("emittedOperationsCount")
    @Expose
    public int emittedOperationsCount;

    public int getEmittedOperationsCount() {
        return emittedOperationsCount;
    }

    public void setEmittedOperationsCount(int emittedOperationsCount) {
        this.emittedOperationsCount = emittedOperationsCount;
    }
}
