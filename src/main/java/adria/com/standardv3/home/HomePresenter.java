/*
 * Sends the home screen's server requests through the ApiManager singleton and passes the results
 * to the attached HomeView held in view. Each method enqueues one asynchronous call and returns at
 * once. The callbacks check view for null before using it, so results that arrive after the view
 * is detached are dropped. Most failures are silent: VerifyDefaultWallet reports only a bad
 * response, and switchContract is the one method that reports every kind of failure, with a
 * message passed to onContractSwitchError.
 */
package adria.com.standardv3.home;

import adria.com.standardv3.common.adriabase.AdriaBasePresenter;
import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.models.DefaultWalletRS;
import adria.com.standardv3.models.UserSession;
import adria.com.standardv3.models.requests.ContractsRQ;
import adria.com.standardv3.models.requests.SwitchContractRQ;
import adria.com.standardv3.models.requests.TasksRQ;
import adria.com.standardv3.models.responses.ContractsRS;
import adria.com.standardv3.models.responses.ContratAbonnement;
import adria.com.standardv3.models.responses.EmittedResponse;
import adria.com.standardv3.models.responses.TasksRS;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class HomePresenter extends AdriaBasePresenter<HomeView> {

    public HomePresenter() {

    }

    /**
     * Skips the request entirely when the session has no token. scenario chooses which view
     * callback gets the same result: true goes to onWalletIsDefault and false goes to
     * onWalletIsDefaultMenu.
     */
    public void VerifyDefaultWallet(final String numberWallet, final boolean scenario) {
        if (UserSession.getInstance().getToken() != null) {

            ApiManager.getInstance().isDefaultWallet(numberWallet).enqueue(new Callback<DefaultWalletRS>() {
                @Override
                public void onResponse(Call<DefaultWalletRS> call, Response<DefaultWalletRS> response) {

                    // Nothing is shown once the view is detached, like the other calls here.
                    if (view == null) {
                        return;
                    }
                    if (response.isSuccessful() && response.body() != null) {
                        DefaultWalletRS isDefaultWallet = new DefaultWalletRS();
                        isDefaultWallet = response.body();
                        if (scenario) {
                            view.onWalletIsDefault(isDefaultWallet);
                        } else {
                            view.onWalletIsDefaultMenu(isDefaultWallet);
                        }

                    } else {
                        // Any non-2xx status or missing body is reported with the same fixed text,
                        // whichever scenario was asked for.
                        view.showError("WS DOWN");

                    }
                }

                @Override
                public void onFailure(Call<DefaultWalletRS> call, Throwable t) {

                }
            });
        }
    }


    /**
     * Sends an empty ContractsRQ and shows the returned contracts only when the HTTP call
     * succeeds, a body is present and the body's own success flag is set.
     */
    public void getContractsList(){
        ContractsRQ contractsRQ = new ContractsRQ();
        Call<ContractsRS> contractsRSCall = ApiManager.getInstance().getContractList(contractsRQ);
        contractsRSCall.enqueue(new Callback<ContractsRS>() {
            @Override
            public void onResponse(Call<ContractsRS> call, Response<ContractsRS> response) {

                ContractsRS contractsRS = response.body();

                if (response.isSuccessful() && contractsRS != null && contractsRS.isSuccess()) {

                    // A total of 0 skips showContracts, so the view keeps whatever it showed
                    // before.
                    if (contractsRS.getTotal() > 0) {
                        if (view != null)
                            view.showContracts(contractsRS.getContratAbonnement());
                    }
                }

            }

            @Override
            public void onFailure(Call<ContractsRS> call, Throwable t) {
                Timber.d("onFailure: ");
            }
        });

    }

    public void getTasksCount() {
        TasksRQ tasksRQ = new TasksRQ();
        // Only the total is read from the reply, so one item is enough. With 12 tasks on the
        // server, showTasksCount gets 12 even though the request asks for just one task.
        tasksRQ.setMax(1);
        Call<TasksRS> tasksRSCall = ApiManager.getInstance().getTaskList(tasksRQ);

        tasksRSCall.enqueue(new Callback<TasksRS>() {
            @Override
            public void onResponse(Call<TasksRS> call, Response<TasksRS> response) {

                if (response.isSuccessful() && response.body() != null) {
                    if (view != null) {
                        view.showTasksCount(response.body().getTotal());
                    }
                }
            }

            @Override
            public void onFailure(Call<TasksRS> call, Throwable t) {

            }
        });

    }

    public void getEmittedOperationsCount() {


        Call<EmittedResponse> emittedResponseCall = ApiManager.getInstance().getemitted();
        emittedResponseCall.enqueue(new Callback<EmittedResponse>() {
            @Override
            public void onResponse(Call<EmittedResponse> call, Response<EmittedResponse> response) {
                EmittedResponse emittedResponse = response.body();
                // The count reaches the view only when the call succeeded, a body exists and a
                // view is attached; every other outcome is ignored.
                if(response.isSuccessful()&& emittedResponse!=null && view != null)
                    view.showEmittedOperationsCount(emittedResponse.getEmittedOperationsCount());
            }

            @Override
            public void onFailure(Call<EmittedResponse> call, Throwable t) {

            }
        });

    }



    /**
     * Sends the Firebase ID to the server. Success and failure both leave the view untouched.
     */
    public void setFireBaseID(String mfirebaseId) {
        ApiManager.getInstance().saveFireBaseID(mfirebaseId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if(response.isSuccessful() && response.body() != null) {
                    // Nothing is shown on success
                }


            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    public void switchContract(final ContratAbonnement newContract) {
        SwitchContractRQ switchContractRQ = new SwitchContractRQ();
        // The id is converted to a String by concatenation before it is set on the request.
        switchContractRQ.setContratId("" + newContract.getId());
        Call<ResponseBody> switchContractCall = ApiManager.getInstance().switchContract(switchContractRQ);
        switchContractCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                if (response.isSuccessful()) {
                    ResponseBody responseBody = response.body();
                    try {
                        // A 2xx reply carries the outcome as text. Boolean.valueOf returns true
                        // only for "true" in any letter case, so a body of "1" or "yes" is treated
                        // as a refusal and goes to onContractSwitchError.
                        if (Boolean.valueOf(responseBody.string())) {
                            if (view != null)
                                view.onContractSwitched(newContract);

                        }else {

                            if (view != null)
                                view.onContractSwitchError(newContract, "Unable to change contract!!");
                        }
                    } catch (IOException e) {
                        // Reading the body text can throw. That case gets the same generic message
                        // as a non-2xx status.
                        e.printStackTrace();
                        if (view != null)
                            view.onContractSwitchError(newContract, "Une erreur est survenu");
                    }
                } else {
                    if (view != null)
                        view.onContractSwitchError(newContract, "Une erreur est survenu");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network-level failure gets its own message, separate from the two used for a
                // bad reply.
                if (view != null)
                    view.onContractSwitchError(newContract, "Probl\u00e8me lors de changement de contrat");
            }
        });
    }

}
