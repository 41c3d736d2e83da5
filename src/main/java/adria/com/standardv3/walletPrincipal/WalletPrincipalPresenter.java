/*
 * Runs the default-wallet network calls for a WalletPrincipalView: the status check, registration,
 * confirmation and unregistration. All callers share one instance, and the view field from
 * AdriaBasePresenter receives the results. Each method enqueues an asynchronous ApiManager call
 * and sends the outcome to a success callback or to showError. That message is a server error
 * code, the raw error body, an empty string or a fixed fallback text.
 */
package adria.com.standardv3.walletPrincipal;

import adria.com.standardv3.common.adriabase.AdriaBasePresenter;
import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.models.DefaultWalletRS;
import adria.com.standardv3.models.UserSession;
import adria.com.standardv3.models.requests.ConfirmDefWalletRQ;
import adria.com.standardv3.models.requests.RegisterDefWalletRQ;
import adria.com.standardv3.models.responses.BaseRSModel;
import adria.com.standardv3.models.responses.RegisterDefWalletRS;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalletPrincipalPresenter extends AdriaBasePresenter<WalletPrincipalView> {
    public static WalletPrincipalPresenter instance;


    /**
     * Created on first call; every later caller gets the same object.
     */
    public static WalletPrincipalPresenter getInstance() {

        if (instance == null) {
            instance = new WalletPrincipalPresenter();
        }
        return instance;
    }


    public void VerifyDefaultWallet( String phone) {
        // Without a session token no request is made and the view hears nothing. Likewise a
        // non-2xx reply, an empty body or a network failure produce no view call.
        if(UserSession.getInstance().getToken()!=null)
        ApiManager.getInstance().isDefaultWallet(phone).enqueue(new Callback<DefaultWalletRS>() {
            public void onResponse(final Call<DefaultWalletRS> call, final Response<DefaultWalletRS> response) {
                if (response.isSuccessful() && response.body() != null) {

                    DefaultWalletRS oResp = new DefaultWalletRS();
                    oResp = response.body();

                    view.walletIsDefault(oResp);

                }
            }

            public void onFailure(final Call<DefaultWalletRS> call, final Throwable t) {

            }
        });
    }


    public void confirmDefaultWallet(final ConfirmDefWalletRQ confirmDefWalletRQ) {
        // showLoading runs before the request is queued, so the dialog is up while the call is
        // pending.
        view.showLoading();
        ApiManager.getInstance().confirmDefaultWallet(confirmDefWalletRQ).enqueue(new Callback<BaseRSModel>() {
            public void onResponse(final Call<BaseRSModel> call, final Response<BaseRSModel> response) {
                if (response.isSuccessful()) {
                    // A 2xx reply whose success flag is false passes an empty message, which the
                    // fragment turns into its generic error string.
                    if (response.body().isSuccess())
                        view.showSuccessConfirmWallet();
                    else view.showError("");
                } else {
                    try {
                        // For a non-2xx status the raw error body text becomes the message shown
                        // to the user.
                        view.showError(response.errorBody().string());
                    } catch (IOException e) {
                        // If the error body cannot be read, the view is shown the generic error.
                        e.printStackTrace();
                        view.showError("Une erreur est survenue");
                    }

                }
            }

            public void onFailure(final Call<BaseRSModel> call, final Throwable t) {
                // Network or conversion failures always give the same fixed message.
                view.showError("Une erreur est survenue");
            }
        });
    }


    public void registerDefaultWallet(final RegisterDefWalletRQ registerDefWalletRQ) {
        view.showLoading();
        ApiManager.getInstance().registerDefaultWallet(registerDefWalletRQ).enqueue(new Callback<RegisterDefWalletRS>() {
            public void onResponse(final Call<RegisterDefWalletRS> call, final Response<RegisterDefWalletRS> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuccess())
                        view.showSuccessSaveDefaultWallet(response.body());
                    else view.showError(response.body().getCodeErreur());
                } else {
                    try {
                        view.showError(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                        view.showError("Une erreur est survenue");
                    }

                }
            }

            public void onFailure(final Call<RegisterDefWalletRS> call, final Throwable t) {
                view.showError("Une erreur est survenue");
            }
        });
    }

    public void unregisterDefaultWallet() {
        view.showLoading();
        ApiManager.getInstance().unregisterDefaultWallet().enqueue(new Callback<BaseRSModel>() {
            public void onResponse(final Call<BaseRSModel> call, final Response<BaseRSModel> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuccess())
                        view.showSuccessUnregisterDefaultWallet();
                    else view.showError(response.body().getCodeErreur());
                } else {
                    try {
                        view.showError(response.errorBody().string());
                    } catch (IOException e) {
                        // Here an unreadable error body is only logged; no view method is called.
                        e.printStackTrace();
                    }

                }
            }

            public void onFailure(final Call<BaseRSModel> call, final Throwable t) {
                view.showError("Une erreur est survenue");
            }
        });
    }
}
