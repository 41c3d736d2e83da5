/*
 * Sign presenter that can cancel the Retrofit call held in currentRequest.
 */
package adria.com.standardv3.tasks.sign;

import adria.com.standardv3.common.adriabase.BaseSignPresenter;

import retrofit2.Call;

public class SignTaskPresenter extends BaseSignPresenter<SignTaskView> {
    public Call currentRequest;


    public SignTaskPresenter() {
    }


    public void cancelCurrentRequest() {
        // Does nothing when no request is held.
        if (currentRequest != null)
            currentRequest.cancel();
    }

}
