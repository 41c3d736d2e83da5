/*
 * Stores a "csrfToken" value, an error code, an error message and a version string on top of what
 * BaseRSModel maps. It only holds these values and makes no decision from them.
 */
package adria.com.standardv3.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForceUpgradeResponse extends BaseRSModel{

    /**
     * The JSON key is "csrfToken", even though the field and its accessors are named token;
     * changing the annotation changes which key Gson reads.
     */
    @Expose
    @SerializedName("csrfToken")
    public String token;

    @Expose
    @SerializedName("errorCode")
    public String errorCode;

    @Expose
    @SerializedName("errorMsg")
    public String errorMsg;

    /**
     * Kept as the raw version text; nothing in this class parses or compares it.
     */
    @Expose
    @SerializedName("lastVersionAndroidForceUpgrade")
    public String lastVersionAndroidForceUpgrade;

    public String getToken() {
        return token;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getLastVersionAndroidForceUpgrade() {
        return lastVersionAndroidForceUpgrade;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setLastVersionAndroidForceUpgrade(String lastVersionAndroidForceUpgrade) {
        this.lastVersionAndroidForceUpgrade = lastVersionAndroidForceUpgrade;
    }
}
