/*
 * Presenter for the second-account registration screen. It is bound to an AccountRegistrationView
 * and offers createSecondAccount, which receives a request holding an account number and an email.
 */
package adria.com.standardv3.entrybankingrelationship.accountsecondtime;

import adria.com.standardv3.common.adriabase.AdriaBasePresenter;
import adria.com.standardv3.models.requests.AccountRequest;
import adria.com.standardv3.models.responses.AccountCreationResponse;

public class AccountRegisterPresenter extends AdriaBasePresenter<AccountRegistrationView> {

    public AccountCreationResponse createSecondAccount(AccountRequest accountRequest) {
        return  null;
    }
}
