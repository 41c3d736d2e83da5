/*
 * Sends sign and cancel requests for a transfer through the shared API manager and routes each
 * outcome to one of the bound view's display methods. getInstance hands out one shared instance,
 * which keeps the latest call in currentRequest so cancelCurrentRequest can abort it. Each
 * callback checks that a view is still bound before calling it, so responses that arrive after
 * unbind are dropped. A call cancelled by the user is reported through showCancelRequest instead
 * of as an error.
 */
package adria.com.standardv3.transfertqr.sign;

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

  /**
   * Created on the first getInstance call and shared after that.
   */
  public static SignTransferPresenter instance;
  /**
   * Only the latest call is kept; each new request replaces it, so cancelCurrentRequest reaches
   * only that one.
   */
  public Call currentRequest;

  public static SignTransferPresenter getInstance() {
    if (instance == null) {
      instance = new SignTransferPresenter();
    }
    return instance;
  }

  private void handleCancelResponse(Response<BaseCancelRS> response) {
    // An HTTP error status or an unbound view skips the body; the generic error is shown if a view
    // is still bound.
    if (response.isSuccessful() && view != null) {
      BaseCancelRS body = response.body();
      // A successful HTTP reply can still carry a business failure, which is passed on with its
      // body so the view can show its details.
      if (body.isSuccess()) {
        view.showSuccessCancelTransfer(body);
      } else {
        view.showErrorCancelTransfer(body);
      }
    } else {
      if (view != null) {
        view.showErrorCancelTransfer();
      }
    }
  }

  private void handleFailureCancelResponse(Call<BaseCancelRS> call) {
    // Retrofit also calls onFailure for a call cancelled through cancelCurrentRequest; isCanceled
    // separates that case from a network failure.
    if (call.isCanceled()) {
      if (view != null) {
        view.showCancelRequest();
      }
    } else {
      if (view != null) {
        view.showErrorCancelTransfer();
      }
    }
  }

  private void handleFailureSignResponse(Call<BaseSignResponse> call) {
    if (call.isCanceled()) {
      if (view != null) {
        view.showCancelRequest();
      }
    } else {
      if (view != null) {
        view.showErrorSignTransfer();
      }
    }
  }

  private void handleSignResponse(Response<BaseSignResponse> response) {
    if (response.isSuccessful() && view != null) {
      BaseSignResponse body = response.body();
      if (body.isSuccess()) {
        view.showSuccessSignTransfer(body);
      } else {
        view.showErrorSignTransfer(body);
      }
    } else {
      if (view != null) {
        view.showErrorSignTransfer();
      }
    }
  }

  public void cancelCurrentRequest() {
    if (currentRequest != null) {
      currentRequest.cancel();
    }
  }

  public void cancelTransfer(String path, BaseCancelRQ rq) {
    // view is used here without a null check, so a view must be bound before this is called.
    view.showLoading();
    // The call is stored before enqueue so that a cancel from the loading dialog can reach it.
    currentRequest = ApiManager.getInstance()
        .cancelTransfer(path, rq);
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

  /**
   * Follows the same steps as cancelTransfer, with the sign-specific result handlers.
   */
  public void signTransfer(String path, BaseSignRQ transferSignRQ) {
    view.showLoading();
    currentRequest = ApiManager.getInstance()
        .signTransfer(path, transferSignRQ);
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
}
