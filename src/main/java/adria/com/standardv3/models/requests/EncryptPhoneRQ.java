/*
 * Request sending a key index and the text to encrypt as "keyIndex" and "strToEncrypt", on the
 * base fields without the CSRF token. Both are omitted while null.
 */
package adria.com.standardv3.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EncryptPhoneRQ extends BaseRQModelWithoutCSRF {

    @SerializedName("keyIndex")
    @Expose
    public String keyIndex;
    @SerializedName("strToEncrypt")
    @Expose
    public String strToEncrypt;



    public String getKeyIndex() {
        return keyIndex;
    }

    public String getStrToEncrypt() {
        return strToEncrypt;
    }

    public void setKeyIndex(String keyIndex) {
        this.keyIndex = keyIndex;
    }

    public void setStrToEncrypt(String strToEncrypt) {
        this.strToEncrypt = strToEncrypt;
    }
}
