/*
 * Common base of reply models: Gson fills the success flag, message and codeErreur, and subclasses
 * add their own fields.
 */
package adria.com.standardv3.models.responses;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

public class BaseRSModel {

    @SerializedName("success")
    @Expose
    public boolean success;
    @SerializedName("message")
    @Expose
    public String message;

    @SerializedName("codeErreur")
    @Expose
    public String codeErreur;

    public String getCodeErreur() {
        return codeErreur;
    }

    public void setCodeErreur(String codeErreur) {
        this.codeErreur = codeErreur;
    }

    /**
     * Flattens this object into a string map by serializing it to JSON and reading that JSON back
     * as Map<String, String>. toJson uses the runtime class, so subclass fields are included; Gson
     * omits null fields by default, so they yield no key. Example: success=true, message="OK",
     * codeErreur=null gives {success=true, message=OK}.
     */
    public Map<String, String> getHash() {
        Gson gson = new Gson();
        String json = gson.toJson(this);

        Type type = new TypeToken<Map<String, String>>() {}.getType();
        Map<String, String> myMap = gson.fromJson(gson.toJson(this), type);

        return myMap;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }


}
