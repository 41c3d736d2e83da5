/*
 * Screen contract that TasksPresenter drives: first load, paging, refresh, empty state, their
 * errors, and the recap of a single task.
 */
package adria.com.standardv3.tasks.list;

import adria.com.standardv3.common.adriabase.AdriaBaseView;
import adria.com.standardv3.models.responses.Task;
import adria.com.standardv3.models.responses.TaskRecapRS;

import java.util.List;

import org.json.JSONObject;

public interface TasksView extends AdriaBaseView {
    public void showTasks(List<Task> tasksList, int total);

    public void showMoreTasks(List<Task> tasksList, int total);

    public void showLoadMoreError();

    public void showEmpty();

    /**
     * TasksPresenter passes false when a successful reply lacks the task list, and true for HTTP
     * errors and network failures.
     */
    public void showError(boolean hasCache);

    public void showRefreshedTasks(List<Task> tasksList, int total);

    public void showRefreshTasksError();

    public void showRecapTask(TaskRecapRS taskRecapRS,Task task);

    public void showRecapTaskBP(JSONObject taskRecapRS);
}
