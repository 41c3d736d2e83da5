/*
 * Same fixed client fields as BaseRQModel, but with no _csrf token. radical is still copied from
 * UserSession when the instance is built. getHash serializes only fields marked @Expose, so a
 * subclass field with only @SerializedName or only @Exclude never reaches the map.
 */
package adria.com.standardv3.models.requests;

import adria.com.standardv3.models.UserSession;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

public class BaseRQModelWithoutCSRF {

    @SerializedName("_alifAgent")
    @Expose
    public String agent = "Mobile";
    @SerializedName("format")
    @Expose
    public String format = "json";
    @SerializedName("lang")
    @Expose
    public String lang = "fr";
    @SerializedName("ajax")
    @Expose
    public String ajax = "true";
    @SerializedName("codeBanque")
    @Expose
    public String codeBanque = "00022";
    @SerializedName("codePays")
    @Expose
    public String codePays = "MA";
    @SerializedName("version_application")
    @Expose
    public String versionApp = "1.0";
    @SerializedName("version_os")
    @Expose
    public String versionOS = "5.0";
    /**
     * Read from UserSession once, at construction. A request built before the session's radical is
     * known keeps that earlier value unless setRadical is called.
     */
    @SerializedName("radical")
    @Expose
    public String radical = UserSession.getInstance().getRadical();
    @SerializedName("codeLangue")
    @Expose
    public String codeLangue = "fr";
    @SerializedName("canal_")
    @Expose
    public String canal_ = "Mobile";


    public String getCanal_() {
        return canal_;
    }

    public String getCodeLangue() {
        return codeLangue;
    }

    public Map<String, String> getHash(){
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        gson.toJson(this);
        Type type = new TypeToken<Map<String, String>>(){}.getType();
        return gson.fromJson(gson.toJson(this), type);
    }

    public String getRadical() {
        return radical;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }

    public void setAjax(String ajax) {
        this.ajax = ajax;
    }

    public void setCanal_(String canal_) {
        this.canal_ = canal_;
    }

    public void setCodeBanque(String codeBanque) {
        this.codeBanque = codeBanque;
    }

    public void setCodeLangue(String codeLangue) {
        this.codeLangue = codeLangue;
    }

    public void setCodePays(String codePays) {
        this.codePays = codePays;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setRadical(String radical) {
        this.radical = radical;
    }

    public void setVersionApp(String versionApp) {
        this.versionApp = versionApp;
    }

    public void setVersionOS(String versionOS) {
        this.versionOS = versionOS;
    }
}
