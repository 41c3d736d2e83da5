/*
 * Presenter for the second-account registration screen. It is bound to an AccountRegistrationView
 * and offers createSecondAccount, which receives a request holding an account number and an email.
 */
package adria.com.standardv3.entrybankingrelationship.accountsecondtime;

import adria.com.standardv3.common.adriabase.AdriaBasePresenter;
import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.models.requests.AccountRequest;
import adria.com.standardv3.models.responses.AccountCreationResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccountRegisterPresenter extends AdriaBasePresenter<AccountRegistrationView> {

    public AccountCreationResponse createSecondAccount(AccountRequest accountRequest) {
        // The answer reaches the screen through view.onSuccess; nothing is returned here.
        ApiManager.getInstance().createSecondAccount(accountRequest).enqueue(new Callback<AccountCreationResponse>() {
            @Override
            public void onResponse(Call<AccountCreationResponse> call, Response<AccountCreationResponse> response) {
                if (response.isSuccessful() && view != null) {
                    view.onSuccess(response.body());
                } else if (view != null) {
                    view.showError("Erreur de chargement");
                }
            }

            @Override
            public void onFailure(Call<AccountCreationResponse> call, Throwable t) {
                if (view != null) {
                    view.showErrorMessage(t, 0);
                }
            }
        });
        return  null;
    }
}
