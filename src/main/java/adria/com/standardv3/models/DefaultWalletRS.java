/*
 * Gson model with a defaultWallet string, a success flag and a message. Each field is mapped by
 * @SerializedName to the JSON key of the same name.
 */
package adria.com.standardv3.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DefaultWalletRS {


    @Expose
    @SerializedName("defaultWallet")
    public String defaultWallet;
    /**
     * success is a primitive, so a missing "success" key reads as false, and an absent flag looks
     * the same as a failure.
     */
    @SerializedName("success")
    @Expose
    public boolean success;
    @SerializedName("message")
    @Expose
    public String message;

    public String getDefaultWallet() {
        return defaultWallet;
    }

    public void setDefaultWallet(String defaultWallet) {
        this.defaultWallet = defaultWallet;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
