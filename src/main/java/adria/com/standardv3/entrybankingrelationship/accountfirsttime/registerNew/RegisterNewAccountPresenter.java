/*
 * Sends an account save request through the shared API client without blocking and routes the
 * outcome to the bound view. Only a successful HTTP 200 response reaches onSuccess. Any other
 * response, or a network failure, becomes showError with a fixed French message. Each callback
 * does nothing when no view is bound.
 */
package adria.com.standardv3.entrybankingrelationship.accountfirsttime.registerNew;

import adria.com.standardv3.common.adriabase.AdriaBasePresenter;
import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.models.requests.AccountSaveRequest;
import adria.com.standardv3.models.responses.AccountSaveResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterNewAccountPresenter extends AdriaBasePresenter<RegisterNewAccountView> {

    public void saveAccount(AccountSaveRequest accountSaveRequest) {
        ApiManager.getInstance().saveAccount(accountSaveRequest).enqueue(new Callback<AccountSaveResponse>() {
            @Override
            public void onResponse(Call<AccountSaveResponse> call, Response<AccountSaveResponse> response) {
                // Because the code must be exactly 200, any other status, even another 2xx, takes
                // the error branch.
                if (response.isSuccessful() && response.code() == 200 && view != null) {
                    // An exception thrown by the view while handling the body is caught and turned
                    // into a generic error message instead of escaping the callback.
                    try {
                        view.onSuccess(response.body());
                    } catch (Exception e) {
                        e.printStackTrace();
                        view.showError("Une erreur est surevenue");
                    }
                } else if (view != null) {
                    view.showError("Erreur de chargement");
                }
            }

            @Override
            public void onFailure(Call<AccountSaveResponse> call, Throwable t) {
                if (view != null) {
                    view.showError("Erreur de chargement");
                }

            }
        });
    }
}
