/*
 * Request that names a transfer by id, task id and version. It carries the BaseRQModel fields, the
 * CSRF token included.
 */
package adria.com.standardv3.models.requests;

import adria.com.standardv3.common.net.Exclude;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseCancelRQ extends BaseRQModel {

    /**
     * The Java field idTransfer goes out under the key "id", not "idTransfer".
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
    @Exclude
    public String controller;

    public String getController() {
        return controller;
    }

    public String getIdTransfer() {
        return idTransfer;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getVersion() {
        return version;
    }

    public void setController(String controller) {
        this.controller = controller;
    }

    public void setIdTransfer(String idTransfer) {
        this.idTransfer = idTransfer;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
