/*
 * View contract for second-account registration: the base view callbacks plus onSuccess, which
 * receives the account creation response.
 */
package adria.com.standardv3.entrybankingrelationship.accountsecondtime;

import adria.com.standardv3.common.adriabase.AdriaBaseView;
import adria.com.standardv3.models.responses.AccountCreationResponse;

public interface AccountRegistrationView extends AdriaBaseView {
    void onSuccess(AccountCreationResponse response);
}
