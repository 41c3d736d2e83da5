/*
 * Sends the reset-password request asynchronously through the shared ApiManager and turns the
 * result into view calls. An HTTP success passes the body, which may be null, to onSuccess. An
 * HTTP error status and a transport failure both become showError with a fixed generic message.
 * Each callback checks the bound view for null before using it.
 */
package adria.com.standardv3.entrybankingrelationship.accountfirsttime.resetPassword;

import adria.com.standardv3.common.adriabase.AdriaBasePresenter;
import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.models.requests.ResetPasswordRequest;
import adria.com.standardv3.models.responses.ResetPasswordResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResetPasswordPresenter extends AdriaBasePresenter<ResetPasswordView> {

    public void resetPassword(ResetPasswordRequest resetPasswordRequest) {
        ApiManager.getInstance().resetPasswordAccount(resetPasswordRequest).enqueue(new Callback<ResetPasswordResponse>() {
            @Override
            public void onResponse(Call<ResetPasswordResponse> call, Response<ResetPasswordResponse> response) {
                // The body is passed on unchecked; the fragment's onSuccess handles a null body
                // and reads the success flag.
                if (response.isSuccessful() && view != null) {
                    view.onSuccess(response.body());
                } else if (view != null) {
                    view.showError("Une erreur est survenue");
                }
            }

            @Override
            public void onFailure(Call<ResetPasswordResponse> call, Throwable t) {
                if (view != null)
                    view.showError("Problème technique");
            }
        });

    }

}
