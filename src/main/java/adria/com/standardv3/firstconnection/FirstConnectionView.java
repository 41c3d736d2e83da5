package adria.com.standardv3.firstconnection;

import adria.com.standardv3.common.adriabase.AdriaBaseView;
import adria.com.standardv3.models.responses.ResetPasswordResponse;

/**
 * Implementations must accept a null response, since the presenter passes the HTTP body through
 * unchanged.
 */
public interface FirstConnectionView extends AdriaBaseView {

    /**
     * Shows the result of the password reset.
     * @param response response of reset password
     */
    void onSuccess(ResetPasswordResponse response);
}
