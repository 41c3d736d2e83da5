/*
 * Gson model with three strings read from the JSON keys "OW", "TP2P" and "RGAB" and stored in
 * lowercase fields. Each string is null when its key is missing.
 */
package adria.com.standardv3.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignatureMethodModel {

    @Expose
    @SerializedName("OW")
    public String ow;

    @Expose
    @SerializedName("TP2P")
    public String tp2p;

    @Expose
    @SerializedName("RGAB")
    public String rgab;


    public String getOw() {
        return ow;
    }

    public String getRgab() {
        return rgab;
    }

    public String getTp2p() {
        return tp2p;
    }

    public void setOw(String ow) {
        this.ow = ow;
    }

    public void setRgab(String rgab) {
        this.rgab = rgab;
    }

    public void setTp2p(String tp2p) {
        this.tp2p = tp2p;
    }
}
