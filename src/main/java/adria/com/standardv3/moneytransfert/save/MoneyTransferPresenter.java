/*
 * Runs the network calls for the money-transfer screen and passes the results to whichever
 * MoneyTransferView is currently bound. The screen uses one shared instance: it binds in onStart
 * and unbinds in onStop. Beneficiary loading goes to showBeneficiaries or
 * showErrorLoadBeneficiaries. The four save methods differ only in the ApiManager endpoint; they
 * record the call in currentRequest so it can be cancelled, and they route results through the
 * shared handlers. Every callback checks view for null, because a response can arrive after
 * unbind.
 */
package adria.com.standardv3.moneytransfert.save;

import adria.com.standardv3.common.adriabase.AdriaBasePresenter;
import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.models.requests.TasksRQ;
import adria.com.standardv3.models.requests.TransfersSaveRQ;
import adria.com.standardv3.models.responses.AccountsBFList;
import adria.com.standardv3.models.responses.PeriodiciteResponse;
import adria.com.standardv3.models.responses.TransferSaveResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoneyTransferPresenter extends AdriaBasePresenter<MoneyTransferView> {

    public static final String TAG = "MoneyTransferPresenter";
    public List<PeriodiciteResponse> periodicites;
    /**
     * Lazily created and then reused by every fragment instance.
     */
    public static MoneyTransferPresenter instance;
    /**
     * Holds only the latest save call; beneficiary loading is not stored here, so cancelling never
     * stops it.
     */
    public retrofit2.Call currentRequest;

    public static MoneyTransferPresenter getInstance() {
        if (instance == null)
            instance = new MoneyTransferPresenter();
        return instance;
    }

    @Override
    public void bind(MoneyTransferView view) {
        super.bind(view);
    }

    /**
     * A call that was cancelled, for example from the progress dialog or by unbind, reports a
     * cancellation; any other failure reports a generic save error. With no bound view, nothing is
     * reported.
     */
    private void handleFailureSaveResponse(Call<TransferSaveResponse> call) {

        if (call.isCanceled() && view != null) {
            view.showCancelRequest();
        } else if (view != null) {
            view.showErrorSaveTransfer();
        }
    }

    /**
     * A non-2xx status or a null body gives the generic error, and a body whose isSuccess is false
     * gives the error that carries the response.
     */
    private void handleSaveResponse(Response<TransferSaveResponse> response) {

        if ((!response.isSuccessful() || view == null)) {
            if (view != null)
                view.showErrorSaveTransfer();
            return;
        }

        TransferSaveResponse saveResponse = response.body();
        if (saveResponse == null) {
            view.showErrorSaveTransfer();
            return;
        }
        if (!saveResponse.isSuccess())
            view.showErrorSaveTransfer(saveResponse);
    }

    public void cancelCurrentRequest() {
        if (currentRequest != null)
            currentRequest.cancel();
    }

    public void getBeneficiaries() {

        TasksRQ request = new TasksRQ();
        Call<AccountsBFList> call = ApiManager.getInstance().getAccountBenefMAD(request);
        call.enqueue(new Callback<AccountsBFList>() {
            @Override
            public void onFailure(Call<AccountsBFList> call, Throwable t) {
                if (view != null)
                    view.showErrorLoadBeneficiaries();
            }

            @Override
            public void onResponse(Call<AccountsBFList> call, Response<AccountsBFList> response) {
                AccountsBFList accountsBFList = response.body();
                // A failed status, a missing body or a missing account list are all treated alike
                // as a load error.
                if (!response.isSuccessful() || accountsBFList == null || accountsBFList.getAccounts() == null) {
                    if (view != null)
                        view.showErrorLoadBeneficiaries();
                    return;
                }
                if (view != null)
                    view.showBeneficiaries(accountsBFList.getAccounts());
            }
        });
    }

    /**
     * view.showLoading is called without a null check, so a view must be bound before any save
     * method runs.
     */
    public void saveNormalBFTransfer(TransfersSaveRQ request) {

        view.showLoading();
        // Overwriting currentRequest means cancelCurrentRequest only ever targets the most recent
        // save.
        currentRequest = ApiManager.getInstance().saveNormalBFTransfers(request);

        currentRequest.enqueue(new Callback<TransferSaveResponse>() {
            @Override
            public void onResponse(Call<TransferSaveResponse> call, Response<TransferSaveResponse> response) {
                handleSaveResponse(response);
            }

            @Override
            public void onFailure(Call<TransferSaveResponse> call, Throwable t) {
                handleFailureSaveResponse(call);
            }
        });
    }

    public void savePermanentBFTransfer(TransfersSaveRQ request) {

        view.showLoading();
        currentRequest = ApiManager.getInstance().savePermanentBFTransfers(request);

        currentRequest.enqueue(new Callback<TransferSaveResponse>() {
            @Override
            public void onResponse(Call<TransferSaveResponse> call, Response<TransferSaveResponse> response) {
                handleSaveResponse(response);
            }

            @Override
            public void onFailure(Call<TransferSaveResponse> call, Throwable t) {
                handleFailureSaveResponse(call);
            }
        });
    }

    public void saveNormalCCTransfer(TransfersSaveRQ request) {

        view.showLoading();
        currentRequest = ApiManager.getInstance().saveNormalCCTransfers(request);

        currentRequest.enqueue(new Callback<TransferSaveResponse>() {
            @Override
            public void onResponse(Call<TransferSaveResponse> call, Response<TransferSaveResponse> response) {
                handleSaveResponse(response);
            }

            @Override
            public void onFailure(Call<TransferSaveResponse> call, Throwable t) {
                handleFailureSaveResponse(call);
            }
        });
    }

    public void savePermanentCCTransfer(TransfersSaveRQ request) {

        view.showLoading();
        currentRequest = ApiManager.getInstance().savePermanentCCTransfers(request);

        currentRequest.enqueue(new Callback<TransferSaveResponse>() {
            @Override
            public void onResponse(Call<TransferSaveResponse> call, Response<TransferSaveResponse> response) {
                handleSaveResponse(response);
            }

            @Override
            public void onFailure(Call<TransferSaveResponse> call, Throwable t) {
                handleFailureSaveResponse(call);
            }
        });
    }

    @Override
    public void unbind() {
        // The in-flight save is cancelled before the view is released, so its result is never
        // delivered to a stopped screen.
        cancelCurrentRequest();
        super.unbind();
    }
}
