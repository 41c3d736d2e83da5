/*
 * Sends sign and cancel requests for a saved transfer and reports each outcome to the bound
 * SignMoneyTransferView. One shared instance serves the screen. Each send first asks the view to
 * show its loading state, stores the Call in currentRequest and enqueues it; the callbacks then
 * route the answer through a handler that picks the success, server-error or generic-error view
 * method. Only the last call sent is kept, and that is the one cancelCurrentRequest cancels.
 */
package adria.com.standardv3.moneytransfert.sign;

import adria.com.standardv3.common.adriabase.AdriaBasePresenter;
import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.models.requests.BaseCancelRQ;
import adria.com.standardv3.models.requests.BaseSignRQ;
import adria.com.standardv3.models.responses.BaseCancelRS;
import adria.com.standardv3.models.responses.BaseSignResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignMoneyTransferPresenter extends AdriaBasePresenter<SignMoneyTransferView> {

    public static SignMoneyTransferPresenter instance;

    /**
     * Raw Call so it can hold either a sign or a cancel call; it is replaced on every send and not
     * cleared when the call ends.
     */
    public Call currentRequest;

    public static SignMoneyTransferPresenter getInstance() {
        if (instance == null)
            instance = new SignMoneyTransferPresenter();
        return instance;
    }

    /**
     * An HTTP success splits on the body's isSuccess into the success or server-error callback;
     * any other status gets the generic error.
     */
    private void handleCancelResponse(Response<BaseCancelRS> response) {
        if (response.isSuccessful() && view != null) {
            BaseCancelRS cancelResponse = response.body();
            if (cancelResponse.isSuccess()) {
                view.showSuccessCancelTransfer(cancelResponse);
            } else {
                view.showErrorCancelTransfer(cancelResponse);
            }
        } else if (view != null) {
            view.showErrorCancelTransfer();
        }
    }

    /**
     * Retrofit reports a cancelled call through onFailure, so isCanceled tells a user cancel apart
     * from a network error.
     */
    private void handleFailureCancelResponse(Call<BaseCancelRS> call) {
        if (call.isCanceled() && view != null) {
            view.showCancelRequest();
        } else if (view != null) {
            view.showErrorCancelTransfer();
        }
    }

    /**
     * Same split as for cancel failures, but ending in the sign error callback.
     */
    private void handleFailureSignResponse(Call<BaseSignResponse> call) {
        if (call.isCanceled() && view != null) {
            view.showCancelRequest();
        } else if (view != null) {
            view.showErrorSignTransfer();
        }
    }

    private void handleSignResponse(Response<BaseSignResponse> response) {
        if (response.isSuccessful() && view != null) {
            BaseSignResponse signResponse = response.body();
            if (signResponse.isSuccess()) {
                view.showSuccessSignTransfer(signResponse);
            } else {
                view.showErrorSignTransfer(signResponse);
            }
        } else if (view != null) {
            view.showErrorSignTransfer();
        }
    }

    /**
     * Does nothing before any send; cancelling a call that has already finished has no effect.
     */
    public void cancelCurrentRequest() {
        if (currentRequest != null) {
            currentRequest.cancel();
        }
    }

    /**
     * Requires a bound view, since showLoading is called on it without a null check. The task name
     * is passed to ApiManager unchanged.
     */
    public void cancelTransfer(String task, BaseCancelRQ baseCancelRQ) {
        view.showLoading();
        currentRequest = ApiManager.getInstance().cancelTransfer(task, baseCancelRQ);
        currentRequest.enqueue(new Callback<BaseCancelRS>() {
            @Override
            public void onResponse(Call<BaseCancelRS> call, Response<BaseCancelRS> response) {
                SignMoneyTransferPresenter.this.handleCancelResponse(response);
            }

            @Override
            public void onFailure(Call<BaseCancelRS> call, Throwable t) {
                SignMoneyTransferPresenter.this.handleFailureCancelResponse(call);
            }
        });
    }

    /**
     * Same flow as cancelTransfer, with the answer routed through handleSignResponse or
     * handleFailureSignResponse.
     */
    public void signTransfer(String task, BaseSignRQ baseSignRQ) {
        view.showLoading();
        currentRequest = ApiManager.getInstance().signTransfer(task, baseSignRQ);
        currentRequest.enqueue(new Callback<BaseSignResponse>() {
            @Override
            public void onResponse(Call<BaseSignResponse> call, Response<BaseSignResponse> response) {
                SignMoneyTransferPresenter.this.handleSignResponse(response);
            }

            @Override
            public void onFailure(Call<BaseSignResponse> call, Throwable t) {
                SignMoneyTransferPresenter.this.handleFailureSignResponse(call);
            }
        });
    }
}
