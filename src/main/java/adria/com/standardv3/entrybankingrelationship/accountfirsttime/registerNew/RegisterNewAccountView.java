/*
 * Contract the presenter calls back on, adding onSuccess for the save response to the base view's
 * methods.
 */
package adria.com.standardv3.entrybankingrelationship.accountfirsttime.registerNew;

import adria.com.standardv3.common.adriabase.AdriaBaseView;
import adria.com.standardv3.models.responses.AccountSaveResponse;

public interface RegisterNewAccountView extends AdriaBaseView {
    /**
     * Receives the parsed response body, which can be null.
     */
    void onSuccess(AccountSaveResponse accountSaveResponse);
}
