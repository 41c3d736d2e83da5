/*
 * Sends sign and cancel requests for a transfer through ApiManager and routes each outcome to the
 * bound SignTransferView. One instance is shared through getInstance, and only the last request
 * started is kept so that it can be cancelled. Each request shows the loading dialog first. The
 * response and failure handlers check that a view is still bound before calling it, because the
 * fragment may have unbound while the call was in flight.
 */
package adria.com.standardv3.emvqrcode.sign;

import adria.com.standardv3.common.adriabase.AdriaBasePresenter;
import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.models.requests.BaseCancelRQ;
import adria.com.standardv3.models.requests.BaseSignRQ;
import adria.com.standardv3.models.responses.BaseCancelRS;
import adria.com.standardv3.models.responses.BaseSignResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignTransferPresenter extends AdriaBasePresenter<SignTransferView> {

    public static SignTransferPresenter instance;
    /**
     * Every signTransfer or cancelTransfer call overwrites this field, so cancelCurrentRequest
     * reaches only the newest request.
     */
    public Call currentRequest;

    public static SignTransferPresenter getInstance() {
        if (instance == null) instance = new SignTransferPresenter();

        return instance;
    }

    public void signTransfer(String requestName, BaseSignRQ signRQ) {

        // view is used here without a null check, so a fragment must be bound before a request is
        // started.
        view.showLoading();

        currentRequest = ApiManager.getInstance().signTransfer(requestName, signRQ);
        currentRequest.enqueue(new Callback<BaseSignResponse>() {
            @Override
            public void onResponse(Call<BaseSignResponse> call, Response<BaseSignResponse> response) {
                handleSignResponse(response);
            }

            @Override
            public void onFailure(Call<BaseSignResponse> call, Throwable t) {

                    handleFailureSignResponse(call);

            }
        });
    }

    public void cancelTransfer(String requestName, BaseCancelRQ cancelRQ) {

        view.showLoading();

        currentRequest = ApiManager.getInstance().cancelTransfer(requestName, cancelRQ);
        currentRequest.enqueue(new Callback<BaseCancelRS>() {
            @Override
            public void onResponse(Call<BaseCancelRS> call, Response<BaseCancelRS> response) {
                handleCancelResponse(response);
            }

            @Override
            public void onFailure(Call<BaseCancelRS> call, Throwable t) {
                handleFailureCancelResponse(call);
            }
        });
    }

    public void cancelCurrentRequest() {
        if (currentRequest != null) {
            currentRequest.cancel();

        }
    }

    private void handleSignResponse(Response<BaseSignResponse> response) {
        // An HTTP error status or an unbound view skips the body. With a successful status, the
        // body's isSuccess flag chooses between the success callback and the server-error
        // callback; an error status with a bound view gets the generic error.
        if (response.isSuccessful() && view != null) {
            BaseSignResponse signResponse = response.body();
            if (signResponse.isSuccess()) {
                view.showSuccessSignTransfer(signResponse);
            } else {
                view.showErrorSignTransfer(signResponse);
            }
        } else {
            if (view != null) view.showErrorSignTransfer();
        }
    }

    private void handleCancelResponse(Response<BaseCancelRS> response) {
        if (response.isSuccessful() && this.view != null) {
            BaseCancelRS cancelRS = response.body();
            if (cancelRS.isSuccess())
                view.showSuccessCancelTransfer(cancelRS);
            else
                view.showErrorCancelTransfer(cancelRS);
        } else {
            if (view != null) view.showErrorCancelTransfer();
        }
    }

    private void handleFailureCancelResponse(Call<BaseCancelRS> call) {
        // A call cancelled through cancelCurrentRequest arrives here and shows the cancellation
        // message rather than the generic error.
        if (call.isCanceled()) {
            if (view != null) view.showCancelRequest();
        } else {
            if (view != null) view.showErrorCancelTransfer();
        }
    }

    private void handleFailureSignResponse(Call<BaseSignResponse> call) {
        if (call.isCanceled()) {
            if (view != null) view.showCancelRequest();
        } else {
            if (view != null) view.showErrorSignTransfer();
        }
    }
}
