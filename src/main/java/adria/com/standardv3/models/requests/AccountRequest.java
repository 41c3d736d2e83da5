/*
 * Standalone request holding an account number and a sign-up email. It extends no base model, so
 * its map holds at most these two keys.
 */
package adria.com.standardv3.models.requests;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

public class AccountRequest {


    @SerializedName("j_numCompte")
    @Expose
    public String j_numCompte;

    @SerializedName("emailsignup")
    @Expose
    public String emailsignup;

    public AccountRequest() {
    }

    public String getEmailsignup() {
        return emailsignup;
    }

    /**
     * A plain Gson writes the object to JSON and reads it back as a string map. Null fields are
     * omitted, so a request built with the empty constructor yields an empty map.
     */
    public Map<String, String> getHash(){
        Gson gson = new Gson();
        gson.toJson(this);
        Type type = new TypeToken<Map<String, String>>(){}.getType();
        return gson.fromJson(gson.toJson(this), type);
    }

    public String getJ_numCompte() {
        return j_numCompte;
    }

    public void setEmailsignup(String emailsignup) {
        this.emailsignup = emailsignup;
    }

    public void setJ_numCompte(String j_numCompte) {
        this.j_numCompte = j_numCompte;
    }

    /**
     * Sets both fields at once. Either may be null and is then absent from getHash.
     */
    public AccountRequest(String j_numCompte, String emailsignup) {
        this.j_numCompte = j_numCompte;
        this.emailsignup = emailsignup;
    }
}
