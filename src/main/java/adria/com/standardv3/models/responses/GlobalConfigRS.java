/*
 * Holds configuration values read from JSON: a timeout and three strings, two of them regular
 * expressions, all stored exactly as received.
 */
package adria.com.standardv3.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GlobalConfigRS {

    /**
     * A missing key leaves timeout at 0; this class does not fix its unit.
     */
    @Expose
    @SerializedName("timeout")
    public long timeout;

    /**
     * Kept as pattern text and not compiled here, so an invalid pattern only fails where some
     * caller compiles it.
     */
    @Expose
    @SerializedName("telephoneRegex")
    public String telephoneRegex;

    @Expose
    @SerializedName("amountRegex")
    public String amountRegex;

    @Expose
    @SerializedName("qrEncryptionFormat")
    public String qrEncryptionFormat;

    public long getTimeout() {
        return timeout;
    }

    public String getTelephoneRegex() {
        return telephoneRegex;
    }

    public String getAmountRegex() {
        return amountRegex;
    }

    public String getQrEncryptionFormat() {
        return qrEncryptionFormat;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public void setTelephoneRegex(String telephoneRegex) {
        this.telephoneRegex = telephoneRegex;
    }

    public void setAmountRegex(String amountRegex) {
        this.amountRegex = amountRegex;
    }

    public void setQrEncryptionFormat(String qrEncryptionFormat) {
        this.qrEncryptionFormat = qrEncryptionFormat;
    }
}
