/*
 * Extends BaseSaveResponse with one boolean read from the JSON key test. It is false when the key
 * is absent.
 */
package adria.com.standardv3.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaveCardRechargeRS extends BaseSaveResponse {

    @Expose
    @SerializedName("test")
    public boolean test;

    public boolean isTest() {
        return test;
    }

    public void setTest(boolean test) {
        this.test = test;
    }
}
