package adria.com.standardv3.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Query of the recap of a pending task: the demand id and the task id.
 */
public class TaskRecapRQ extends BaseRQModelWithoutCSRF {

    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("taskId")
    @Expose
    public String taskId;

    public void setId(String id) {
        this.id = id;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
