/*
 * Presenter for the signing screen that adds one operation to the base signing presenter:
 * cancelling the Retrofit call held in currentRequest.
 */
package adria.com.standardv3.opposition.card.sign;

import adria.com.standardv3.common.adriabase.BaseSignPresenter;

import retrofit2.Call;

public class SignCardOppositionPresenter extends BaseSignPresenter<SignCardOppositionView> {

    public Call currentRequest;

    /**
     * Does nothing while currentRequest is null.
     */
    public void cancelCurrentRequest() {
        if (currentRequest != null)
            currentRequest.cancel();
    }
}
