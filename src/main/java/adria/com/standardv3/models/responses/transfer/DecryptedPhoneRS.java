/*
 * Response wrapper whose decryptedString entry is parsed into an EncryptedPhoneInfo, with the
 * decrypted value carried in its data field. toMock builds a successful instance with fixed data
 * and serializes it through the shared Gson from ApiManager. The result is JSON in the same shape
 * a response is read from.
 */
package adria.com.standardv3.models.responses.transfer;

import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.models.responses.BaseRSModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DecryptedPhoneRS extends BaseRSModel {

    @SerializedName("decryptedString")
    @Expose
    public EncryptedPhoneInfo decryptedPhone;

    public static String toMock() {
        DecryptedPhoneRS rs = new DecryptedPhoneRS();

        EncryptedPhoneInfo decryptedPhone = new EncryptedPhoneInfo();
        decryptedPhone.setData("0666666666");
        rs.setDecryptedPhone(decryptedPhone);
        rs.setSuccess(true);
        return ApiManager.getInstance().getGson().toJson(rs);
    }

    public EncryptedPhoneInfo getDecryptedPhone() {
        return decryptedPhone;
    }

    public void setDecryptedPhone(EncryptedPhoneInfo decryptedPhone) {
        this.decryptedPhone = decryptedPhone;
    }


}
