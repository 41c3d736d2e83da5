/*
 * Callback contract for the reset screen: it adds onSuccess for the reset response on top of the
 * base view's methods.
 */
package adria.com.standardv3.entrybankingrelationship.accountfirsttime.resetPassword;

import adria.com.standardv3.common.adriabase.AdriaBaseView;
import adria.com.standardv3.models.responses.ResetPasswordResponse;

public interface ResetPasswordView extends AdriaBaseView {
    void onSuccess(ResetPasswordResponse resetPasswordResponse);
}
