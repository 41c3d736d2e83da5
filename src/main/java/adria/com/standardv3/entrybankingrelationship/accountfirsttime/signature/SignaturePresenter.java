/*
 * Makes the two network calls of the signature step through the shared ApiManager, each sent
 * asynchronously. notifyUser posts the recap request and hands the AccountSaveResponse body to
 * onSuccessNotify. validateAccount posts the validation request and hands its body to onSuccess.
 * In both, an HTTP error status or a transport failure becomes showError with the same fixed
 * generic message. Each callback returns early when no view is bound.
 */
package adria.com.standardv3.entrybankingrelationship.accountfirsttime.signature;

import adria.com.standardv3.common.adriabase.AdriaBasePresenter;
import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.models.requests.NotifyBeanRequest;
import adria.com.standardv3.models.requests.ValidateAccountRequest;
import adria.com.standardv3.models.responses.AccountSaveResponse;
import adria.com.standardv3.models.responses.ValidateAccountResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignaturePresenter extends AdriaBasePresenter<SignatureView> {

    public void notifyUser(NotifyBeanRequest notifyBeanRequest) {
        ApiManager.getInstance().notifyAccount(notifyBeanRequest).enqueue(new Callback<AccountSaveResponse>() {
            @Override
            public void onResponse(Call<AccountSaveResponse> call, Response<AccountSaveResponse> response) {
                // The answer can arrive after the fragment has called unbind in onDestroyView; if
                // the view is null by then, the callback returns without touching the UI.
                if (SignaturePresenter.this.view == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    // The body may be null; onSuccessNotify then only dismisses the dialog.
                    view.onSuccessNotify(response.body());
                } else {
                    view.showError("Une erreur est survenu");
                }
            }

            @Override
            public void onFailure(Call<AccountSaveResponse> call, Throwable t) {
                if (SignaturePresenter.this.view == null) {
                    return;
                }
                view.showError("Une erreur est survenu");
            }
        });

    }

    public void validateAccount(ValidateAccountRequest validateAccountRequest) {
        ApiManager.getInstance().validateAccount(validateAccountRequest).enqueue(new Callback<ValidateAccountResponse>() {
            @Override
            public void onResponse(Call<ValidateAccountResponse> call, Response<ValidateAccountResponse> response) {
                if (SignaturePresenter.this.view == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    // Business failure is not judged here; the fragment reads isSuccess from the
                    // body.
                    view.onSuccess(response.body());
                } else {
                    view.showError("Une erreur est survenu");
                }
            }

            @Override
            public void onFailure(Call<ValidateAccountResponse> call, Throwable t) {
                // Network-level failures end in the same generic message as HTTP error statuses.
                if (SignaturePresenter.this.view == null) {
                    return;
                }
                view.showError("Une erreur est survenu");
            }
        });

    }

}
