/*
 * Declares the two callbacks the presenter uses to hand over own accounts and then beneficiary
 * accounts, on top of what AdriaBaseView declares.
 */
package adria.com.standardv3.virement.save;

import adria.com.standardv3.common.adriabase.AdriaBaseView;
import adria.com.standardv3.models.responses.Account;
import adria.com.standardv3.models.responses.AccountBF;

import java.util.List;

public interface VirementView extends AdriaBaseView {

    void showAccounts(List<Account> accounts);

    void showAccountsBf(List<AccountBF> accounts);
}
