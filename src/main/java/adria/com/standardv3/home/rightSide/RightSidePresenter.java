/*
 * Serves as a single shared presenter that loads account movements and recent tasks through
 * ApiManager and passes the results to the bound RightSideView. Retrofit calls run asynchronously.
 * Their callbacks check view for null, because the fragment may unbind before a response arrives.
 * The static useMockData flag decides whether tasks come from a local list or the API. The chart
 * is always built locally from fixed values.
 */
package adria.com.standardv3.home.rightSide;

import adria.com.standardv3.common.adriabase.AdriaBasePresenter;
import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.models.requests.AccountMvtRQ;
import adria.com.standardv3.models.requests.TasksRQ;
import adria.com.standardv3.models.responses.Account;
import adria.com.standardv3.models.responses.AccountMvt;
import adria.com.standardv3.models.responses.AccountMvtRS;
import adria.com.standardv3.models.responses.ChartResponse;
import adria.com.standardv3.models.responses.Task;
import adria.com.standardv3.models.responses.TasksRS;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter for the home right side: last tasks, account movements and balance chart.
 */

public class RightSidePresenter extends AdriaBasePresenter<RightSideView> {

    /**
     * Created on the first getInstance call and then reused by every caller.
     */
    public static RightSidePresenter instance;
    /**
     * When true, getLastTasks builds tasks locally instead of calling the API.
     */
    public static boolean useMockData;

    public static RightSidePresenter getInstance() {
        if (instance == null) {
            instance = new RightSidePresenter();
        }
        return instance;
    }

    public void fetchMvt(final Account account) {
        // Called without a null check, so fetchMvt needs a bound view at call time.
        view.showLoading();
        AccountMvtRQ accountMvtRQ = new AccountMvtRQ();
        accountMvtRQ.setIdAccount(account.getIdAccount());
        ApiManager.getInstance().getMvt(accountMvtRQ).enqueue(new Callback<AccountMvtRS>() {
            @Override
            public void onResponse(Call<AccountMvtRS> call, Response<AccountMvtRS> response) {
                // A successful non-empty list goes to showMvts. An empty or null list, an HTTP
                // error or a network failure all end in showEmptyMvts, so the view never gets an
                // error for movements.
                if (response.isSuccessful() && view != null) {
                    AccountMvtRS accountMvtRS = response.body();
                    List<AccountMvt> mvts = accountMvtRS.getMvts();
                    if (mvts != null && mvts.size() > 0)
                        view.showMvts(account, mvts);
                    else if (mvts != null && mvts.size() == 0)
                        view.showEmptyMvts(account);
                    else
                        view.showEmptyMvts(account);

                } else {
                    if (view != null)
                        view.showEmptyMvts(account);
                }
            }

            @Override
            public void onFailure(Call<AccountMvtRS> call, Throwable t) {
                if (view != null)
                    view.showEmptyMvts(account);
            }
        });

    }

    public void getGraph(Account account) {
        ChartResponse response = new ChartResponse();
        // Dates and balances are paired by index: the first date goes with 200, the second with
        // -200, and so on for all five.
        response.setDates(new String[]{"01-02-2017", "02-02-2017", "03-02-2017", "04-02-2017", "06-02-2017"});
        response.setSoldes(new double[]{200, -200, 300, 400, 100});
        if (view != null)
            view.showChart(response, account);
    }


    public void getLastTasks() {
        if (useMockData) {
            List<Task> tasks = new ArrayList<>();
            // Builds six tasks, "Task 1" to "Task 6", each create time prefixed with "0" and i.
            // The total passed on is 100 whatever the list size.
            for (int i = 1; i < 7; i++) {
                Task task = new Task();
                task.setTaskDescription("Task " + i);
                task.setCreateTime("0" + i + "-02-2017");
                tasks.add(task);
            }
            if (view != null)
                view.showTasks(tasks, 100);
        } else {
            ApiManager.getInstance().getTaskList(new TasksRQ()).enqueue(new Callback<TasksRS>() {
                @Override
                public void onResponse(Call<TasksRS> call, Response<TasksRS> response) {
                    if (response.isSuccessful() && view != null) {
                        TasksRS tasksRS = response.body();
                        List<Task> tasks = tasksRS.getTasks();
                        // Only a non-empty list reaches the view. An empty list, an HTTP error or
                        // a failure leave it unchanged, so the fragment keeps its tasks loading
                        // view.
                        if (tasks != null && tasks.size() > 0)
                            view.showTasks(tasks, tasksRS.getTotal());
                        else if (tasks != null && tasks.size() == 0) {
                        }
                    } else {

                    }
                }

                @Override
                public void onFailure(Call<TasksRS> call, Throwable t) {

                }
            });
        }
    }

}
