/*
 * Carries one phone value together with the cipher, iv and key index that accompany it; both the
 * encrypted and the decrypted phone responses reuse this shape.
 */
package adria.com.standardv3.models.responses.transfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EncryptedPhoneInfo {

    @SerializedName("cipher")
    @Expose
    public String cipher;
    @SerializedName("data")
    @Expose
    public String data;
    @SerializedName("iv")
    @Expose
    public String iv;
    @SerializedName("keyIndex")
    @Expose
    public String keyIndex;

    public String getCipher() {
        return cipher;
    }

    public String getData() {
        return data;
    }

    public String getIv() {
        return iv;
    }

    /**
     * A null or empty keyIndex is reported as "0", so callers always receive a non-empty index;
     * any other value is returned unchanged.
     */
    public String getKeyIndex() {
        return (keyIndex== null || keyIndex.isEmpty() ) ? "0":keyIndex;
    }

    public void setCipher(String cipher) {
        this.cipher = cipher;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setIv(String iv) {
        this.iv = iv;
    }

    public void setKeyIndex(String keyIndex) {
        this.keyIndex = keyIndex;
    }

}
