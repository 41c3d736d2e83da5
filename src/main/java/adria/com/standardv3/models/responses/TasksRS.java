/*
 * Holds Task entries from the JSON key myTasks and a count from myTasksCount.
 */
package adria.com.standardv3.models.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TasksRS {

    @Expose
    @SerializedName("myTasks")
    public List<Task> tasks;
    /**
     * The count is read separately from the list, so it need not match tasks.size(). It is 0 when
     * the key is absent.
     */
    @Expose
    @SerializedName("myTasksCount")
    public int total;

    public List<Task> getTasks() {
        return tasks;
    }

    public int getTotal() {
        return total;
    }

    public void setTasks(List<Task> tasks) {
        this.tasks = tasks;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
