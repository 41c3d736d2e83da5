package adria.com.standardv3.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The digits of the virtual keyboard, in the order they are laid out.
 */
public class KeyboardResponse {

    @SerializedName("keys")
    @Expose
    public String[] keys;

    public String[] getKeys() {
        return keys;
    }

    public void setKeys(String[] keys) {
        this.keys = keys;
    }
}
