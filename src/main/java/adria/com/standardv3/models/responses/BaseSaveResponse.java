/*
 * Reply to a save operation: on top of BaseRSModel it carries a request reference, an id taken
 * from the JSON "id" key, a taskId, version and url. convertTo copies these shared values into a
 * fresh instance of a chosen subclass, so one parsed reply can be handed on as a more specific
 * type.
 */
package adria.com.standardv3.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseSaveResponse extends BaseRSModel {

    @SerializedName("referenceDemande")
    @Expose
    public String referenceDemande;

    /**
     * The JSON key "id" maps to idTransfer; only the annotation ties them together.
     */
    @SerializedName("id")
    @Expose
    public String idTransfer;

    @SerializedName("taskId")
    @Expose
    public String taskId;

    @SerializedName("version")
    @Expose
    public String version;

    @SerializedName("url")
    @Expose
    public String url;


    public String getIdTransfer() {
        return idTransfer;
    }

    public String getReferenceDemande() {
        return referenceDemande;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }

    public void setIdTransfer(String idTransfer) {
        this.idTransfer = idTransfer;
    }

    public void setReferenceDemande(String referenceDemande) {
        this.referenceDemande = referenceDemande;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(String version) {
        this.version = version;
    }


    /**
     * Creates clazz through its public no-argument constructor, then copies idTransfer,
     * referenceDemande, taskId, version, url, success and codeErreur; message and any subclass
     * fields keep the new instance's defaults. If construction throws InstantiationException or
     * IllegalAccessException, the stack trace is printed and null is returned, so callers must
     * null-check.
     */
    public <T extends BaseSaveResponse> T convertTo(Class<T> clazz) {
        T object = null;
        try {
            object = clazz.newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        if(object != null){
            object.setIdTransfer(this.idTransfer);
            object.setReferenceDemande(this.referenceDemande);
            object.setTaskId(this.taskId);
            object.setVersion(this.version);
            object.setUrl(this.url);
            object.setSuccess(this.isSuccess());
            object.setCodeErreur(this.getCodeErreur());
        }
        return object;


    }
}
