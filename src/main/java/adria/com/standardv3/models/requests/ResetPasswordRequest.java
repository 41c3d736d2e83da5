/*
 * Gson request body for a password reset, carrying pass1, pass2, several tokens, a Firebase
 * instance id and canal on top of BaseRQModel. getHash overrides the parent and builds its flat
 * key-value map from the object's JSON form.
 */
package adria.com.standardv3.models.requests;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

public class ResetPasswordRequest extends BaseRQModel {
    @Expose
    @SerializedName("firebaseInstanceID")
    public String firebaseInstanceID;

    /**
     * pass1 and pass2 are sent as given, and nothing here checks that they match.
     */
    @Expose
    @SerializedName("pass1")
    public String pass1;

    @Expose
    @SerializedName("pass2")
    public String pass2;

    @Expose
    @SerializedName("token")
    public String token;

    @Expose
    @SerializedName("token_sms_temp")
    public String token_sms_temp;

    @Expose
    @SerializedName("tokenFirstAttempt")
    public String tokenFirstAttempt;

    @Expose
    @SerializedName("canal")
    public String canal ;

    public String getCanal() {
        return canal;
    }

    public String getFirebaseInstanceID() {
        return firebaseInstanceID;
    }


    public String getPass1() {
        return pass1;
    }

    public String getPass2() {
        return pass2;
    }

    public String getToken() {
        return token;
    }

    public String getTokenFirstAttempt() {
        return tokenFirstAttempt;
    }

    public String getToken_sms_temp() {
        return token_sms_temp;
    }

    public void setCanal(String canal) {
        this.canal = canal;
    }

    public void setFirebaseInstanceID(String firebaseInstanceID) {
        this.firebaseInstanceID = firebaseInstanceID;
    }

    public void setPass1(String pass1) {
        this.pass1 = pass1;
    }

    public void setPass2(String pass2) {
        this.pass2 = pass2;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTokenFirstAttempt(String tokenFirstAttempt) {
        this.tokenFirstAttempt = tokenFirstAttempt;
    }

    public void setToken_sms_temp(String token_sms_temp) {
        this.token_sms_temp = token_sms_temp;
    }
    @Override
    public Map<String, String> getHash() {
        Gson gson = new Gson();
        String json = gson.toJson(this);
        Type type = new TypeToken<Map<String, String>>() {
        }.getType();
        // serializes this object and reads it back as a flat string map
        Map<String, String> map = gson.fromJson(gson.toJson(this), type);
        return map;
    }

}
