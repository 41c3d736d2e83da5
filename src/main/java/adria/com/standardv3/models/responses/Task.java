/*
 * Describes one task. Gson fills its string fields and a nested TaskDTO from JSON. Two boolean
 * flags, isLoading and isFooter, have no annotations and are changed through setLoading and
 * setFooter.
 */
package adria.com.standardv3.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Task extends BaseRSModel {
    @Expose
    @SerializedName("controller")
    public String controller;
    @Expose
    @SerializedName("createTime")
    public String createTime;

    /**
     * Reads the isLoading flag declared further down; a new Task starts with it set to false.
     */
    public boolean isLoading() {
        return isLoading;
    }

    @Expose
    @SerializedName("demandeId")
    public String demandeId;
    /**
     * The nested object sits under the key dto and is null when the response omits it, so code
     * reading values through getDto must check it first.
     */
    @Expose
    @SerializedName("dto")
    public TaskDTO dto;

    public boolean isFooter() {
        return isFooter;
    }

    public void setFooter(boolean footer) {
        isFooter = footer;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public boolean isLoading;
    public boolean isFooter;

    /**
     * The JSON key description fills taskDescription.
     */
    @Expose
    @SerializedName("description")
    public String taskDescription;
    @Expose
    @SerializedName("taskId")
    public String taskId;
    @Expose
    @SerializedName("uri")
    public String uri;
    @Expose
    @SerializedName("version")
    public String version;

    public String getController() {
        return controller;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDemandeId() {
        return demandeId;
    }

    public TaskDTO getDto() {
        return dto;
    }

    public String getTaskDescription() {
        return taskDescription;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getUri() {
        return uri;
    }

    public String getVersion() {
        return version;
    }

    public void setController(String controller) {
        this.controller = controller;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDemandeId(String demandeId) {
        this.demandeId = demandeId;
    }

    public void setDto(TaskDTO dto) {
        this.dto = dto;
    }

    public void setTaskDescription(String taskDescription) {
        this.taskDescription = taskDescription;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
