/*
 * Loads the list of transfer periodicities for the form view and reports the outcome through
 * setPeriodicitiesLoaded. Every bind resets the retry budget and starts a fetch. Each failure, or
 * each empty or null list, uses up one attempt and starts a new fetch while attempts remain. A
 * successful list is kept in periodicites and returned by getPeriodicites.
 */
package adria.com.standardv3.virement.save.form;

import adria.com.standardv3.common.adriabase.BaseSavePresenter;
import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.models.requests.PeriodicitesRequest;
import adria.com.standardv3.models.responses.PeriodiciteResponse;
import adria.com.standardv3.models.responses.PeriodicityRS;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FormVirementPresenter extends BaseSavePresenter<FormVirementView>{
    public Call currentRequest;

    public List<PeriodiciteResponse> periodicites;

    /**
     * Attempts per bind. With 3: a first failure leaves 2 and retries, a second leaves 1 and
     * retries, a third leaves 0 and stops, so there are three calls in total.
     */
    public int MAX_RETRY = 3;
    /**
     * Reset to MAX_RETRY on every bind, so each view the singleton serves gets its own attempts.
     */
    public int remainedRetryPeriodicity = MAX_RETRY;

    @Override
    public void bind(FormVirementView view) {
        super.bind(view);
        remainedRetryPeriodicity = MAX_RETRY;
        // The fetch runs asynchronously, so setPeriodicitiesLoaded reaches the view only after
        // bind has returned.
        getPeriodicitesList();
    }

    @Override
    public void unbind() {
        // Cancellation happens before the base unbind, while the presenter still counts as bound.
        cancelCurrentRequest();
        super.unbind();
    }

        public  void cancelCurrentRequest(){
        if(null != currentRequest){
            currentRequest.cancel();
        }
    }
    /**
     * Returns null until a non-empty list has arrived while a view was bound.
     */
    public List<PeriodiciteResponse> getPeriodicites() {
        return periodicites;
    }


    public void getPeriodicitesList() {
        ApiManager.getInstance().getPeriodicites(new PeriodicitesRequest()).enqueue(new Callback<PeriodicityRS>() {
            @Override
            public void onFailure(Call<PeriodicityRS> call, Throwable t) {
                // Once the view is detached, a failure neither uses up an attempt nor retries, so
                // an unbound presenter stops fetching.
                if(null != view){
                    remainedRetryPeriodicity--;
                    view.setPeriodicitiesLoaded(false);
                    if(remainedRetryPeriodicity>0){
                        getPeriodicitesList();
                    }

                }
            }

            @Override
            public void onResponse(Call<PeriodicityRS> call, Response<PeriodicityRS> response) {
                // An HTTP success with a null or empty list is treated as a failure and uses up an
                // attempt; the result is also dropped if no view is bound.
                if(response.isSuccessful() && null != response.body().getPriodicites() &&
                        response.body().getPriodicites().size()> 0 && null != view) {
                    // Replaced only on success, so a later failed load keeps the previous list.
                    periodicites = response.body().getPriodicites();
                    view.setPeriodicitiesLoaded(true);
                }
                else if(null != view){
                    remainedRetryPeriodicity--;
                    view.setPeriodicitiesLoaded(false);
                    if(remainedRetryPeriodicity>0){
                        getPeriodicitesList();

                }
                }
            }
        });
    }
}
