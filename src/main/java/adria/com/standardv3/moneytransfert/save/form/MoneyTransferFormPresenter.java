/*
 * Backs the money-transfer form: on each bind it fetches the list of periodicities from the
 * server, retrying answers that fail or come back empty, and it sends a save request for a
 * filled-in transfer. One shared instance serves whichever view is bound. Results go back through
 * MoneyTransferFormView callbacks, and every callback checks that a view is still attached, so
 * answers arriving with no view are dropped. Loaded periodicities are kept in a field and read
 * back through getPeriodicites.
 */
package adria.com.standardv3.moneytransfert.save.form;

import adria.com.standardv3.common.adriabase.AdriaBasePresenter;
import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.models.requests.MoneyTransferSaveRQ;
import adria.com.standardv3.models.requests.PeriodicitesRequest;
import adria.com.standardv3.models.responses.PeriodiciteResponse;
import adria.com.standardv3.models.responses.PeriodicityRS;
import adria.com.standardv3.models.responses.TransferSaveResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoneyTransferFormPresenter extends AdriaBasePresenter<MoneyTransferFormView> {

    /**
     * Single shared instance, created on the first getInstance call.
     */
    public static MoneyTransferFormPresenter instance;

    public int MAX_RETRY = 3;
    /**
     * This is set from MAX_RETRY when the instance is created and reset to it on every bind, so
     * each view the singleton serves gets its own three attempts.
     */
    public int remainedRetryPeriodicity = MAX_RETRY ;

    /**
     * Null until the first non-empty periodicity answer arrives; each later successful fetch
     * replaces it.
     */
    public List<PeriodiciteResponse> periodicites;

    public static MoneyTransferFormPresenter getInstance() {
        if (instance == null)
            instance = new MoneyTransferFormPresenter();
        return instance;
    }

    /**
     * Called from onFailure of the save call: a call that was cancelled is reported with
     * showCancelRequest, and any other failure with the argument-less showErrorSaveTransfer.
     */
    private void handleFailureSaveResponse(Call<TransferSaveResponse> call) {
        if (call.isCanceled() && view != null) {
            view.showCancelRequest();
        } else if (view != null) {
            view.showErrorSaveTransfer();
        }
    }

    /**
     * Three outcomes: an HTTP success whose body reports isSuccess shows success; an HTTP success
     * whose body reports failure passes that body to the error overload so its details can be
     * shown; a non-2xx status or an empty body falls back to the argument-less error.
     */
    private void handleSaveResponse(Response<TransferSaveResponse> response) {
        if (response.isSuccessful() && response.body() != null && view != null) {
            TransferSaveResponse saveResponse = response.body();
            if (saveResponse.isSuccess()) {
                view.showSuccessSaveTransfer(saveResponse);
            } else {
                view.showErrorSaveTransfer(saveResponse);
            }
        } else if (view != null) {
            view.showErrorSaveTransfer();
        }
    }

    public List<PeriodiciteResponse> getPeriodicites() {
        return periodicites;
    }

    /**
     * Each attempt that fails or returns no periodicities spends one retry and immediately starts
     * another while any remain. Trace with MAX_RETRY 3: bind sets the count to 3, the first two
     * failures leave 2 and 1 and retry, and the third leaves 0 and stops, so a bind makes at most
     * three requests. With no view attached, nothing is counted or retried.
     */
    public void getPeriodicitesList() {
        Call<PeriodicityRS> call = ApiManager.getInstance().getPeriodicites(new PeriodicitesRequest());
        call.enqueue(new Callback<PeriodicityRS>() {
            @Override
            public void onResponse(Call<PeriodicityRS> call, Response<PeriodicityRS> response) {
                // A list that is present but empty counts as a failure. So does a missing view, in
                // which case the else branch does nothing.
                if (response.isSuccessful() && response.body().getPriodicites() != null && response.body().getPriodicites().size() > 0 && view != null) {
                    periodicites = response.body().getPriodicites();
                    view.setPeriodicitiesLoaded(true);
                }
                else {
                    if(view != null) {
                        remainedRetryPeriodicity--;
                        view.setPeriodicitiesLoaded(false);
                        if(remainedRetryPeriodicity > 0)
                            getPeriodicitesList();
                    }

                }
            }

            @Override
            public void onFailure(Call<PeriodicityRS> call, Throwable t) {
                if(view != null) {
                    remainedRetryPeriodicity--;
                    view.setPeriodicitiesLoaded(false);
                    if(remainedRetryPeriodicity > 0)
                        getPeriodicitesList();

                }
            }
        });
    }

    /**
     * The call is enqueued asynchronously and not stored; its outcome arrives through
     * handleSaveResponse or handleFailureSaveResponse.
     */
    public void saveMoneyTransferDemand(MoneyTransferSaveRQ moneyTransferSaveRQ) {
        Call<TransferSaveResponse> call = ApiManager.getInstance().saveNormalMoneyTransfer(moneyTransferSaveRQ);
        call.enqueue(new Callback<TransferSaveResponse>() {
            @Override
            public void onResponse(Call<TransferSaveResponse> call, Response<TransferSaveResponse> response) {
                MoneyTransferFormPresenter.this.handleSaveResponse(response);
            }

            @Override
            public void onFailure(Call<TransferSaveResponse> call, Throwable t) {
                MoneyTransferFormPresenter.this.handleFailureSaveResponse(call);
            }
        });
    }

    @Override
    public void bind(MoneyTransferFormView view) {
        super.bind(view);
        remainedRetryPeriodicity = MAX_RETRY;
        getPeriodicitesList();
    }
}
