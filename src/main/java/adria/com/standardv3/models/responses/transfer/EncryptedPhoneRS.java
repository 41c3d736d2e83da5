/*
 * Response wrapper that maps the service's encryptedString entry to an EncryptedPhoneInfo, beside
 * whatever status fields BaseRSModel supplies; the accessors only read and write that one field.
 */
package adria.com.standardv3.models.responses.transfer;

import adria.com.standardv3.models.responses.BaseRSModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EncryptedPhoneRS extends BaseRSModel{

    @SerializedName("encryptedString")
    @Expose
    public EncryptedPhoneInfo encryptedPhoneInfo;

    public EncryptedPhoneInfo getEncryptedPhoneInfo() {
        return encryptedPhoneInfo;
    }

    public void setEncryptedPhoneInfo(EncryptedPhoneInfo encryptedPhoneInfo) {
        this.encryptedPhoneInfo = encryptedPhoneInfo;
    }
}
