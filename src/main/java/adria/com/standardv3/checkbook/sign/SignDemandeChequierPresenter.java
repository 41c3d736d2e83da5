/*
 * Presenter for checkbook-request signing that keeps one Retrofit call and can cancel it;
 * everything else comes from the base sign presenter.
 */
package adria.com.standardv3.checkbook.sign;

import adria.com.standardv3.common.adriabase.BaseSignPresenter;

import retrofit2.Call;

public class SignDemandeChequierPresenter extends BaseSignPresenter<SignDemandeChequierView> {

    public Call currentRequest;

    public void cancelCurrentRequest() {
        // Does nothing when no call is held.
        if (currentRequest != null) {
            currentRequest.cancel();
        }
    }

}
