/*
 * Reply to an account-save request, deserialized by Gson, carrying an OTP string, message, success
 * flag, request identifier, pack and a nested ThirdPartyCustomer. It implements Serializable so
 * Java serialization can carry it whole; that also requires ThirdPartyCustomer to be serializable,
 * otherwise writing fails with NotSerializableException.
 */
package adria.com.standardv3.models.responses;

import adria.com.standardv3.models.requests.ThirdPartyCustomer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AccountSaveResponse implements Serializable {

    @SerializedName("otpSms")
    @Expose
    public String otpSms;
    @SerializedName("message")
    @Expose
    public String message;
    /**
     * Primitive, so false when the JSON omits "success".
     */
    @SerializedName("success")
    @Expose
    public boolean success;
    /**
     * Kept as the text the JSON supplies; nothing here parses or checks it.
     */
    @SerializedName("requestIdentifier")
    @Expose
    public String requestIdentifier;
    /**
     * Gson builds this nested object from the "thirdPartyCustomer" JSON object and leaves it null
     * when the key is absent.
     */
    @SerializedName("thirdPartyCustomer")
    @Expose
    public ThirdPartyCustomer thirdPartyCustomer;

    @SerializedName("pack")
    @Expose
    public String pack;

    public String getMessage() {
        return message;
    }

    public String getOtpSms() {
        return otpSms;
    }

    public String getPack() {
        return pack;
    }

    public String getRequestIdentifier() {
        return requestIdentifier;
    }

    public ThirdPartyCustomer getThirdPartyCustomer() {
        return thirdPartyCustomer;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOtpSms(String otpSms) {
        this.otpSms = otpSms;
    }

    public void setPack(String pack) {
        this.pack = pack;
    }

    public void setRequestIdentifier(String requestIdentifier) {
        this.requestIdentifier = requestIdentifier;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setThirdPartyCustomer(ThirdPartyCustomer thirdPartyCustomer) {
        this.thirdPartyCustomer = thirdPartyCustomer;
    }
}
