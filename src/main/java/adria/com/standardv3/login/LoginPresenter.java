/*
 * Runs the login screen's network calls through ApiManager callbacks and reports results to the
 * LoginView. A sign-in marks the presenter busy. An HTTP 200 reply restarts the CSRF token fetch,
 * whose retry count lives in this class between callbacks. The reply is then routed to success, a
 * terms screen, first-connection setup or an error. Separate calls copy global configuration into
 * UserSession and compare the server's required Android version with the app's.
 */
package adria.com.standardv3.login;

import adria.com.standardv3.common.adriabase.AdriaBasePresenter;
import adria.com.standardv3.common.net.ApiManager;
import adria.com.standardv3.common.utils.MockUtil;
import adria.com.standardv3.models.UserSession;
import adria.com.standardv3.models.requests.ForceUpgradeRQ;
import adria.com.standardv3.models.requests.LoginRQ;
import adria.com.standardv3.models.responses.ForceUpgradeResponse;
import adria.com.standardv3.models.responses.GlobalConfigRS;
import adria.com.standardv3.models.responses.LoginResponse;
import adria.com.standardv3.models.responses.TokenModelResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class LoginPresenter extends AdriaBasePresenter<LoginView> {

    /**
     * Retries continue while the attempt counter is at most this value; see checkRetryToken.
     */
    public static final int MAX_RETRY_REQ_TOKEN = 4;

    /**
     * Counts finished token attempts, whether they succeed or fail; login resets it to zero before
     * the first request.
     */
    public int numberRetryReqToken = 0;

    /**
     * True from the moment login sends its request until either of its callbacks runs; read
     * through isSigning.
     */
    public boolean signing = false;

    private void checkRetryToken() {
        // Worked count: after login resets to 0, each finished attempt increments first. Failures
        // at counts 1 through 4 retry, and the failure at 5 stops, so there are at most five
        // requests.
        if (numberRetryReqToken <= MAX_RETRY_REQ_TOKEN) {
            requestToken();
        }
    }

    public static ForceUpgradeResponse mockedForceUpgradeResponse() {
        ForceUpgradeResponse response = new ForceUpgradeResponse();

        response.setLastVersionAndroidForceUpgrade("1.9");

        return response;
    }

    private void requestToken() {
        ApiManager.getInstance().getTokenCSRF().enqueue(new Callback<TokenModelResponse>() {
            @Override
            public void onFailure(Call<TokenModelResponse> call, Throwable t) {
                numberRetryReqToken++;
                checkRetryToken();

            }

            @Override
            public void onResponse(Call<TokenModelResponse> call, Response<TokenModelResponse> response) {
                numberRetryReqToken++;
                // A non-2xx reply, or a reply without a successful, non-empty token, goes to the
                // retry check; only a good token is stored, and that ends the chain.
                if (response.isSuccessful()) {
                    TokenModelResponse tokenResponse = response.body();
                    String token = tokenResponse.getCsrfToken();
                    if (tokenResponse.isSuccess() && token != null && !token.isEmpty()) {
                        // keep the CSRF token in the session
                        UserSession.getInstance().setToken(token);
                    } else {
                        checkRetryToken();
                    }
                } else {
                    checkRetryToken();
                }
            }
        });
    }

    public void checkForForceUpgrade(final ForceUpgradeRQ requestModel) {

        // In mock mode nothing is sent, so no popup can appear.
        if (MockUtil.isMockMode()) {
            mockedForceUpgradeResponse();
        } else {
            ApiManager.getInstance().forceUpgradeResponseCall(requestModel).enqueue(new Callback<ForceUpgradeResponse>() {
                @Override
                public void onFailure(Call<ForceUpgradeResponse> call, Throwable throwable) {
                }

                @Override
                public void onResponse(Call<ForceUpgradeResponse> call, Response<ForceUpgradeResponse> response) {
                    // Network failures above are ignored, and a null view here likewise means no
                    // popup.
                    if (view == null) return;
                    if (response.isSuccessful() && response.body() != null &&
                            response.body().getLastVersionAndroidForceUpgrade() != null) {

                        final String phpForceUpgradeResponse = response.body().getLastVersionAndroidForceUpgrade();

                        try {
                            String[] currentAppVersion = "2.9.1".split("\\.");
                            String[] forceUpgradeFrontEndResposne = phpForceUpgradeResponse.trim().split("\\.");
                            // Versions are compared part by part ("2.10" > "2.9.1"); the popup shows
                            // only when the server's version is strictly greater; a value that fails
                            // to parse is caught and printed, so no popup appears.
                            int compare = 0;
                            for (int i = 0; compare == 0 && i < Math.max(currentAppVersion.length, forceUpgradeFrontEndResposne.length); i++) {
                                compare = Integer.compare(i < forceUpgradeFrontEndResposne.length ? Integer.parseInt(forceUpgradeFrontEndResposne[i]) : 0,
                                        i < currentAppVersion.length ? Integer.parseInt(currentAppVersion[i]) : 0);
                            }
                            if (compare > 0) {
                                view.showForceUpgradePopup();
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }


    public void getGlobalConfig() {
        // A failure only logs, so the UserSession values stay as they were.
        ApiManager.getInstance().getGlobalConfig().enqueue(new Callback<GlobalConfigRS>() {
            @Override
            public void onFailure(Call<GlobalConfigRS> call, Throwable throwable) {
                Timber.d("Error getting params global");
            }

            @Override
            public void onResponse(Call<GlobalConfigRS> call, Response<GlobalConfigRS> response) {
                if (response.isSuccessful()) {
                    UserSession.getInstance().setPhoneRegex(response.body().getTelephoneRegex());
                    UserSession.getInstance().setTimeout(response.body().getTimeout());
                    UserSession.getInstance().setAmountRegex(response.body().getAmountRegex());
                    // True only when the format is exactly "1"; null or any other value gives
                    // false.
                    UserSession.getInstance().setQrWithAESEncryptedPhone("1".equals(response.body().getQrEncryptionFormat()));
                }
            }
        });
    }

    public String getforceupgrade() {
        return new ForceUpgradeResponse().getLastVersionAndroidForceUpgrade();
    }

    public boolean isSigning() {
        return signing;
    }

    public void login(LoginRQ requestModel) {
        signing = true;
        ApiManager.getInstance().login(requestModel).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onFailure(Call<LoginResponse> call, Throwable throwable) {
                signing = false;
                if (view != null) {
                    view.showError("Problème technique");
                }
            }

            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                signing = false;
                // Any reply other than HTTP 200 shows the generic retry error and skips the token
                // fetch.
                if (response.isSuccessful() && response.code() == 200) {
                    if (view != null) {
                        final LoginResponse loginResponse = response.body();
                        // make call to request token
                        numberRetryReqToken = 0;
                        requestToken();

                        if (loginResponse.isSuccess()) {
                            view.showSuccess(loginResponse);
                        } else {
                            // Order matters: a code containing both markers counts as Covid and
                            // makes the terms screen mandatory. encoursActivation must match
                            // exactly, unlike the substring checks.
                            if (response.body().getErrorCode() != null && response.body().getErrorCode().contains("Covid")) {
                                view.goToTermsAndConditions(loginResponse, true);
                            } else if (response.body().getErrorCode() != null && response.body().getErrorCode().contains("massEnrolled")) {
                                view.goToTermsAndConditions(loginResponse, false);
                            } else if ("encoursActivation".equals(response.body().getErrorCode())) {
                                view.goToFirstConnection(loginResponse);
                            } else {
                                // Falls back to the generic message when the server sends no error
                                // text or an empty one.
                                String erreur = loginResponse.getErrorMsg();
                                if (erreur != null && !erreur.isEmpty()) {
                                    view.showError(erreur);
                                } else {
                                    view.showError("Une erreur est survenu, Réessayer plus tard.");
                                }
                            }
                        }
                    }
                } else {
                    if (view != null) view.showError("Une erreur est survenu, Réessayer plus tard.");
                }
            }
        });

    }

}
