/*
 * Wraps one ThirdPartyCustomer under the JSON key thirdPartyCustomer. The class implements
 * Serializable and extends no base model. Java serialization of an instance therefore also
 * requires the held ThirdPartyCustomer to be Serializable, or it fails.
 */
package adria.com.standardv3.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotifyBeanRequest implements Serializable {

    @Expose
    @SerializedName("thirdPartyCustomer")
    public ThirdPartyCustomer thirdPartyCustomer;

    public ThirdPartyCustomer getThirdPartyCustomer() {
        return thirdPartyCustomer;
    }

    public void setThirdPartyCustomer(ThirdPartyCustomer thirdPartyCustomer) {
        this.thirdPartyCustomer = thirdPartyCustomer;
    }
}
