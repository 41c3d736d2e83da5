/*
 * Fetches the task list and task recaps over the network and passes each result to a TasksView.
 * Each public method enqueues one asynchronous Retrofit call through the ApiManager singleton. Its
 * callback then calls one view method for each outcome: data, empty list, HTTP error or network
 * failure. getTasks, getMoreTasks and getRefreshedTasks all send the same getTaskList request.
 * They differ only in which view methods receive the list and the errors, so the view can treat an
 * initial load, a page append and a pull-to-refresh differently. The only shared state is the
 * inherited view reference, which every callback checks for null before using.
 */
package adria.com.standardv3.tasks.list;

import adria.com.standardv3.common.adriabase.AdriaBasePresenter;
import adria.com.standardv3.common.exceptions.TechnicalErrorException;
import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.models.requests.TaskRecapRQ;
import adria.com.standardv3.models.requests.TasksRQ;
import adria.com.standardv3.models.responses.Task;
import adria.com.standardv3.models.responses.TaskRecapRS;
import adria.com.standardv3.models.responses.TasksRS;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Keeps no state of its own. Callbacks read the inherited view when the response arrives, not when
 * the call was enqueued, so each one tests it for null at that moment.
 */
public class TasksPresenter extends AdriaBasePresenter<TasksView> {


    public TasksPresenter() {
    }


    /**
     * Appends a further page: a non-empty list goes to showMoreTasks with the server total. An
     * empty or absent list, an HTTP error status and a network failure all end in
     * showLoadMoreError, so the view has one error path for paging.
     */
    public void getMoreTasks(TasksRQ tasksRQ) {
        ApiManager.getInstance().getTaskList(tasksRQ)
                .enqueue(new Callback<TasksRS>() {
                    @Override
                    public void onResponse(Call<TasksRS> call, Response<TasksRS> response) {
                        if (response.isSuccessful() && view != null) {
                            TasksRS tasksRS = response.body();
                            List<Task> tasks = tasksRS.getTasks();
                            // Example: a reply holding 10 tasks with a total of 42 calls
                            // showMoreTasks(list, 42). A reply with an empty list is treated as a
                            // failed load, not as the end of the data.
                            if (tasks != null && tasks.size() > 0) {
                                view.showMoreTasks(tasks, tasksRS.getTotal());
                            } else {
                                view.showLoadMoreError();
                            }
                        } else {
                            if (view != null)
                                view.showLoadMoreError();
                        }
                    }

                    @Override
                    public void onFailure(Call<TasksRS> call, Throwable t) {
                        if (view != null)
                            view.showLoadMoreError();
                    }
                });
    }

    /**
     * The task is final because the anonymous callback captures it. It is handed back with the
     * recap so the view knows which task the recap belongs to.
     */
    public void getRecapTask(final Task task, TaskRecapRQ taskRecapRQ) {
        ApiManager.getInstance().getTaskRecap(task, taskRecapRQ)
                .enqueue(new Callback<TaskRecapRS>() {
                    @Override
                    public void onResponse(Call<TaskRecapRS> call, Response<TaskRecapRS> response) {
                        if (response.isSuccessful() && view != null) {
                            view.showRecapTask(response.body(), task);
                        } else {
                            // This branch also runs when the view is null, so the view is checked
                            // before use.
                            if (view != null)
                                view.showError("Une erreur est survenu");
                        }
                    }

                    @Override
                    public void onFailure(Call<TaskRecapRS> call, Throwable t) {
                        // The failure reason is only logged at debug level. The view receives the
                        // same fixed message as for an HTTP error.
                        Timber.d("onFailure " + t.getMessage());
                        if (view != null)
                            view.showError("Une erreur est survenu");
                    }
                });
    }

    /**
     * Unlike the other requests, this one shows a loader first and parses the raw body as JSON by
     * hand; its callbacks do nothing once the view has been unbound.
     */
    public void getRecapTaskBP(String reference) {
        view.showLoading();
        ApiManager.getInstance().getTaskRecapBP(reference)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (view == null)
                            return;
                        if (response.isSuccessful()) {
                            try {
                                // string() reads the whole body into memory, and OkHttp allows it
                                // only once per response, so the text is kept in a local before
                                // parsing.
                                final String json = response.body().string();
                                final JSONObject jsonObject = new JSONObject(json);
                                view.showRecapTaskBP(jsonObject);
                            } catch (IOException | JSONException e) {
                                // A read failure and malformed JSON are both reported as a
                                // TechnicalErrorException with code 0, so the view cannot tell
                                // them apart.
                                view.showErrorMessage(new TechnicalErrorException(), 0);
                            }


                        } else {
                            // Reached for a non-2xx status. The view was already checked for null
                            // at the top of this callback.
                            view.showError("Une erreur est survenu");
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        if (view != null)
                            view.showError("Une erreur est survenu");
                    }
                });

    }


    /**
     * Same request and same branching as getMoreTasks, but results go to showRefreshedTasks and
     * every failure goes to showRefreshTasksError. No loader is shown first.
     */
    public void getRefreshedTasks(TasksRQ tasksRQ) {
        ApiManager.getInstance().getTaskList(tasksRQ)
                .enqueue(new Callback<TasksRS>() {
                    @Override
                    public void onResponse(Call<TasksRS> call, Response<TasksRS> response) {
                        if (response.isSuccessful() && view != null) {
                            TasksRS tasksRS = response.body();
                            List<Task> tasks = tasksRS.getTasks();
                            if (tasks != null && tasks.size() > 0) {
                                view.showRefreshedTasks(tasks, tasksRS.getTotal());
                            } else {
                                view.showRefreshTasksError();
                            }
                        } else {
                            if (view != null)
                                view.showRefreshTasksError();
                        }
                    }

                    @Override
                    public void onFailure(Call<TasksRS> call, Throwable t) {
                        if (view != null)
                            view.showRefreshTasksError();
                    }
                });
    }


    /**
     * Initial load: the loader is shown before the call is enqueued, and each outcome below calls
     * a view method that replaces it.
     */
    public void getTasks(TasksRQ tasksRQ) {
        view.showLoading();
        ApiManager.getInstance().getTaskList(tasksRQ).enqueue(new Callback<TasksRS>() {
            @Override
            public void onResponse(Call<TasksRS> call, Response<TasksRS> response) {
                if (response.isSuccessful() && view != null) {
                    TasksRS tasksRS = response.body();
                    List<Task> tasks = tasksRS.getTasks();
                    // Example: 5 tasks with a total of 5 calls showTasks(list, 5). An empty list
                    // calls showEmpty. A reply with no list at all falls through to
                    // showError(false).
                    if (tasks != null && tasks.size() > 0) {
                        view.showTasks(tasks, tasksRS.getTotal());
                    } else if (tasks != null && tasks.size() == 0) {
                        view.showEmpty();
                    } else {
                        view.showError(false);
                    }
                } else {
                    // HTTP errors here and network failures in onFailure both pass true, unlike
                    // the missing-list case above.
                    if (view != null)
                        view.showError(true);
                }
            }

            @Override
            public void onFailure(Call<TasksRS> call, Throwable t) {
                if (view != null) {
                    view.showError(true);
                }
            }
        });
    }


}
