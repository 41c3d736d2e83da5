/*
 * Sign presenter for cash withdrawal that keeps the current Retrofit call so that it can be
 * cancelled.
 */
package adria.com.standardv3.retraitGAB.sign;

import adria.com.standardv3.common.adriabase.BaseSignPresenter;

import retrofit2.Call;

public class SignRetraitGABPresenter extends BaseSignPresenter<SignRetraitGABView> {

  public Call currentRequest;

  public void cancelCurrentRequest() {

    // When no call has been stored, nothing happens.
    if (currentRequest != null) {
      currentRequest.cancel();
    }

  }

}
