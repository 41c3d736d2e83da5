/*
 * Presenter for the wallet-opposition sign screen. Signing and cancelling come from
 * BaseSignPresenter, while this class adds deactivateAbonne, a Retrofit call that deactivates the
 * session user with a given motif. The call is kept in currentRequest so cancelCurrentRequest can
 * stop it. Failures go to the bound view's showErrorMessage, and success opens
 * DialogOppositionWallet directly on the app's current activity.
 */
package adria.com.standardv3.opposition.wallet.sign;

import adria.com.standardv3.common.adriabase.BaseSignPresenter;
import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.models.UserSession;
import adria.com.standardv3.models.requests.DeactivationOppositionRQ;
import adria.com.standardv3.models.responses.BaseRSModel;
import adria.com.standardv3.opposition.wallet.dialog.DialogOppositionWallet;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignOppositionPresenter extends BaseSignPresenter<SignOppositionView> {
    /**
     * Holds the deactivation call in flight, so cancelCurrentRequest can cancel it.
     */
    public Call currentRequest;

    /**
     * Does nothing while no deactivation has been started.
     */
    public void cancelCurrentRequest() {
        if (currentRequest != null) {
            currentRequest.cancel();
        }
    }

    public void deactivateAbonne(String motif) {

        DeactivationOppositionRQ request = new DeactivationOppositionRQ();
        // The user id comes from UserSession rather than from a parameter, so the current session
        // must be logged in.
        request.setId(UserSession.getInstance().getUserId());
        request.setMotif(motif);

        Call<BaseRSModel> call = ApiManager.getInstance().deactivateAbonne(request);
        currentRequest = call;
        call.enqueue(new Callback<BaseRSModel>() {
            @Override
            public void onFailure(Call<BaseRSModel> call, Throwable t) {
                // With no bound view the failure is dropped.
                if (view != null)
                    view.showErrorMessage(t, 0);

            }

            @Override
            public void onResponse(Call<BaseRSModel> call, Response<BaseRSModel> response) {
                // A non-2xx status, or a body whose isSuccess is false, ends here with no dialog
                // and no view callback.
                if (response.isSuccessful() && response.body().isSuccess()) {
                    DialogOppositionWallet dialogOppositionWallet = new DialogOppositionWallet(AdriaApp.getInstance().getCurrentActivity(), response.body().getMessage());
                    dialogOppositionWallet.show();
                }
            }
        });
    }
}
