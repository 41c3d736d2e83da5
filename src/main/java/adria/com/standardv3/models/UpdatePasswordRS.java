/*
 * Gson model with a success flag, a codeErreur string and a msg string, read from the JSON keys
 * "success", "codeErreur" and "msg".
 */
package adria.com.standardv3.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdatePasswordRS {

    /**
     * success is a primitive, so a missing key reads as false. The flag alone cannot tell a
     * failure from an absent field, while codeErreur and msg are null when their keys are missing.
     */
    @SerializedName("success")
    @Expose
    public boolean success;
    @SerializedName("codeErreur")
    @Expose
    public String codeErreur;
    @SerializedName("msg")
    @Expose
    public String msg;

    public String getCodeErreur() {
        return codeErreur;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCodeErreur(String codeErreur) {
        this.codeErreur = codeErreur;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
