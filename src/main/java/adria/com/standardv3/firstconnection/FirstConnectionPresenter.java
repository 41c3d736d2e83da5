/*
 * Sends the password-reset request for a FirstConnectionView and reports back asynchronously. A
 * successful HTTP response's body goes to onSuccess, while network failures and error statuses go
 * to showError.
 */
package adria.com.standardv3.firstconnection;

import adria.com.standardv3.common.adriabase.AdriaBasePresenter;
import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.models.requests.ResetPasswordRequest;
import adria.com.standardv3.models.responses.ResetPasswordResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FirstConnectionPresenter extends AdriaBasePresenter<FirstConnectionView> {

    public void resetPassword(ResetPasswordRequest resetPasswordRequest) {
        ApiManager.getInstance().resetPasswordContract(resetPasswordRequest).enqueue(new Callback<ResetPasswordResponse>() {
            @Override
            public void onFailure(Call<ResetPasswordResponse> call, Throwable t) {
                // Each callback checks the inherited view field and does nothing when it is null.
                if (view != null)
                    view.showError("Une erreur est survenu");
            }

            @Override
            public void onResponse(Call<ResetPasswordResponse> call, Response<ResetPasswordResponse> response) {
                // A null view also enters this branch, where nothing runs, so a successful
                // response is dropped instead of being passed to a missing view.
                if (!response.isSuccessful() || view == null) {
                    // an error response carries no parsed body
                    if (view != null)
                        view.showError(response.body() != null ? response.body().getMsg() : "Une erreur est survenu");

                } else {
                    view.onSuccess(response.body());
                }
            }
        });
    }
}
