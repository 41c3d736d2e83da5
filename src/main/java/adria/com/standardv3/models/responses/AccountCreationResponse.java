/*
 * Gson target for the account-creation reply: each field is filled from the JSON key named in its
 * SerializedName, and callers read the outcome through success and the message getters.
 */
package adria.com.standardv3.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccountCreationResponse {

    /**
     * abonneID and activation have no accessors here and are read directly as public fields.
     */
    @SerializedName("abonneID")
    @Expose
    public String abonneID;
    @SerializedName("msgSuccess")
    @Expose
    public String msgSuccess;
    @SerializedName("msgError")
    @Expose
    public String msgError;
    /**
     * A primitive, so it stays false when the reply lacks the key; a missing success therefore
     * reads as failure.
     */
    @SerializedName("success")
    @Expose
    public boolean success;
    @SerializedName("activation")
    @Expose
    public String activation;
    @SerializedName("rattachementMsg")
    @Expose
    public String rattachementMsg;


    public String getMsgError() {
        return msgError;
    }

    public String getMsgSuccess() {
        return msgSuccess;
    }

    public String getRattachementMsg() {
        return rattachementMsg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setMsgError(String msgError) {
        this.msgError = msgError;
    }

    public void setMsgSuccess(String msgSuccess) {
        this.msgSuccess = msgSuccess;
    }

    public void setRattachementMsg(String rattachementMsg) {
        this.rattachementMsg = rattachementMsg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
