/*
 * Request carrying the user's password with the id, task id and version of an operation, plus an
 * optional paiementTotal flag. It sends all BaseRQModel fields, the CSRF token included.
 */
package adria.com.standardv3.models.requests;

import adria.com.standardv3.common.net.Exclude;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseSignRQ extends BaseRQModel {

    @SerializedName("jpassword")
    @Expose
    public String jpassword;
    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("taskId")
    @Expose
    public String taskId;
    @SerializedName("version")
    @Expose
    public String version;

    /**
     * A Boolean rather than a boolean, so it can stay null and be left out of getHash. When set,
     * it is sent as "true" or "false".
     */
    @SerializedName("paiementTotal")
    @Expose
    public Boolean paiementTotal;
    @Exclude
    public String controller;

    public String getController() {
        return controller;
    }

    public String getId() {
        return id;
    }

    public String getJpassword() {
        return jpassword;
    }

    public Boolean getPaiementTotal() {
        return paiementTotal;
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

    public void setId(String id) {
        this.id = id;
    }

    public void setJpassword(String jpassword) {
        this.jpassword = jpassword;
    }

    public void setPaiementTotal(Boolean paiementTotal) {
        this.paiementTotal = paiementTotal;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Leaves all request-specific fields null, so getHash holds only the base fields until setters
     * are called.
     */
    public BaseSignRQ() {
    }


    /**
     * Describes the request without revealing the password value.
     */
    @Override
    public String toString() {
        // A null password prints as "null" and any other value as "***", so neither the value nor
        // its length shows. controller and paiementTotal are not included.
        return "jpassword " + (this.jpassword == null ? "null" : "***") + " id " + this.id + " taskId " + this.taskId + " version " + this.version + " radical " + this.getRadical();
    }

    /**
     * Superclass field initializers run before this body, so the UserSession values are read
     * before these five fields are set. controller stays null.
     */
    public BaseSignRQ(String jpassword, String id, String taskId, String version, Boolean paiementTotal) {
        this.jpassword = jpassword;
        this.id = id;
        this.taskId = taskId;
        this.version = version;
        this.paiementTotal = paiementTotal;
    }

}
