/*
 * Sends a sign request or a cancel request through ApiManager on a background call. It then routes
 * the result to the attached view: a successful body goes to the view's success callback together
 * with the original request, and every other outcome goes to showError. Each method picks one of
 * two nearly identical callbacks depending on whether the URL contains "retraitGAB". That branch
 * uses the GAB-specific error strings, and the other branch uses the generic technical error
 * string or the server's own error text. Every callback checks the inherited view field for null
 * before using it. Error strings are read from the resources of AdriaApp's current activity.
 */
package adria.com.standardv3.common.adriabase;

import adria.com.standardv3.R;
import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.home.AdriaApp;
import adria.com.standardv3.models.requests.BaseCancelRQ;
import adria.com.standardv3.models.requests.BaseSignRQ;
import adria.com.standardv3.models.responses.BaseCancelRS;
import adria.com.standardv3.models.responses.BaseSignResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseSignPresenter<V extends BaseSignView> extends AdriaBasePresenter<V> {

    /**
     * The URL must be non-null because contains is called on it. Unlike cancelDemand, this method
     * does not call showLoading.
     */
    public void signDemand(String siginUrl, final BaseSignRQ baseSignRQ) {
        if (siginUrl.contains("retraitGAB")) {
            ApiManager.getInstance().signDemand(siginUrl, baseSignRQ).enqueue(new Callback<BaseSignResponse>() {
                @Override
                public void onResponse(Call<BaseSignResponse> call, Response<BaseSignResponse> response) {
                    if (response.isSuccessful() && view != null) {
                        // A successful HTTP status is assumed to carry a body, so response.body()
                        // is dereferenced without a null check.
                        if (response.body().isSuccess()) {
                            view.onSuccessSignDemand(response.body(), baseSignRQ);
                        } else {
                            BaseSignResponse rs = response.body();
                            // In the GAB branch the server's error text is never shown. A
                            // codeErreur containing "Cher client" maps to the incorrect-OTP
                            // string, and anything else, including null, maps to the GAB technical
                            // problem string. For example, "Cher client, code invalide" leads to
                            // code_otp_incorrect.
                            if (rs.getCodeErreur() != null && rs.getCodeErreur().contains("Cher client")) {
                                view.showError(AdriaApp.getInstance().getCurrentActivity().getResources().getString(R.string.code_otp_incorrect));
                            } else
                                view.showError(AdriaApp.getInstance().getCurrentActivity().getResources().getString(R.string.probleme_technoque_gab));
                        }
                    } else if (view != null) {
                        // Reached for a non-2xx status while a view is attached.
                        view.showError(AdriaApp.getInstance().getCurrentActivity().getResources().getString(R.string.probleme_technoque_gab));
                    }
                }

                @Override
                public void onFailure(Call<BaseSignResponse> call, Throwable t) {
                    // Network or conversion failures get the same GAB technical message as a bad
                    // HTTP status.
                    if (view != null)
                        view.showError(AdriaApp.getInstance().getCurrentActivity().getResources().getString(R.string.probleme_technoque_gab));

                }
            });
        } else {
            ApiManager.getInstance().signDemand(siginUrl, baseSignRQ).enqueue(new Callback<BaseSignResponse>() {
                @Override
                public void onResponse(Call<BaseSignResponse> call, Response<BaseSignResponse> response) {
                    if (response.isSuccessful() && view != null) {

                        // Outside the GAB branch, the server's codeErreur is shown as it is, and
                        // technical_error is used only when it is null.
                        if (response.body().isSuccess())
                            view.onSuccessSignDemand(response.body(), baseSignRQ);
                        else
                            view.showError(response.body().getCodeErreur() == null ? AdriaApp.getInstance().getCurrentActivity().getResources().getString(R.string.technical_error) : response.body().getCodeErreur());

                    } else if (view != null) {
                        view.showError(AdriaApp.getInstance().getCurrentActivity().getResources().getString(R.string.technical_error));
                    }
                }

                @Override
                public void onFailure(Call<BaseSignResponse> call, Throwable t) {
                    if (view != null)
                        view.showError(AdriaApp.getInstance().getCurrentActivity().getResources().getString(R.string.technical_error));


                }
            });
        }
    }

    /**
     * showLoading is called without a null check, so a view must be attached when this method is
     * called.
     */
    public void cancelDemand(String cancelUrl, final BaseCancelRQ baseCancelRQ) {
        view.showLoading();
        // Unlike signDemand's GAB branch, this branch shows the server's codeErreur as it is when
        // present. It falls back to the GAB problem string only when codeErreur is null or the
        // call fails.
        if (cancelUrl.contains("retraitGAB")) {
            ApiManager.getInstance().cancelDemand(cancelUrl, baseCancelRQ).enqueue(new Callback<BaseCancelRS>() {
                @Override
                public void onResponse(Call<BaseCancelRS> call, Response<BaseCancelRS> response) {
                    if (response.isSuccessful() && view != null) {

                        if (response.body().isSuccess())
                            view.onSuccessCancelDemand(response.body(), baseCancelRQ);
                        else
                            view.showError(response.body().getCodeErreur() == null ? AdriaApp.getInstance().getCurrentActivity().getResources().getString(R.string.probleme_technoque_gab) : response.body().getCodeErreur());

                    } else if (view != null) {
                        view.showError(AdriaApp.getInstance().getCurrentActivity().getResources().getString(R.string.probleme_technoque_gab));
                    }
                }

                @Override
                public void onFailure(Call<BaseCancelRS> call, Throwable t) {
                    if (view != null)
                        view.showError(AdriaApp.getInstance().getCurrentActivity().getResources().getString(R.string.probleme_technoque_gab));


                }
            });
        } else {
            // Generic branch: it shows the server error text, or technical_error when that text is
            // absent or the call fails.
            ApiManager.getInstance().cancelDemand(cancelUrl, baseCancelRQ).enqueue(new Callback<BaseCancelRS>() {
                @Override
                public void onResponse(Call<BaseCancelRS> call, Response<BaseCancelRS> response) {
                    if (response.isSuccessful() && view != null) {

                        if (response.body().isSuccess())
                            view.onSuccessCancelDemand(response.body(), baseCancelRQ);
                        else
                            view.showError(response.body().getCodeErreur() == null ? AdriaApp.getInstance().getCurrentActivity().getResources().getString(R.string.technical_error) : response.body().getCodeErreur());

                    } else if (view != null) {
                        view.showError(AdriaApp.getInstance().getCurrentActivity().getResources().getString(R.string.technical_error));
                    }
                }

                @Override
                public void onFailure(Call<BaseCancelRS> call, Throwable t) {
                    if (view != null)
                        view.showError(AdriaApp.getInstance().getCurrentActivity().getResources().getString(R.string.technical_error));


                }
            });
        }

    }

}
