/*
 * Sends a QR transfer save request through Retrofit and routes the outcome to a VirementQRView.
 * Both save methods show loading, store the call in currentRequest so cancelCurrentRequest can
 * abort it, and enqueue it with callbacks that share two handlers. Failures are split into
 * cancelled calls and other errors. Responses are split into HTTP failure, empty body, business
 * success and business error. getInstance lazily creates one shared presenter, whose view comes
 * from AdriaBasePresenter.
 */
package adria.com.standardv3.transfertqr.virementqr;

import adria.com.standardv3.common.adriabase.AdriaBasePresenter;
import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.models.requests.TransfersSaveRQ;
import adria.com.standardv3.models.responses.TransferSaveResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VirementQRPresenter extends AdriaBasePresenter<VirementQRView> {
    public static VirementQRPresenter instance;
    /**
     * Holds only the most recent save call. Starting a second save overwrites it, so
     * cancelCurrentRequest then cancels only the newer call.
     */
    public Call currentRequest;


    public static VirementQRPresenter getInstance() {
        if (instance == null)
            instance = new VirementQRPresenter();
        return instance;
    }

    /**
     * Does nothing if no save has been started. A call cancelled here reaches onFailure, where
     * handleFailureSaveResponse sees isCanceled and calls showCancelRequest.
     */
    public void cancelCurrentRequest() {
        if (currentRequest != null) {
            currentRequest.cancel();
        }
    }

    /**
     * view is used without a null check here, so a view must be bound before calling. The
     * callbacks, by contrast, tolerate a missing view.
     */
    public void saveNormalBFTransfer(TransfersSaveRQ transfersSaveRQ) {
        view.showLoading();
        currentRequest = ApiManager.getInstance().saveNormalBFTransfers(transfersSaveRQ);
        currentRequest.enqueue(new Callback<TransferSaveResponse>() {
            @Override
            public void onFailure(Call<TransferSaveResponse> call, Throwable t) {
                handleFailureSaveResponse(call);
            }

            @Override
            public void onResponse(Call<TransferSaveResponse> call, Response<TransferSaveResponse> response) {
                handleSaveResponse(response);
            }
        });
    }



    /**
     * Same flow as saveNormalBFTransfer; only the ApiManager endpoint differs.
     */
    public void saveNormalCCTransfer(TransfersSaveRQ transfersSaveRQ) {
        view.showLoading();
        currentRequest = ApiManager.getInstance().saveNormalCCTransfers(transfersSaveRQ);
        currentRequest.enqueue(new Callback<TransferSaveResponse>() {
            @Override
            public void onFailure(Call<TransferSaveResponse> call, Throwable t) {
                handleFailureSaveResponse(call);
            }

            @Override
            public void onResponse(Call<TransferSaveResponse> call, Response<TransferSaveResponse> response) {
                handleSaveResponse(response);
            }
        });
    }


    /**
     * Keeps a call aborted through cancelCurrentRequest apart from real failures: the former gets
     * showCancelRequest, everything else the generic save error.
     */
    private void handleFailureSaveResponse(Call<TransferSaveResponse> call) {
        if (call.isCanceled()) {
            if (view != null)
                view.showCancelRequest();
        } else {
            if (view != null)
                view.showErrorSaveTransfer();
        }
    }

    /**
     * A non-2xx status such as 500, or a missing view, returns early, and the error is shown only
     * when a view exists. Otherwise the body's isSuccess flag chooses between success and the
     * error overload that receives the body.
     */
    private void handleSaveResponse(Response<TransferSaveResponse> response) {
        if (!response.isSuccessful() || view == null) {
            if (view != null)
                view.showErrorSaveTransfer();
            return;
        }
        // A successful response with an empty body gets the generic error.
        TransferSaveResponse transferSaveResponse = response.body();
        if (transferSaveResponse == null) {
            view.showErrorSaveTransfer();
            return;
        }
        // An HTTP 200 whose body has isSuccess false still counts as a failure, and the body is
        // passed to showErrorSaveTransfer.
        if (transferSaveResponse.isSuccess()) {
            view.showSuccessSaveTransfer(transferSaveResponse);
        } else {
            view.showErrorSaveTransfer(transferSaveResponse);
        }
    }

}
