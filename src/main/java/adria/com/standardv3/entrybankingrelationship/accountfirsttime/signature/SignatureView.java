/*
 * Callback contract for the signature screen. One method receives the notify result carrying the
 * SMS code, the other the account validation result, and either may receive a null body.
 */
package adria.com.standardv3.entrybankingrelationship.accountfirsttime.signature;

import adria.com.standardv3.common.adriabase.AdriaBaseView;
import adria.com.standardv3.models.responses.AccountSaveResponse;
import adria.com.standardv3.models.responses.ValidateAccountResponse;

public interface SignatureView extends AdriaBaseView {
    void onSuccessNotify(AccountSaveResponse accountSaveResponse);

    void onSuccess(ValidateAccountResponse validateAccountResponse);

}
